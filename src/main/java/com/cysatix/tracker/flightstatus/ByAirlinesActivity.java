/*
 * Lists airlines in an alphabet-indexed, searchable list and manages two interstitial ad sources
 * around it. onCreate sets up analytics and both ad objects and starts their loads. It then shows
 * a loading dialog and, after a 3-second delay, fetches the airline list; the reply goes to
 * parseAirlines, which fills airlines and sets the adapter. The search view filters that list by
 * name. The ad helpers guard every call on a null or unloaded ad, and toggleInterstitialAd uses
 * static state to decide when and which ad to show.
 */
package com.cysatix.tracker.flightstatus;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AirlineInfo;
import unnamed.AirlineListAdapter;

public class ByAirlinesActivity extends AdActivity {
    /**
     * Null until onCreate creates it; showLoading and dismissLoading swallow any exception from
     * it, including one from a null dialog.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * Static, so the ad rotation state is shared by every instance of this activity and persists
     * across recreations for as long as the process lives.
     */
    public static boolean adAllowed = true;
    /**
     * Starting at 3 makes the very first toggleInterstitialAd call a showing turn.
     */
    public static int adCounter = 3;
    public FirebaseAnalytics analytics;
    public InterstitialAd interstitialAd;
    public AdManager adLoader;
    public IndexFastScrollRecyclerView indexRecyclerView;
    /**
     * currentAirlineName is overwritten for each row while parsing, so it ends as the name of the
     * last row read, including skipped rows.
     */
    public String currentAirlineName, airlinesUrl = "https://www.cysatix24.com/mobile/airlines";
    public AirlineListAdapter airlineAdapter;
    public ArrayList<AirlineInfo> airlines;
    public SearchView searchView;

    /**
     * This and the other ready, load and show helpers do nothing while their ad object is null,
     * for example when initInterstitialAd skipped creation because the flag was not 1.
     */
    public boolean isBannerReady() {
        if (adLoader != null)
            return adLoader.isLoaded();
        else
            return false;
    }

    public boolean isInterstitialReady() {
        if (interstitialAd != null)
            return interstitialAd.isAdLoaded();
        else
            return false;
    }

