/*
 * Lets the user type a flight number and opens FlightNumberActivity with it, then tries to show an
 * AdManager ad. onCreate styles the status bar, creates and loads adLoader, and loads a native ad
 * into fb_native_ad through the inherited loadUnifiedAd. It then wires the back and search
 * buttons. The ad helpers return false or do nothing until initAdLoader has created adLoader.
 */
package com.cysatix.tracker.flightstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysatix.tracker.flightstatus.splash.Splash_Activity;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;

public class ByFlightNumberActivity extends AdActivity {
    public TextView search;
    public AdManager adLoader;
    public EditText flightnumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byflightnumber_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The order matters, because loadAdManagerAd returns without requesting anything while
        // adLoader is still null.
        initAdLoader(this);
        loadAdManagerAd();
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fb_native_ad);
        loadUnifiedAd(frameLayout);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        search = (TextView) findViewById(R.id.lin_search);
        flightnumber = (EditText) findViewById(R.id.edt_search);
        TextView title = (TextView) findViewById(R.id.flightname);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is passed under "fnumber" without any check, so an empty field
                // still opens FlightNumberActivity with "". The ad is tried only after
                // startActivity, and only when the config flag is exactly 1 and an ad is already
                // loaded.
                Intent i = new Intent(ByFlightNumberActivity.this, FlightNumberActivity.class);
                i.putExtra("fnumber", flightnumber.getText().toString().trim());
                startActivity(i);
                if (Splash_Activity.config.admobInterstitialEnabled == 1)
                    if (isBannerAdReady())
                        showBannerAd();
            }
        });
    }

    public boolean isBannerAdReady() {
        if (adLoader != null)
            return adLoader.isLoaded();

        return false;
    }

    /**
     * Skips the request when an ad is already loaded, so the onCreate call and the reload in
     * onAdClosed never stack a second request.
     */
    public void loadAdManagerAd() {
        if (adLoader != null)
            if (!adLoader.isLoaded()) {
                adLoader.loadAd(new AdRequest.Builder().build());


            }
    }

    /**
     * Keeps an already loaded AdManager and replaces any other. The replacement takes its unit id
     * from the splash config, and its onAdClosed requests the next ad so one can be ready for the
     * following search.
     */
    public void initAdLoader(Context context) {
        if (adLoader != null)
            if (adLoader.isLoaded())
                return;

        adLoader = new AdManager(context);
        adLoader.setAdUnitId(Splash_Activity.config.admobInterstitialId);
        adLoader.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdClosed() {
                loadAdManagerAd();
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
        });

    }

    public void showBannerAd() {
        if (adLoader != null)
            if (adLoader.isLoaded()) {
                adLoader.show();
            }
    }

    /**
     * Runs the dispatcher's back handling, then finishes explicitly; the back arrow click routes
     * here too.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
