// Stand-in for the Google Mobile Ads SDK's class jy (obfuscated; the SDK's globals: B is the singleton, g its crash-report settings).
package unnamed;

import android.content.Context;

public final class jy {
    public static final jy B = new jy();

    public final Reporting g = new Reporting();

    /**
     * The context (e) and SDK version (f) that crash reports name.
     */
    public static final class Reporting {
        public Context e;
        public String f;
    }
}
