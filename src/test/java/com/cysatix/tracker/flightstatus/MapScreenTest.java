/*
 * Drives the map screen under Robolectric against a local flight-data server that is started
 * before each test and stopped after it. Each case builds MapsActivity from an intent whose
 * "latlondata" extra picks what is shown. Mode 1 shows an airport marker from lat/lon extras.
 * Modes 2 and 3 show a fetched trail, whose plane marker is replaced by a refresh that runs once
 * the main looper's clock moves on. The tests check marker placement and rotation, that leaving or
 * destroying the screen stops that refresh, that location updates begin only after fine location
 * is granted, and the sign convention of bearing.
 */
package com.cysatix.tracker.flightstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.FlightDataServer;
import unnamed.FlightInfoAdapter;
import unnamed.MapController;
import unnamed.MapMarker;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * Base of the trail URLs the tests build: a flight id is appended, plus the notrail flag in
     * the second test.
     */
    static final String FLIGHT = "https://data-live.cysatix24.com/clickhandler?device=android&flight=";
    FlightDataServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds MapsActivity through full setup with the mode and one string extra, then idles the
     * main looper so posted work has run before the caller reads the map. For mode 1 the longitude
     * and airport name are added here, so callers pass only the latitude.
     */
    static MapsActivity map(int mode, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("latlondata", mode).putExtra(key, value);
        if (mode == 1) {
            i.putExtra("lon", "-0.4543").putExtra("airportname", "Heathrow");
        }
        MapsActivity a = Robolectric.buildActivity(MapsActivity.class, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * A tolerance of 1e-6 degrees absorbs rounding in parsed and computed coordinates.
     */
    static void assertNear(double expected, double actual) {
        assertEquals(expected, actual, 1e-6);
    }

    @Test
    public void mapShowsMarkerOrRefreshedTrail() throws Exception {
        // Mode 1 gives exactly one marker, titled with the airport name and placed at the passed
        // coordinates.
        MapController m = map(1, "lat", "51.47").googleMap;
        assertEquals(1, m.markers.size());
        assertEquals("Heathrow", m.markers.get(0).title);
        assertNear(-0.4543, m.markers.get(0).position.longitude);

        // mode 2: the live row's trail (BA175, newest point first); mode 3: an aircraft's (BA117)
        FlightInfoAdapter.mapUrl = FLIGHT + "2f1a6b19";
        // Per mode: the newest point's latitude and longitude, then the next point's, used to
        // recompute the expected heading.
        double[][] trails = {{53.3242, -14.0401, 53.1252, -11.7026}, {53.0091, -35.3323, 53.4775, -29.4778}};
        for (int mode = 2; mode <= 3; mode++) {
            MapsActivity a = map(mode, "airlinemapurl", FLIGHT + "2f1a3c4d");
            // Waits for the background fetch until six polylines are drawn, then reads the plane
            // marker.
            TestServer.await(() -> a.googleMap.polylines.size() == 6);
            MapController map = a.googleMap;
            MapMarker plane = map.markers.get(0);
            double[] t = trails[mode - 2];
            assertNear(t[0], plane.position.latitude);
            assertNear(t[1], plane.position.longitude);
            double bearing = a.bearing(new LatLng(t[0], t[1]), new LatLng(t[2], t[3]));
            // The marker's rotation is the bearing from the newest point to the next plus 90
            // degrees, compared as a float within 1e-3.
            assertEquals((float) bearing + 90f, plane.rotation, 1e-3);
            assertNear(51.47, map.polylines.get(0).points.get(0).latitude);

            // Advancing the looper clock by five seconds fires the refresh; the await needs a
            // single marker that is a new object, while the line count stays at six.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            TestServer.await(() -> map.markers.size() == 1 && map.markers.get(0) != plane);
            assertEquals(6, map.polylines.size());

            // After back is pressed, the captured marker must still be the same object after
            // another five seconds, a real 300 ms pause for background work and an idle, so no
            // refresh replaced it.
            a.onBackPressed();
            assertTrue(a.isFinishing());
            MapMarker last = map.markers.get(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(last, map.markers.get(0));
        }
    }

    @Test
    public void shortTrailDrawsNothingAndDestroyStopsTheRefresh() throws Exception {
        // notrail=true answers with no trail points: nothing to draw, and no crash
        FlightInfoAdapter.mapUrl = FLIGHT + "2f1a6b19&notrail=true";
        for (int mode = 2; mode <= 3; mode++) {
            MapsActivity a = map(mode, "airlinemapurl", FLIGHT + "2f1a3c4d&notrail=true");
            // trailPoints becoming non-null shows the answer arrived even though it held no
            // points, so the zero-polyline check does not race the fetch.
            TestServer.await(() -> a.trailPoints != null);
            assertEquals(0, a.googleMap.polylines.size());
        }

        // destroyed while the refresh's fetch is in flight: the trail is not fetched or drawn again
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("latlondata", 3).putExtra("airlinemapurl", FLIGHT + "2f1a3c4d");
        // Built through ActivityController rather than the map helper so the lifecycle can be
        // driven to destroy by hand.
        ActivityController<MapsActivity> c = Robolectric.buildActivity(MapsActivity.class, i).setup();
        MapController map = c.get().googleMap;
        TestServer.await(() -> map.polylines.size() == 6);
        MapMarker plane = map.markers.get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        c.pause().stop().destroy();
        // Two rounds of a real 300 ms sleep, for the fetch to finish off the main thread, and a
        // five-second idle, for any result or next refresh to post; the marker must stay the same
        // object through both.
        for (int n = 0; n < 2; n++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertSame(plane, map.markers.get(0));
    }

    @Test
    public void locationUpdatesStartOnceAllowed() {
        MapsActivity a = map(1, "lat", "51.47");
        String[] fine = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Mode 1 setup asks for fine location with request code 5445.
        assertEquals(5445, shadowOf(a).getLastRequestedPermission().requestCode);
        // A denial only shows a toast; no location is requested.
        a.onRequestPermissionsResult(5445, fine, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied by uses", ShadowToast.getTextOfLatestToast());

        // The grant is recorded in the shadow application first so the location request the
        // callback makes passes the platform's permission check.
        shadowOf(a.getApplication()).grantPermissions(fine);
        a.onRequestPermissionsResult(5445, fine, new int[]{PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        assertNull(a.lastLocation);
        // lastLocation stays null until the shadow LocationManager delivers this fix to the
        // listener registered after the grant; idle lets that delivery run.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertNear(48.85, a.lastLocation.getLatitude());
    }

    @Test
    public void bearingIsMeasuredClockwiseFromNorth() {
        // Built but never set up, so bearing is exercised on its arguments alone.
        MapsActivity a = Robolectric.buildActivity(MapsActivity.class).get();
        LatLng origin = new LatLng(0, 0);
        // Degrees clockwise from north: east is 90, north 0, west -90 and south 180.
        assertNear(90, a.bearing(origin, new LatLng(0, 1)));
        assertNear(0, a.bearing(origin, new LatLng(1, 0)));
        assertNear(-90, a.bearing(origin, new LatLng(0, -1)));
        assertNear(180, a.bearing(origin, new LatLng(-1, 0)));
        // A tiny equal step north and east gives 45, since near the equator a degree of latitude
        // and one of longitude are nearly the same length.
        assertNear(45, a.bearing(origin, new LatLng(1e-4, 1e-4)));
    }
}
