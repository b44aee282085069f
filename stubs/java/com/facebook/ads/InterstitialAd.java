// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.InterstitialAd: there is no ad server, so a load never fills.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    /**
     * The SDK's "No fill" error code.
     */
    private static final int NO_FILL_ERROR_CODE = 1001;

    private final String placementId;
    private InterstitialAdListener adListener;

    /**
     * The context is ignored here; the SDK keeps it to load and show ads.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Asks for an ad; with no ad server the answer is always "No fill", reported to the listener
     * on the main thread.
     */
    public void loadAd() {
        Log.i("InterstitialAd", "loadAd placement " + placementId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(InterstitialAd.this, new AdError(NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Releases the ad: a load still under way no longer reaches the listener.
     */
    public void destroy() {
        adListener = null;
    }

    /**
     * Shows nothing, since no ad is ever loaded.
     */
    public boolean show() {
        Log.w("InterstitialAd", "show called before an ad was loaded: " + placementId);
        return false;
    }
}
