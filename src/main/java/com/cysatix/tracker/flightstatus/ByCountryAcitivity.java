/*
 * Shows a searchable, alphabetically indexed list of countries read from a bundled asset, and
 * manages two ad sources alongside it. onCreate styles the status bar and prepares analytics and
 * both ad objects. It then parses the country file into the countries list and hands that list to
 * CountryAdapter. Later, each search replaces the adapter's items with a filtered copy of that
 * list. The load, show and readiness helpers return false or do nothing while their ad object is
 * null, so the init methods must run first; advanceAdCycle keeps its rotation in static fields, so
 * the rotation carries across instances of this screen.
 */
package com.cysatix.tracker.flightstatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;
import com.google.firebase.analytics.FirebaseAnalytics;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.Country;
import unnamed.CountryAdapter;

public class ByCountryAcitivity extends AdActivity {
    public SearchView searchView;
    public ArrayList<Country> countries;
    public IndexFastScrollRecyclerView countryList;
    public CountryAdapter countryAdapter;
    /**
     * Static, so which source goes next persists across instances; true means interstitialAd is
     * tried next, false means adLoader.
     */
    public static boolean adTurn = true;
    /**
     * Starts at 3, so the very first advanceAdCycle call already tries to show an ad instead of
     * waiting three calls.
     */
    public static int adCounter = 3;
    public InterstitialAd interstitialAd;
    public AdManager adLoader;
    public FirebaseAnalytics analytics;

    public boolean isInterstitialLoaded() {
        if (interstitialAd != null)
            return interstitialAd.isAdLoaded();
        return false;
    }

    /**
     * Creates the interstitial only when the splash config flag is exactly 1; otherwise
     * interstitialAd stays null. The listener only reloads and logs to analytics; it never shows
     * an ad itself.
     */
    public void initInterstitialAd() {
        if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
            interstitialAd = new InterstitialAd(ByCountryAcitivity.this, Splash_Activity.config.facebookInterstitialId);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Loading again right after dismissal gives the next showInterstitialAd call an ad
                // to show.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    loadInterstitialAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Errors and loads are logged as analytics events carrying the configured ad
                    // id under "adid"; the empty-string concatenation yields a String, or "null"
                    // if the id is null.
                    Bundle ed = new Bundle();
                    ed.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    analytics.logEvent("FBInterError", ed);
                    Log.e("fb", "onError: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Bundle ed = new Bundle();
                    ed.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    analytics.logEvent("FbInterLoaded", ed);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            interstitialAd.setAdListener(interstitialAdListener);
        }

    }

    public boolean isBannerAdReady() {
        if (adLoader != null)
            return adLoader.isLoaded();

        return false;
    }

    /**
     * Requests only when nothing is loaded yet, so the calls from onCreate and onAdClosed never
     * ask again while an ad is already in hand.
     */
    public void loadAdManagerAd() {
        if (adLoader != null)
            if (!adLoader.isLoaded()) {
                adLoader.loadAd(new AdRequest.Builder().build());
            }
    }

    public void showBannerAd() {
        if (adLoader != null)
            if (adLoader.isLoaded()) {
                adLoader.show();
            }
    }

    /**
     * The "FBInterLoading" event is logged only when a load is actually started; an already loaded
     * ad causes neither a request nor an event.
     */
    public void loadInterstitialAd() {
        if (interstitialAd != null)
            if (!interstitialAd.isAdLoaded()) {
                interstitialAd.loadAd();
                Bundle ed = new Bundle();
                ed.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                analytics.logEvent("FBInterLoading", ed);
            }
    }

