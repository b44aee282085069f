// Stand-in for the Google Mobile Ads SDK's interstitial ad (renamed in the app's code): there is no ad server, so a load never fills.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdManager {

    /**
     * The SDK's ERROR_CODE_NO_FILL.
     */
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public AdManager(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always false here; the SDK's InterstitialAd gives true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * A load is answered with "no fill" on the main thread.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdManager", "loadAd unit " + adUnitId + " for " + context.getPackageName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /**
     * Shows nothing, since no ad is ever loaded.
     */
    public void show() {
        Log.w("AdManager", "The interstitial has not loaded: " + adUnitId);
    }
}
