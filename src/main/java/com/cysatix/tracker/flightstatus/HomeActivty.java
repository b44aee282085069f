/*
 * Runs the home screen: four tiles open the route, country, airline and flight-number screens, a
 * settings button opens SettingActivity, and a games tile opens a web page in Chrome. Around these
 * it drives two full-screen ad sources, an AdManager and a Facebook InterstitialAd, each gated by
 * a flag in Splash_Activity.config and alternated by toggleAd through the shared toggleAdBool. On
 * first launch only, it decrypts a server base URL and posts the package name to it from a
 * background task. A CloseReceiver lets any component finish this activity by broadcasting
 * ACTION_CLOSE; it is registered in onCreate and unregistered in onDestroy.
 */
package com.cysatix.tracker.flightstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.BundleCompat;
import androidx.core.content.ContextCompat;

public class HomeActivty extends AdActivity {
    CloseReceiver closeReceiver;
    AdManager adManager;
    public Context context;
    ImageView settingButton;
    /**
     * Set by each tile click (1 route, 2 country, 3 airline, 4 flight number); nothing in this
     * class reads it.
     */
    int selectedTab;
    private SharedPreferences adPrefs;
    LinearLayout routeLayout, searchLayout, countryLayout, airportsLayout,gameImage;
    /**
     * Server prefix used by sendDownloadCount, which appends the request path to it; it keeps its
     * initial value if decryption in onCreate throws.
     */
    String baseUrl = "";
    /**
     * Flipped by toggleAd on each tile click: true means the next click tries the AdManager ad,
     * false means it tries the Facebook interstitial.
     */
    boolean toggleAdBool = true;

 InterstitialAd mInterstitialAd;

    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen shows without a title bar or status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home_activty);
        context = this;
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The AdManager must exist before loadBannerAd, which does nothing while adManager is
        // null; likewise setupInterstitialAd must come before loadInterstitialAd, or the load is
        // skipped.
        initAdManager(this);
        loadBannerAd();