    public void showInterstitialAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        }
    }

    // Every fourth call shows an ad, alternating between the two ad sources
    public void advanceAdCycle() {
        // Trace from the initial state (counter 3, turn true): call 1 tries interstitialAd, sets
        // turn false and resets the counter to 0; calls 2 to 4 only raise it back to 3; call 5
        // tries adLoader and sets turn true. The turn flips and the counter resets even when the
        // chosen ad is disabled or not loaded, so that slot is skipped rather than retried.
        if (adCounter == 3) {
            if (adTurn) {

                if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
                    if (isInterstitialLoaded())
                        showInterstitialAd();
                }

                adTurn = false;

            } else {

                if (Splash_Activity.config.admobInterstitialEnabled == 1)
                    if (isBannerAdReady())
                        showBannerAd();

                adTurn = true;
            }

            adCounter = 0;

        } else {
            adCounter++;
        }

    }

    /**
     * Only an already loaded AdManager is kept; a missing or unloaded one is replaced, so calling
     * this again never discards a ready ad. The new object takes its unit id from the splash
     * config and requests a new ad whenever one is closed.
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

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bycountry_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must be assigned before initInterstitialAd and loadInterstitialAd, since
        // loadInterstitialAd and the interstitial listener log through analytics.
        analytics = FirebaseAnalytics.getInstance(this);

        // initAdLoader must precede loadAdManagerAd, which does nothing while adLoader is null;
        // likewise initInterstitialAd must precede loadInterstitialAd.
        initAdLoader(this);
        loadAdManagerAd();
        initInterstitialAd();
        loadInterstitialAd();
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adMobView);
        loadBannerAd(frameLayout);
        FrameLayout frameLayout1 = (FrameLayout) findViewById(R.id.adMobView1);
        loadPublisherBanner(frameLayout1);
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.searchView = (SearchView) findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering runs only when the list holds at least one country; returning false in
                // both branches leaves SearchView to its default handling.
                if (countries.isEmpty()) {
                    return false;
                } else {
                    filterCountries(query);
                    return false;
                }
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting collapses an expanded search view back to its icon; an already
                // iconified view is left alone.
                if (searchView.isIconified()) {

                } else {
                    searchView.setIconified(true);
                }
                return false;
            }
        });
        countryList = (IndexFastScrollRecyclerView) findViewById(R.id.countrylist);
        countryList.setHasFixedSize(true);
        countryList.setLayoutFrozen(true);
        countryList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        countryList.setIndexTextSize(12);
        countryList.setIndexBarColor("#f6f7fd");
        countryList.setIndexBarCornerRadius(0);
        countryList.setIndexBarTransparentValue(0.4f);
        countryList.setIndexbarMargin(20);
        countryList.setIndexbarWidth(40);
        countryList.setPreviewPadding(0);
        countryList.setIndexBarTextColor("#0169EE");
        countryList.setIndexBarVisibility(true);
        countryList.setIndexBarHighLateTextVisibility(true);
        // A JSONException, including one from getString when "name" or "code" is absent, ends
        // parsing and is only printed; the adapter is then never set, and the list shows nothing.
        try {
            countries = new ArrayList<Country>();
            String jsonData = readCountriesFile();
            JSONArray jArray = new JSONArray(jsonData);
            for (int i = 0; i < jArray.length(); i++) {
                Country countryData = new Country();
                JSONObject json_data = jArray.getJSONObject(i);
                String name = json_data.getString("name");
                String code = json_data.getString("code");
                // Matching is exact and case-sensitive, trailing spaces included, so only these
                // exact spellings are dropped; "Guernsey" with a capital letter would still be
                // added.
                if (name.equals("réunion") || name.equals("saint barthélemy") || name.equals("saint martin")
                        || name.equals("saint pierre and miquelon") || name.equals("svalbard and jan mayen")
                        || name.equals("christmas island") || name.equals("mayotte") || name.equals("ern mariana islands")
                        || name.equals("south georgia and the south sandwich islands") || name.equals("land islands")
                        || name.equals("cocos (keeling) islands") || name.equals("guernsey") || name.equals("macao")
                        || name.equals("palestinian territory, occupied ")) {
                } else {
                    countryData.name = name;
                    countryData.code = code;
                    countries.add(countryData);
                }
            }
            countryAdapter = new CountryAdapter(ByCountryAcitivity.this, countries);
            countryList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            countryList.setAdapter(countryAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset in one pass into a buffer sized by available() and decodes it as
     * UTF-8. If opening or reading throws an IOException, it prints the trace and returns null.
     */
    public String readCountriesFile() {
        String json = null;
        try {
            InputStream is = getAssets().open("country_with_iso_code.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Keeps names that contain the query, ignoring case, so "ind" keeps both "india" and
     * "indonesia". An empty query keeps every country, which restores the full list. The countries
     * list itself is never changed; only the adapter's items are swapped for the new list.
     */
    public void filterCountries(String text) {
        //new array list that will hold the filtered data
        ArrayList<Country> filterdNames = new ArrayList<>();
        //looping through existing elements
        for (Country s : countries) {
            //if the existing elements contains the search input
            if (s.name.toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }
        //passing the filtered list to the adapter and refreshing it
        countryAdapter.items = filterdNames;
        countryAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the dispatcher's back handling, then finishes explicitly; the back arrow click also
     * ends up here.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
