/*
 * Prepares app-wide services when the process starts. It points Ion's default instance at a
 * ServerSetting request factory, initializes the ad network and push notifications, then opens the
 * private "myGamePreferences" store. The store and its editor are static, so they are usable only
 * after onCreate runs.
 */
package com.cysatix.tracker.flightstatus;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.koushikdutta.ion.Ion;

import unnamed.AppInitializer;
import unnamed.PushNotifications;
import unnamed.ServerSetting;

public class PreferenceManager extends Application {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public PreferenceManager() {

    }

    /**
     * Returns the stored "timestamp", or 24 when none was saved; preferences stays null until
     * onCreate assigns it.
     */
    public static int getTimestamp() {
        return preferences.getInt("timestamp", 24);
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Ion.with(context) uses this default instance, so trail downloads go through
        // ServerSetting.
        Ion.getDefault(this).configure().setAsyncHttpRequestFactory(new ServerSetting());

        AudienceNetworkAds.initialize(PreferenceManager.this);
        AudienceNetworkAds.isInAdsProcess(this);

        PushNotifications.Builder builder = PushNotifications.startInit(this);

        builder.enableVibrate(false);

        builder.displayOption(PushNotifications.DisplayOption.Notification);

        builder.renotify(true);

        builder.promptLocation(true);

        builder.init();

        preferences = getSharedPreferences("myGamePreferences",
                Context.MODE_PRIVATE);
        editor = preferences.edit();

        AppInitializer.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }


}
