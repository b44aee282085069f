// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.AudienceNetworkAds (no ad server here).
package com.facebook.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public class AudienceNetworkAds {

    /**
     * This only logs, unlike the SDK, which starts its ad services.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }

    /**
     * True in the SDK's own ":adnw" process, as the real SDK answers; the app runs in its main process.
     */
    public static boolean isInAdsProcess(Context context) {
        String processName = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return processName != null && processName.endsWith(":adnw");
    }
}
