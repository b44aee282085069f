/*
 * Shows the stored scheduled flights in a vertical list, or a message when there are none, and
 * prepares two interstitial sources when the screen is created. onCreate gets analytics, builds
 * and loads the AdMob-backed AdManager and the Facebook interstitial, then loads the list through
 * DatabaseHelper. toggleAdCycle picks which of the prepared ads to show, using two static fields
 * that every instance of this activity shares, so the rotation carries on when the screen is
 * reopened. Reloads are chained through listener callbacks: closing or dismissing an ad requests
 * the next one.
 */
package com.cysatix.tracker.flightstatus.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cysatix.tracker.flightstatus.R;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.DatabaseHelper;
import unnamed.FlightAdapter;
import unnamed.ItemClickSupport;
import unnamed.UrlParts;

public class    ScheduledFlightActivity extends AdActivity {

    /**
     * Says which network gets the next ad turn; being static, it keeps its value across instances
     * of this activity for the life of the process.
     */
    public static boolean showFacebookNext = true;
    /**
     * Counts calls since the last ad turn; starting at 3 makes the very first toggleAdCycle call
     * an ad turn.
     */
    public static int adCounter = 3;
    public TextView historyText;
    public RecyclerView recyclerView;
    public List<UrlParts> flightList;
    public FlightAdapter flightAdapter;
    public DatabaseHelper db;

    public AdManager adManager;
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics analytics;
    public SharedPreferences preferences;
    /**
     * True only when the Facebook interstitial exists and has finished loading; false while
     * initInterstitial has left it null because that network is switched off.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    /**
     * Requests an ad only when none is loaded, so repeated calls do not replace an ad that is
     * waiting to be shown; does nothing before initAdManager has run.
     */
    public void loadBannerAd() {
        if (adManager != null) {
            if (!adManager.isLoaded()) {
                adManager.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Starts a Facebook load and logs FBInterLoading with the ad unit id; analytics must already
     * be set, which onCreate does before calling this, and an ad that is already loaded is left
     * alone.
     */
    public void loadInterstitial() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
            Bundle bundle = new Bundle();
            bundle.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
            analytics.logEvent("FBInterLoading", bundle);
        }
    }

    /**
     * Shows whatever ad the AdManager holds, which initAdManager binds to the AdMob interstitial
     * unit; a manager that has not loaded is skipped without notice.
     */
    public void showBannerAd() {
        if (adManager != null) {
            if (adManager.isLoaded()) {
                adManager.show();
            }
        }
    }

    public void showInterstitial() {
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    // Shows an ad on every fourth call, alternating between the Facebook and the AdMob interstitial
    public void toggleAdCycle() {
        // Worked sequence from the initial 3: call 1 is an ad turn and resets the counter to 0,
        // calls 2 to 4 raise it to 1, 2 and 3, and call 5 is the next ad turn.
        if (adCounter == 3) {
            if (showFacebookNext) {
                if (Splash_Activity.config.facebookInterstitialEnabled == 1 && isInterstitialLoaded()) {
                    showInterstitial();
                }
                // The flag flips even when the Facebook ad was disabled or not ready, so that turn
                // is lost rather than handed to AdMob; the AdMob branch below behaves the same
                // way.
                showFacebookNext = false;
            } else {
                if (Splash_Activity.config.admobInterstitialEnabled == 1 && isAdManagerLoaded()) {
                    showBannerAd();
                }
                showFacebookNext = true;
            }
            adCounter = 0;
        } else {
            adCounter++;
        }
    }

    /**
     * A manager that already holds a loaded ad is kept; otherwise a fresh one replaces it, and
     * loadBannerAd must then be called to fetch an ad for it.
     */
    public void initAdManager(Context context) {
        if (adManager == null || !adManager.isLoaded()) {
            adManager = new AdManager(context);
            adManager.setAdUnitId(Splash_Activity.config.admobInterstitialId);
            adManager.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // Reloads as soon as an ad is closed, so the next AdMob turn in toggleAdCycle
                    // finds an ad ready.
                    loadBannerAd();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdImpression() {
                }

            });

        }
    }


    public boolean isAdManagerLoaded() {
        return this.adManager != null ? this.adManager.isLoaded() : false;
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The explicit finish closes the screen after the dispatcher has run, whatever the
        // dispatcher did.
        ScheduledFlightActivity.this.finish();
    }

    public StringBuilder logBuilder;
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduled_flight_actvity);
        logBuilder = new StringBuilder();

        // On API 21 and later the status bar is painted white, and the light-status-bar flag keeps
        // its icons visible against that background.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Order matters: analytics must be set before loadInterstitial, which logs through it, and
        // each init must come before its load call because the load methods do nothing on a null
        // ad.
        analytics = FirebaseAnalytics.getInstance(this);
        initAdManager(this);
        loadBannerAd();
        initInterstitial();
        loadInterstitial();

        // The two inherited banner loaders each fill one of the two ad containers in the layout.
        loadBannerAd(findViewById(R.id.adMobView));
        loadPublisherBanner(findViewById(R.id.adMobView1));

        preferences = getSharedPreferences("pref_ads", MODE_PRIVATE);

        preferences.getInt("ads_const", 0);
        final ImageView backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        String moduleName = intent.getStringExtra("titleText");
        final TextView titletext = (TextView) findViewById(R.id.toolbar_text);

        recyclerView = (RecyclerView) findViewById(R.id.lvRecent);

        // Reuses the click helper already stored in the list's tag, or creates one, before the
        // item listener is attached to it.
        ItemClickSupport itemClickSupport = (ItemClickSupport) this.recyclerView.getTag(R.id.item_click_support);
        (itemClickSupport == null ? new ItemClickSupport(this.recyclerView) : itemClickSupport).onItemClickListener = new ItemClickSupport.OnItemClickListener() {

            public void onItemClicked(RecyclerView recyclerView, int position, View view) {

            }
        };
        this.db = new DatabaseHelper(this);
        // When the database file does not exist yet, the database is opened once for reading
        // before the query below.
        if (!getApplicationContext().getDatabasePath("mydb.db").exists()) {
            this.db.getReadableDatabase();
        }
        this.flightList = this.db.getScheduledFlights();
        this.flightAdapter = new FlightAdapter(this, this.flightList);
        this.recyclerView.setAdapter(this.flightAdapter);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setAdapter(this.flightAdapter);

        this.historyText = (TextView) findViewById(R.id.txtHistory);
        // The empty check uses the adapter's count: with no scheduled flights the message is
        // shown, the list is hidden and the method returns early, otherwise the reverse.
        if (this.flightAdapter.getItemCount() == 0) {
            this.historyText.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.historyText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);

    }

    public void initInterstitial() {
        // The Facebook interstitial is created only when the config flag equals 1; otherwise
        // interstitialAd stays null and every load and show method here does nothing.
        if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
            interstitialAd = new InterstitialAd(this, Splash_Activity.config.facebookInterstitialId);
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad arg0) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
                    // Queues the next Facebook ad as soon as one is dismissed, so a Facebook turn
                    // can find one loaded.
                    loadInterstitial();

                }

                @Override
                public void onError(com.facebook.ads.Ad arg0,
                                    com.facebook.ads.AdError arg1) {
                    // A load failure is logged to analytics as FBInterError with the unit id and
                    // also written to logcat; no retry is made here.
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    analytics.logEvent("FBInterError", bundle);
                    Log.e("fb", "onError: " + arg1.getErrorMessage());
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad arg0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);

                    analytics.logEvent("FbInterLoaded", bundle);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad arg0) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });
        }
    }

}
