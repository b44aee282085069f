package com.cysatix.tracker.flightstatus.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: holds the ad settings every screen reads, then hands on to the start screen.
 */
public class Splash_Activity extends AppCompatActivity {

    /**
     * The ad settings: a kind whose flag is 1 is created, loaded and shown by the screens.
     */
    public static class Config {
        public int facebookInterstitialEnabled;
        public String facebookInterstitialId;
        public int admobInterstitialEnabled;
        public String admobInterstitialId;
        public String moreAppsUrl;
    }

    /**
     * One shared, mutable instance. A change to it is seen by every screen that reads it later.
     */
    public static Config config;

    // Filled when the class loads, so a screen opened without this one still finds the settings.
    static {
        config = new Config();
        config.facebookInterstitialEnabled = 1;
        config.facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_ID";
        config.admobInterstitialEnabled = 1;
        config.admobInterstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
        config.moreAppsUrl = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen sets no layout and only forwards.
        startActivity(new Intent(this, SplashStart_Activity.class));
        // Finished at once, so Back from the start screen does not return to this empty screen.
        finish();
    }
}
