/*
 * Walks the launch screens under Robolectric. The splash screen hands off to the start screen,
 * whose permission request, buttons and back press are checked. The home screen reached from its
 * start button is checked for its tiles, close broadcast, settings toggle and ad loading. Helpers
 * chain each screen from the intent the previous one started. Ad and analytics calls are observed
 * through ShadowLog messages under fixed tags.
 */
package com.cysatix.tracker.flightstatus;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.splash.ExitActivity;
import com.cysatix.tracker.flightstatus.splash.PolicyActivity;
import com.cysatix.tracker.flightstatus.splash.SplashStart_Activity;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Builds an activity from the given intent and runs it through full setup.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static Intent next(Activity a) {
        // Pops the next queued started intent, or null when none is left; each call consumes one.
        return shadowOf(a).getNextStartedActivity();
    }

    static String target(Activity a) {
        return next(a).getComponent().getClassName();
    }

    static SplashStart_Activity start() {
        // During setup alone the splash screen must start the start screen and finish itself, with
        // no looper idling needed.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        Intent i = next(splash);
        assertTrue(splash.isFinishing());
        assertEquals(SplashStart_Activity.class.getName(), i.getComponent().getClassName());
        SplashStart_Activity s = open(SplashStart_Activity.class, i);
        // Clears intents queued while the start screen set up, so a test reads only those its own
        // clicks start.
        shadowOf(s).clearNextStartedActivities();
        return s;
    }

    static HomeActivty home() {
        SplashStart_Activity s = start();
        s.findViewById(R.id.btn_start).performClick();
        return open(HomeActivty.class, next(s));
    }

    static String logs(String tag) {
        StringBuilder b = new StringBuilder();
        // Joins the messages logged under one tag, one per line, so tests can search them with
        // contains.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(tag)) b.append(l.msg).append('\n');
        return b.toString();
    }

    @Test
    public void launchAsksLocationAndClosesOnRefusal() {
        SplashStart_Activity s = start();
        // Setup asks for coarse and fine location together under request code 111.
        assertEquals(111, shadowOf(s).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        assertArrayEquals(perms, shadowOf(s).getLastRequestedPermission().requestedPermissions);
        // Both granted leaves the screen open; a single denial shows a toast and finishes it.
        s.onRequestPermissionsResult(111, perms, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(s.isFinishing());
        s.onRequestPermissionsResult(111, perms, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void startScreenButtons() {
        SplashStart_Activity s = start();
        s.findViewById(R.id.btn_start).performClick();
        assertEquals(HomeActivty.class.getName(), target(s));
        s.findViewById(R.id.btn_policy).performClick();
        assertEquals(PolicyActivity.class.getName(), target(s));

        // With checkActivities on, startActivity throws when nothing handles the intent, so the
        // rate button shows its no-store toast; it is switched off again so later clicks resolve.
        shadowOf(s.getApplication()).checkActivities(true);
        s.findViewById(R.id.btn_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        shadowOf(s.getApplication()).checkActivities(false);

        // Share wraps a send intent in a chooser, with a content URI from the app's file provider
        // as the stream and the store listing address as the text.
        s.findViewById(R.id.btn_share).performClick();
        Intent chooser = next(s);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.cysatix.tracker.flightstatus.provider/external_cache/image.png", stream.toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.cysatix.tracker.flightstatus",
                share.getStringExtra(Intent.EXTRA_TEXT));

        s.findViewById(R.id.btn_moreapp).performClick();
        Intent more = next(s);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Splash_Activity.config.moreAppsUrl, more.getDataString());
        ConnectivityManager cm = (ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same button only toasts and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        s.findViewById(R.id.btn_moreapp).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(next(s));

        // The game tile opens a custom tab: the intent is pinned to a browser package and carries
        // the custom-tabs session extra.
        s.findViewById(R.id.llgame).performClick();
        Intent game = next(s);
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", game.getDataString());
        assertEquals("com.android.chrome", game.getPackage());
        assertTrue(game.getExtras().containsKey("android.support.customtabs.extra.SESSION"));

        // Back starts ExitActivity for a result instead of finishing; the start screen finishes
        // only on receiving RESULT_OK, which the yes button sets.
        s.onBackPressed();
        Intent exitIntent = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
        ExitActivity exit = open(ExitActivity.class, exitIntent);
        exit.findViewById(R.id.btn_yes).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertFalse(s.isFinishing());
        shadowOf(s).receiveResult(exitIntent, Activity.RESULT_OK, null);
        assertTrue(s.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreensAndCloseBroadcast() {
        HomeActivty h = home();
        // Reaching home has set install_pref in the preferences file named after the package.
        assertTrue(h.getSharedPreferences(h.getPackageName(), 0).getBoolean("install_pref", false));
        // Each tile is clicked and its started intent read straight away, so the opened list lines
        // up with the tiles' order.
        int[] tiles = {R.id.linroute, R.id.lin_country, R.id.lin_airports, R.id.linSearchFlight, R.id.btn_setting};
        List<String> opened = new ArrayList<>();
        for (int id : tiles) {
            h.findViewById(id).performClick();
            opened.add(target(h));
        }
        assertEquals(List.of(ByRouteActivity.class.getName(), ByCountryAcitivity.class.getName(),
                ByAirlinesActivity.class.getName(), ByFlightNumberActivity.class.getName(),
                SettingActivity.class.getName()), opened);
        // HomeActivty finishes on an ACTION_CLOSE broadcast; idle delivers it to the registered
        // receiver.
        h.sendBroadcast(new Intent("ACTION_CLOSE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.isFinishing());
    }

    @Test
    public void settingsToggleStoresHourFormat() {
        HomeActivty h = home();
        h.findViewById(R.id.btn_setting).performClick();
        SettingActivity st = open(SettingActivity.class, next(h));
        // The toggle starts on, in the 24-hour state; each click flips the drawable and stores 12
        // or 24 under "timestamp" in PreferenceManager's static preferences.
        ImageView toggle = st.findViewById(R.id.toggle_24);
        assertEquals(R.drawable.ic_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(12, PreferenceManager.preferences.getInt("timestamp", 0));
        assertEquals(R.drawable.ic_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(24, PreferenceManager.preferences.getInt("timestamp", 0));
        assertEquals(R.drawable.ic_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void adsLoadThroughStandInsAndTurnsAdvance() {
        HomeActivty h = home();
        assertNotNull(h.mInterstitialAd);
        assertNotNull(h.adManager);
        h.findViewById(R.id.lin_country).performClick();
        assertFalse(h.toggleAdBool);
        // The log is reset before the country screen opens, so the checks below see only the ad
        // calls that screen makes.
        ShadowLog.reset();
        ByCountryAcitivity c = open(ByCountryAcitivity.class, next(h));
        assertNotNull(c.interstitialAd);
        assertNotNull(c.adLoader);
        // Idling runs the queued ad loads, which log their placement and unit ids under their own
        // tags, while analytics records an interstitial loading event and an error event.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("InterstitialAd").contains("loadAd placement " + Splash_Activity.config.facebookInterstitialId));
        assertTrue(logs("AdManager").contains("loadAd unit " + Splash_Activity.config.admobInterstitialId));
        String events = logs("FirebaseAnalytics");
        assertTrue(events.contains("FBInterLoading") && events.contains("FBInterError"));

        // With adCounter forced to 3, one row click opens CountryAirportsActivity, sets the
        // counter back to 0 and flips adTurn.
        ByCountryAcitivity.adCounter = 3;
        boolean turn = ByCountryAcitivity.adTurn;
        RecyclerView list = c.countryList;
        // The row is created and bound directly through the adapter, so no layout pass is needed
        // to get a clickable view.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.country_row).performClick();
        assertEquals(CountryAirportsActivity.class.getName(), target(c));
        assertEquals(0, ByCountryAcitivity.adCounter);
        assertEquals(!turn, ByCountryAcitivity.adTurn);
    }
}
