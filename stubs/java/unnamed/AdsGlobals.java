// Stand-in for the Google Mobile Ads SDK's globals singleton (obfuscated in the SDK).
package unnamed;

import android.content.Context;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final AdInfoSource adInfoSource = new AdInfoSource();
    public final Reporting reporting = new Reporting();

    /**
     * The context and SDK version that crash reports name.
     */
    public static final class Reporting {
        public Context context;
        public String version;
    }
}
