// Stand-in for Google Play services' LocationCallback (renamed in the app's code).
package unnamed;

import com.google.android.gms.location.LocationResult;

public abstract class LocationUpdateCallback {

    public void onLocationResult(LocationResult result) {
    }
}
