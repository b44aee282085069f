/*
 * Acts as the start screen: on creation it asks for the location permissions, then prepares the
 * Facebook interstitial, the AdMob-backed AdManager and a native ad slot. Clicks reach onClick,
 * which opens the home screen, the store page, a share sheet with the app icon, the policy screen,
 * a more-apps link or a games page in a browser tab. Back does not close the screen directly; it
 * opens ExitActivity under request code 1010, and the screen finishes only when that returns
 * RESULT_OK. The ad methods chain reloads through listener callbacks, so a new ad is requested
 * after each one is closed.
 */
package com.cysatix.tracker.flightstatus.splash;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cysatix.tracker.flightstatus.HomeActivty;
import com.cysatix.tracker.flightstatus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import androidx.core.content.ContextCompat;
import unnamed.BundleCompat;
import unnamed.DeviceUtils;

public class SplashStart_Activity extends AdActivity implements View.OnClickListener {

    public Uri uri;
    public InterstitialAd interstitialAd;
    public FirebaseAnalytics analytics;
    public AdManager adManager;

    /**
     * True only when the Facebook interstitial exists and has loaded; false whenever it was never
     * created because its flag is off.
     */
    public boolean isInterstitialLoaded() {
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void loadBannerAd() {
        if (adManager != null) {
            if (!adManager.isLoaded()) {
                adManager.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Starts a Facebook load only when none is loaded and logs FBInterLoading with the unit id;
     * analytics must be assigned first.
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
     * Shows the AdManager's ad, which initAdManager binds to the AdMob interstitial unit, and only
     * once that ad has loaded.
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

    // Adds a missing permission to the list; returns false when no rationale should be shown for it
    public final boolean collectUngrantedPermission(List<String> ungrantedPermissionsCollection, String permission) {
        // Below API 23, or when the permission is already held, nothing is added and the result is
        // true. Example: fine location missing on a first launch with no earlier refusal is added
        // to the list, and the method returns false because no rationale is due yet.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            ungrantedPermissionsCollection.add(permission);

            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }

        return true;
    }



    @TargetApi(android.os.Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 111 is the code onCreate passes to requestPermissions; any other code goes to the
        // superclass.
        if (requestCode == 111) {
            Map<String, Integer> perms = new HashMap<String, Integer>();

            // Both permissions start as granted, so one that was left out of this request because
            // it was already held does not count as refused. Example: only fine location was
            // requested and denied, so coarse stays granted, fine reads denied, and the screen
            // shows the message and finishes.
            perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

            // Results overwrite the defaults, with permissions and grantResults paired by index; a
            // cancelled request gives empty arrays, which leaves both defaults granted, so the
            // screen stays open.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, which otherwise rejects it;
        // together with the fullscreen flag it removes the title and hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_splashstart);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> ungrantedPermissionsCollection = new ArrayList<String>();
                List<String> deniedPermissions = new ArrayList<String>();
                if (!collectUngrantedPermission(ungrantedPermissionsCollection, Manifest.permission.ACCESS_COARSE_LOCATION))
                    deniedPermissions.add("Coarse Location");
                if (!collectUngrantedPermission(ungrantedPermissionsCollection, Manifest.permission.ACCESS_FINE_LOCATION))
                    deniedPermissions.add("Fine Location");
                // Only the permissions still missing go into the request, so no dialog appears
                // when both are already held.
                if (ungrantedPermissionsCollection.size() > 0) {
                    String[] permissionsToRequest = new String[ungrantedPermissionsCollection.size()];
                    requestPermissions(ungrantedPermissionsCollection.toArray(permissionsToRequest), 111);
                }
            }
        }


        // analytics is set before loadInterstitial, which logs through it, and each init comes
        // before its load because the load methods ignore a null ad.
        analytics = FirebaseAnalytics.getInstance(this);
        initAdManager(this);
        loadBannerAd();
        initInterstitial();
        loadInterstitial();
        loadUnifiedAd((FrameLayout) findViewById(R.id.fb_native_ad));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Facebook interstitial when the screen is destroyed; it is null when its
        // flag was off, hence the check.
        if (interstitialAd != null)
            interstitialAd.destroy();
    }

    @Override
    public void onBackPressed() {
        // The exit screen is started first, and the AdMob ad, if it is enabled and loaded, is
        // shown right after; this activity stays open until onActivityResult sees 1010 with
        // RESULT_OK.
        startActivityForResult(new Intent(this, ExitActivity.class), 1010);
        if (Splash_Activity.config.admobInterstitialEnabled == 1 && isAdManagerLoaded()) {
            showBannerAd();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the exit screen closes this activity; any other result, including
        // one for the home screen's request 101, is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1010) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Home opens for result 101, and right after that the Facebook interstitial is
                // shown if it is enabled and loaded.
                startActivityForResult(new Intent(this, HomeActivty.class), 101);
                if (Splash_Activity.config.facebookInterstitialEnabled == 1 && isInterstitialLoaded()) {
                    showInterstitial();
                }
                break;
            case R.id.btn_rate:
                // Opens the app's store page by package name; when no app can handle the link, a
                // toast is shown instead of the exception escaping.
                Uri rateUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, rateUri);
                try {
                    startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_share:
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_foreground);
                // The launcher image is written to the external cache so it can be attached to the
                // share intent; a write failure ends the click with a message.
                String mPath = getExternalCacheDir() + "/image.png";
                File imageFile = new File(mPath);
                try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                } catch (Exception e) {
                    Toast.makeText(this, "Could not share the image", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // On API 23 and later the file is shared through a FileProvider authority, which
                // has to match a provider declared for the app; earlier versions pass a plain file
                // URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(this, "com.cysatix.tracker.flightstatus.provider", imageFile);
                } else {
                    uri = Uri.fromFile(imageFile);
                }
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
            case R.id.btn_policy:
                Intent policyIntent = new Intent(this, PolicyActivity.class);
                startActivity(policyIntent);
                break;
            case R.id.btn_moreapp:
                // The more-apps link is opened only when a network connection is available, and
                // its address comes from the remote config.
                if (DeviceUtils.isNetworkAvailable(this)) {
                    Uri moreappUri = Uri.parse(Splash_Activity.config.moreAppsUrl);
                    Intent moreappIntent = new Intent(Intent.ACTION_VIEW, moreappUri);
                    try {
                        startActivity(moreappIntent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } else
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                break;
            case R.id.llgame:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The session key is put with a null binder, so the intent carries the Custom
                    // Tabs session extra without any bound session.
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    // Before API 18 the binder can only be put through the hidden putIBinder method
                    if (!BundleCompat.putIBinderMethodFetched) {
                        try {
                            BundleCompat.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                            BundleCompat.putIBinderMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", e);
                        }
                        // The flag is set even after a failed lookup, so the reflective search
                        // runs at most once per process.
                        BundleCompat.putIBinderMethodFetched = true;
                    }
                    Method putIBinderMethod = BundleCompat.putIBinderMethod;
                    if (putIBinderMethod != null) {
                        try {
                            putIBinderMethod.invoke(extras, "android.support.customtabs.extra.SESSION", null);
                        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", e);
                            // A failed invoke clears the cached method, so later clicks skip the
                            // reflective call altogether.
                            BundleCompat.putIBinderMethod = null;
                        }
                    }
                }
                intent.putExtras(extras);
                // The toolbar colour and instant-app extras are Custom Tabs options, and
                // setPackage then limits the view intent to the single browser package named here.
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                        ContextCompat.getColor(this, R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                intent.setPackage("com.android.chrome");
                intent.setData(Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                startActivity(intent, null);
                break;

        }
    }

    public void initInterstitial() {
        // The Facebook interstitial is created only when the config flag equals 1; otherwise it
        // stays null, and the load, show and destroy calls skip it.
        if (Splash_Activity.config.facebookInterstitialEnabled == 1) {
            interstitialAd = new InterstitialAd(this, Splash_Activity.config.facebookInterstitialId);
            interstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad arg0) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {
                    // A dismissed ad immediately queues the next one, so a later start press can
                    // show it.
                    loadInterstitial();

                }

                @Override
                public void onError(com.facebook.ads.Ad arg0,
                                    com.facebook.ads.AdError arg1) {
                    // Errors are logged to analytics as FBInterError with the unit id and also to
                    // logcat; nothing here retries the load.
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
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });
        }
    }

    /**
     * False when no manager exists yet, otherwise whatever the manager reports.
     */
    public boolean isAdManagerLoaded() {
        return this.adManager != null ? this.adManager.isLoaded() : false;
    }

    public void initAdManager(Context context) {
        // A manager that holds a loaded ad is kept; otherwise a new one bound to the AdMob
        // interstitial unit replaces it and needs loadBannerAd to fetch an ad.
        if (adManager == null || !adManager.isLoaded()) {
            adManager = new AdManager(context);
            adManager.setAdUnitId(Splash_Activity.config.admobInterstitialId);

            adManager.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    // Reloading as soon as an ad is closed keeps one ready for the next back
                    // press.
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

}