setupInterstitialAd();
loadInterstitialAd();
        FrameLayout nativeAdContainer= findViewById(R.id.fb_native_ad);
        loadUnifiedAd(nativeAdContainer);

        // The key is the UTF-8 bytes of the literal, 16 bytes here, so AES-128 is used; any
        // failure is only printed and leaves baseUrl unchanged.
        try {
            baseUrl = decrypt("hUwfNVDsQjSoHLT8pXM7nm5bJfsdm8/7x65AmavCJJUUMdLIW1lnbtwWLa+XpEOFgjl0fMj/aBWy7XT7bBUcoA==",
                    new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        gameImage = (LinearLayout)findViewById(R.id.imggame);
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGamezop();
            }
        });

        settingButton = findViewById(R.id.btn_setting);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent settingIntent = new Intent(HomeActivty.this, SettingActivity.class);
                settingIntent.putExtra("ABC","0");
                startActivity(settingIntent);

                // Shows the interstitial only when the Facebook flag is 1 and an ad has finished
                // loading.
                if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
                    if(isInterstitialLoaded())
                    showInterstitialAd();
                }
            }
        });

        IntentFilter filterDashboard = new IntentFilter("ACTION_CLOSE");
        closeReceiver = new CloseReceiver();
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // this activity.
        registerReceiver(closeReceiver, filterDashboard);
        adPrefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        adPrefs.getInt("ads_const", 0);
        routeLayout = findViewById(R.id.linroute);
        countryLayout = findViewById(R.id.lin_country);
        searchLayout = findViewById(R.id.linSearchFlight);
        airportsLayout = findViewById(R.id.lin_airports);
        routeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                startActivity(new Intent(HomeActivty.this, ByRouteActivity.class));
                // Each tile starts its screen first, then toggleAd decides which ad, if any, to
                // show.
                toggleAd();
            }
        });

        countryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 2;
                startActivity(new Intent(HomeActivty.this, ByCountryAcitivity.class));
                toggleAd();
            }
        });

        airportsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 3;
                startActivity(new Intent(HomeActivty.this, ByAirlinesActivity.class));
                toggleAd();
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 4;
                startActivity(new Intent(HomeActivty.this, ByFlightNumberActivity.class));
                toggleAd();
            }
        });

        // The install flag lives in a preferences file named after the package; commit writes it
        // synchronously before the task starts, so the count is posted at most once per install,
        // even if that request fails.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean install = prefs.getBoolean("install_pref", false);
        if (!install) {
            prefs.edit().putBoolean("install_pref", true).commit();
        }
        if (!install) {
            new DownloadCountTask().execute();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unregisters the receiver from onCreate; the interstitial is destroyed only if
        // setupInterstitialAd created it.
        unregisterReceiver(closeReceiver);
        if (mInterstitialAd != null)
            mInterstitialAd.destroy();

    }
    /**
     * When the Facebook flag is not 1, mInterstitialAd stays null, so isInterstitialLoaded returns
     * false and both loadInterstitialAd and showInterstitialAd do nothing.
     */
    public void setupInterstitialAd() {
        // Creating InterstitialAd instance with placement ID and initializing the instance
        if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
            mInterstitialAd = new InterstitialAd(this, Splash_Activity.config.facebookInterstitialId);


            mInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Reloading after each dismissal keeps a fresh ad ready for the next toggleAd or
                // settings click.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    loadInterstitialAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("fb", "onError: " + adError.getErrorMessage());
                    // Logs the failing placement ID to Firebase Analytics as FBInterError; no load
                    // is started here, so another load waits for a later loadInterstitialAd call.
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    firebaseAnalytics.logEvent("FBInterError", bundle);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Bundle bundle = new Bundle();
                    bundle.putString("adid", "" + Splash_Activity.config.facebookInterstitialId);
                    firebaseAnalytics.logEvent("FbInterLoaded", bundle);

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });
        }
    }

    public boolean isAdManagerLoaded() {
        return adManager != null && adManager.isLoaded();
    }

    public void initAdManager(Context context) {
        // A new AdManager replaces the old one only when that one is absent or not loaded, so
        // repeated calls never discard a loaded ad.
        if (adManager == null || !adManager.isLoaded()) {
            adManager = new AdManager(context);
            adManager.setAdUnitId(Splash_Activity.config.admobInterstitialId);
            adManager.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }
                @Override
                public void onAdClosed() {
                    // Requests the next ad once the current one closes; loadBannerAd does nothing
                    // if an ad is already loaded.
                    loadBannerAd();
                }
                @Override
                public void onAdLeftApplication() {
                }
                @Override
                public void onAdOpened() {
                }
                @Override
                public void onAdLoaded() {   }
                @Override
                public void onAdClicked() {  }
                @Override
                public void onAdImpression() {}
            });
        }
    }

    public void loadBannerAd() {
        // Skips the request when an ad is already loaded, so callers can invoke it repeatedly
        // without stacking requests.
        if (adManager != null && !adManager.isLoaded()) adManager.loadAd(new AdRequest.Builder().build());
    }

    public void showBannerAd() {
        if (adManager != null && adManager.isLoaded()) adManager.show();
    }

    public void showInterstitialAd() {
       if(isInterstitialLoaded())
        mInterstitialAd.show();

    }

    public boolean isInterstitialLoaded()
    {
        // False whenever Facebook interstitials are disabled, because the instance is then never
        // created.
        return mInterstitialAd != null ?  mInterstitialAd.isAdLoaded() : false ;
    }
    public void loadInterstitialAd()
    {
        if(mInterstitialAd != null)
        {
            // Starts a load only when no ad is ready, and logs FBInterLoading each time a load
            // starts.
            if(!mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.loadAd();
                Bundle bundle = new Bundle();
                bundle.putString("adid",""+ Splash_Activity.config.facebookInterstitialId);
                firebaseAnalytics.logEvent("FBInterLoading",bundle);
            }
        }
    }

    // Opens the games page in a Chrome custom tab
    public final void openGamezop() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        // A session extra with a null binder is what marks this VIEW intent as a custom tab; from
        // API 18, Bundle.putBinder sets it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        } else {
            // Older releases only have the hidden putIBinder, looked up once by reflection and
            // cached in BundleCompat's static fields; the fetched flag is set even when the lookup
            // fails, so it is not attempted again.
            if (!BundleCompat.putIBinderMethodFetched) {
                try {
                    BundleCompat.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                    BundleCompat.putIBinderMethod.setAccessible(true);
                } catch (NoSuchMethodException e) {
                    Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", e);
                }
                BundleCompat.putIBinderMethodFetched = true;
            }
            Method putIBinder = BundleCompat.putIBinderMethod;
            if (putIBinder != null) {
                try {
                    putIBinder.invoke(bundle, "android.support.customtabs.extra.SESSION", null);
                } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                    Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", e);
                    // Clearing the cached method makes later calls skip reflection after one
                    // failed invocation.
                    BundleCompat.putIBinderMethod = null;
                }
            }
        }
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // Pinning the package sends the page straight to Chrome instead of offering a chooser.
        intent.setPackage("com.android.chrome");
        intent.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
        ContextCompat.startActivity(this, intent, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this activity first; the AdManager ad is then shown only if
        // enabled and loaded.
        if (Splash_Activity.config.admobInterstitialEnabled == 1) {
            if(isAdManagerLoaded())
            showBannerAd();
        }
    }

    /**
     * Runs on the DownloadCountTask worker thread, because network calls on the main thread throw
     * NetworkOnMainThreadException. It posts the package name as a form field to baseUrl plus
     * updatedownloadcount.php, logs the response body, and silently drops any exception.
     */
    public void sendDownloadCount() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(baseUrl + "updatedownloadcount.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpClient.execute(httpPost);
            String responceText = EntityUtils.toString(httpResponse.getEntity());
            Log.i("Response : ", "" + responceText);
        } catch (Exception e) {
        }
    }

    public void toggleAd() {
        // Example: the first tile click tries the AdManager ad, the second the Facebook
        // interstitial, the third the AdManager ad again; the flag flips even when no ad was
        // shown.
        if (toggleAdBool) {
            if (Splash_Activity.config.admobInterstitialEnabled == 1) {
               if(isAdManagerLoaded())
                showBannerAd();
            }
            toggleAdBool = false;
        } else {
            if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
               if(isInterstitialLoaded())
                showInterstitialAd();
            }
            toggleAdBool = true;
        }
    }

    public String decrypt(String str, SecretKey k) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException {
        // ECB mode takes no IV, so the key alone is enough; the input is Base64 without line wraps
        // and the plaintext is read as UTF-8.
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, k);
        return new String(c.doFinal(Base64.decode(str, Base64.NO_WRAP)), "UTF-8");
    }

    /**
     * Exists only to move sendDownloadCount off the main thread; the pre- and post-execute hooks
     * add nothing.
     */
    class DownloadCountTask extends AsyncTask<Void, Void, Void> {
        DownloadCountTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... voids) {
            HomeActivty.this.sendDownloadCount();
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    private class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver","FirstReceiver");
            // The filter already limits delivery to ACTION_CLOSE, so this check is a second guard
            // before finishing.
            if (intent.getAction().equals("ACTION_CLOSE")) {
                finish();
            }
        }
    }
}
