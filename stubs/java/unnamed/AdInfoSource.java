// Stand-in for the Google Mobile Ads SDK's ad info source (obfuscated in the SDK).
// Reads the info from Play services, which this device lacks: there is none.
package unnamed;

import android.content.Context;

public class AdInfoSource {
    public String getInfo(Context context) {
        return null;
    }
}
