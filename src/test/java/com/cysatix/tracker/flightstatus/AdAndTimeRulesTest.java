/*
 * Checks two shared rules under Robolectric: how each screen's ad cycle counts calls, and how four
 * time formatters follow the 12/24-hour preference. Ad counters and flags are static, so tests set
 * them before calling. restore() puts back the default time zone and sets the interstitial flag in
 * Splash_Activity.config back to 1 after each test.
 */
package com.cysatix.tracker.flightstatus;

import static org.junit.Assert.*;

import com.cysatix.tracker.flightstatus.schedule.ScheduledFlightActivity;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FlightInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdAndTimeRulesTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Splash_Activity.config.facebookInterstitialEnabled = 1;
    }

    /** From counter 3: calls 1 and 5 take a turn (counter back to 0, source flips), calls 2-4 only count. */
    static void everyFourth(Runnable call, IntSupplier counter, BooleanSupplier turn) {
        boolean first = turn.getAsBoolean();
        // Expected counter after each call starting from 3: call 1 wraps to 0, calls 2 to 4 give
        // 1, 2, 3, and call 5 wraps to 0 again. The check below wants the flipped flag for i < 4
        // and the starting flag once more at i == 4.
        int[] counts = {0, 1, 2, 3, 0};
        for (int i = 0; i < 5; i++) {
            call.run();
            assertEquals(counts[i], counter.getAsInt());
            assertEquals(i < 4 ? !first : first, turn.getAsBoolean());
        }
    }

    @Test
    public void adTurnCounters() {
        HomeActivty h = Robolectric.buildActivity(HomeActivty.class).get();
        // HomeActivty alternates on every call instead, so three calls leave the flag false, true,
        // false.
        for (boolean expected : new boolean[]{false, true, false}) {
            h.toggleAd();
            assertEquals(expected, h.toggleAdBool);
        }
        // Each static counter is set to 3 so that the very first call is an ad turn.
        ByAirlinesActivity.adCounter = 3;
        ByAirlinesActivity a = Robolectric.buildActivity(ByAirlinesActivity.class).get();
        everyFourth(a::toggleInterstitialAd, () -> ByAirlinesActivity.adCounter, () -> ByAirlinesActivity.adAllowed);
        ByCountryAcitivity c = Robolectric.buildActivity(ByCountryAcitivity.class).get();
        ByCountryAcitivity.adCounter = 3;
        everyFourth(c::advanceAdCycle, () -> ByCountryAcitivity.adCounter, () -> ByCountryAcitivity.adTurn);
        ScheduledFlightActivity s = Robolectric.buildActivity(ScheduledFlightActivity.class).get();
        ScheduledFlightActivity.adCounter = 3;
        everyFourth(s::toggleAdCycle, () -> ScheduledFlightActivity.adCounter, () -> ScheduledFlightActivity.showFacebookNext);
    }

    @Test
    public void interstitialOnlyWhenConfigured() {
        // Set before setup() so onCreate sees 0: no interstitial is made, but adManager still is.
        Splash_Activity.config.facebookInterstitialEnabled = 0;
        HomeActivty h = Robolectric.buildActivity(HomeActivty.class).setup().get();
        assertNull(h.mInterstitialAd);
        assertNotNull(h.adManager);
    }

    @Test
    public void flightTimesFollowHourSetting() {
        // Fixed to UTC so the expected clock strings do not depend on the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        String t = "1700000000"; // 2023-11-14 22:13:20 UTC
        FlightNumberActivity f = Robolectric.buildActivity(FlightNumberActivity.class).get();
        ScheduleFlightActivity s = Robolectric.buildActivity(ScheduleFlightActivity.class).get();
        AirlineDataActivity a = Robolectric.buildActivity(AirlineDataActivity.class).get();
        FlightInfoAdapter l = new FlightInfoAdapter(a, new ArrayList<>(), new HashMap<>());
        // All four formatters were built before this write, so they read the preference when they
        // format. With 24, hour 22 stays 22 and the PM suffix is still appended;
        // AirlineDataActivity drops the seconds.
        PreferenceManager.editor.putInt("timestamp", 24).commit();
        assertEquals("22:13:20 PM", f.formatTime(t));
        assertEquals("22:13:20 PM", s.formatTime(t));
        assertEquals("22:13 PM", a.formatTime(t));
        assertEquals("22:13:20 PM", l.formatTimestamp(t));
        // With 12, hour 22 becomes 10, giving 10:13:20 PM.
        PreferenceManager.editor.putInt("timestamp", 12).commit();
        assertEquals("10:13:20 PM", f.formatTime(t));
        assertEquals("10:13:20 PM", s.formatTime(t));
        assertEquals("10:13 PM", a.formatTime(t));
        assertEquals("10:13:20 PM", l.formatTimestamp(t));
    }
}