    /**
     * Skips the request when an ad is already loaded; it is called from onCreate and again after
     * each ad closes.
     */
    public void requestBannerAd() {
        if (adLoader != null && !adLoader.isLoaded()) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Each load attempt also logs an analytics event carrying the configured Facebook ad id.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null && !interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
            Bundle arg = new Bundle();
            arg.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
            analytics.logEvent("FBInterLoading", arg);
        }
    }

    public void showBannerAd() {
        if (adLoader != null && adLoader.isLoaded())
            adLoader.show();
    }

    public void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded())
            interstitialAd.show();
    }

    // Every fourth call shows an ad, alternating between the two ad sources
    public void toggleInterstitialAd() {
        // Traced from the start value: call 1 sees 3, shows an ad and resets to 0; calls 2 to 4
        // raise the counter to 1, 2 and 3; call 5 shows again.
        if (adCounter == 3) {
            // adAllowed flips on every showing turn even when the chosen ad is disabled or not
            // ready, so that turn is used up. True picks the Facebook interstitial and false picks
            // the AdManager one.
            if (adAllowed) {
                if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
                    if (isInterstitialReady())
                        showInterstitialAd();
                }
                adAllowed = false;
            } else {
                if (Splash_Activity.config.admobInterstitialEnabled == 1) {
                    if (isBannerReady())
                        showBannerAd();
                }
                adAllowed = true;
            }
            adCounter = 0;
        } else
            adCounter++;
    }

    /**
     * Keeps an AdManager that has already loaded; otherwise it creates a new one with the AdMob
     * interstitial id. Closing that ad requests the next one, and the other callbacks do nothing.
     */
    public void initAdLoader(Context context) {
        if (adLoader != null && adLoader.isLoaded())
            return;
        adLoader = new AdManager(context);
        adLoader.setAdUnitId(Splash_Activity.config.admobInterstitialId);
        adLoader.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestBannerAd();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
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

    /**
     * Rows with an empty Code are skipped, and all other rows are copied with name, code and ICAO.
     * A row lacking Name, Code or ICAO throws, which ends parsing at that row.
     */
    public void parseAirlines(String data) {
        airlines = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(data);
            JSONArray rows = root.getJSONArray("rows");

            for (int i = 0; i < rows.length(); i++) {
                AirlineInfo info = new AirlineInfo();
                JSONObject object = rows.getJSONObject(i);
                currentAirlineName = object.getString("Name");
                String code = object.getString("Code");
                String icao = object.getString("ICAO");

                if (!code.equals(""))  {
                    info.name = currentAirlineName;
                    info.code = code;
                    info.icao = icao;
                    airlines.add(info);
                }
            }
            // The adapter is set only after the whole array parses. A JSONException leaves the
            // list empty and closes the dialog.
            airlineAdapter = new AirlineListAdapter(this, airlines);
            indexRecyclerView.setAdapter(airlineAdapter);
            dismissLoading();

        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoading();
        }
    }

    /**
     * On success the reply text goes straight to parseAirlines, which handles the dialog itself.
     */
    public void fetchAirlines(String url) {
        Ion.with(getApplicationContext()).load(url).asString().setCallback(new FutureCallback<String>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCompleted(Exception e, String data) {
                // On a failed request nothing is parsed; the dialog closes with a message.
                if (e == null)
                    parseAirlines(data);
                else {
                    dismissLoading();
                    Toast.makeText(ByAirlinesActivity.this, "Could not load the airlines", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Matches a case-insensitive substring of the name against the full airlines list, so
     * narrowing and widening the query both start from every airline; an empty query matches all
     * of them. Only the adapter's list is replaced, and airlines stays whole.
     */
    public void filterAirlines(String txt) {
        ArrayList<AirlineInfo> filterList = new ArrayList<>();
        for (AirlineInfo air : airlines) {
            if (air.name.toLowerCase().contains(txt.toLowerCase())) {
                filterList.add(air);
            }
        }
        airlineAdapter.airlines = filterList;
        airlineAdapter.notifyDataSetChanged();
    }

    /**
     * Any exception from the dialog is swallowed, for example when the window can no longer show
     * it; dismissLoading does the same.
     */
    public void showLoading(String txt) {
        try {
            loadingDialog.setMessage(txt);
            loadingDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byairline_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));

            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        analytics = FirebaseAnalytics.getInstance(this);
        initAdLoader(this);
        requestBannerAd();
        initInterstitialAd();
        loadInterstitialAd();
        loadBannerAd((FrameLayout) findViewById(R.id.adMobView));
        loadPublisherBanner((FrameLayout) findViewById(R.id.adMobView1));
        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String str) {
                // The guard stops typing from reaching filterAirlines before the list has arrived
                // or after a failed parse, because airlineAdapter is only set once parsing
                // succeeds. Returning false lets the SearchView apply its default handling.
                if (airlines != null && !airlines.isEmpty())
                    filterAirlines(str);
                return false;

            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only collapses the search view if it is open; the filter applied
                // while typing stays in place.
                if (!searchView.isIconified())
                    searchView.setIconified(true);
                return false;
            }
        });
        loadingDialog = new ProgressDialog(this);
        // Both static flags on ByRouteActivity are set back to true each time this screen is
        // created.
        ByRouteActivity.showDepartureList = true;
        ByRouteActivity.showArrivalList = true;
        indexRecyclerView = (IndexFastScrollRecyclerView) findViewById(R.id.airlinre_list);
        indexRecyclerView.setHasFixedSize(true);
        indexRecyclerView.setLayoutFrozen(true);

        indexRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        indexRecyclerView.setIndexTextSize(12);
        indexRecyclerView.setIndexBarColor("#f6f7fd");
        indexRecyclerView.setIndexBarCornerRadius(0);
        indexRecyclerView.setIndexBarTransparentValue(0.4f);
        indexRecyclerView.setIndexbarMargin(20);
        indexRecyclerView.setIndexbarWidth(40f);

        indexRecyclerView.setPreviewPadding(10);
        indexRecyclerView.setIndexBarTextColor("#383838");
        indexRecyclerView.setIndexBarVisibility(true);
        indexRecyclerView.setIndexBarHighLateTextVisibility(true);
        // The dialog opens before the delayed fetch and is closed by parseAirlines or by the
        // failure branch of fetchAirlines.
        showLoading("Loading data.......");

        // The fetch starts 3000 ms after onCreate. This Handler is bound to the looper of the
        // calling thread, here the main thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                fetchAirlines(airlinesUrl);
            }
        }, 3000);


    }

    public void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the Facebook interstitial only when its config flag is 1. Dismissing the ad starts
     * the next load, and both load success and errors are logged to analytics with the ad id.
     */
    public void initInterstitialAd() {
        if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
            interstitialAd = new InterstitialAd(this, Splash_Activity.config.facebookInterstitialId);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Bundle arg = new Bundle();
                    arg.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    analytics.logEvent("FbInterLoaded", arg);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    loadInterstitialAd();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Bundle arg = new Bundle();
                    arg.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    analytics.logEvent("FBInterError", arg);
                    Log.e("fb", "onError: " + adError.getErrorMessage());
                }
            });
        }
    }

}
