// Stand-in for Google Play services' GoogleApiAvailability (obfuscated as j00 in the app's code): here the services count as available.
package unnamed;

import android.content.Context;

public class j00 {

    public static final j00 d = new j00();

    /**
     * isGooglePlayServicesAvailable: 0 (SUCCESS), the stand-ins answer for the services.
     */
    public int c(Context context) {
        return 0;
    }
}
