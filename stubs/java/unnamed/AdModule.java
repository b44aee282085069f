// Stand-in for the Google Mobile Ads SDK's client module (obfuscated in the SDK).
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AdModule {
    public final AdLoaderFactory loaderFactory;

    public AdModule(AdLoaderFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    /**
     * Notes that an ad of this kind had to be made without the ads service.
     */
    public static void reportFallback(Context context, String action) {
        Log.i("Ads", "Using fallback for " + action + " in " + context.getPackageName());
    }
}
