/*
 * Exercises route search under Robolectric against a local server started per test: entering
 * airports on ByRouteActivity, reading the grouped list MainActivity shows, and following its
 * buttons to the map, the schedule list, saved schedules and search history. ByRouteActivity keeps
 * its results in static lists, which setUp clears so one test's results do not show up in the
 * next. Each screen is built from the intent the previous one started, so the tests walk the same
 * chain of activities a user would, waiting where a screen is started only after a network answer.
 */
package com.cysatix.tracker.flightstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.schedule.ScheduledFlightActivity;
import com.cysatix.tracker.flightstatus.schedule.SearchFlightHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.FlightDataServer;
import unnamed.FlightInfo;
import unnamed.FlightInfoAdapter;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class RouteSearchTest {
    /**
     * Route text shown both on live rows and on saved schedules for the LHR to JFK search.
     */
    static final String LHR_JFK = "London (LHR) - New York (JFK)";
    FlightDataServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ByRouteActivity.resultList.clear();
        ByRouteActivity.flightStatuses.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The next activity the screen starts, waiting for network answers. */
    static Intent started(Activity a) {
        // A one-element array lets the lambda store its result; each poll takes one intent off the
        // started queue, so the await returns the first intent that appears.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static View row(RecyclerView rv, int pos) {
        // RecyclerView makes view holders only for rows that fit, so an exact 1000 by 30000 pass
        // leaves room for every row these short lists hold and findViewHolderForAdapterPosition
        // finds them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 30000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText().toString();
    }

    /**
     * Fills both inputs, clicks search and builds the MainActivity the click starts once its
     * network answers arrive.
     */
    static MainActivity search(ByRouteActivity route, String dep, String arr) {
        route.departureInput.setText(dep);
        route.arrivalInput.setText(arr);
        route.findViewById(R.id.btn_search).performClick();
        return build(MainActivity.class, started(route));
    }

    static MainActivity search(String dep, String arr) {
        // Same search on a fresh ByRouteActivity built with no intent.
        return search(build(ByRouteActivity.class, null), dep, arr);
    }

    @Test
    public void routeSearchListsAirportsLiveFlightsAndSchedule() {
        ByRouteActivity route = build(ByRouteActivity.class, null);
        // With both inputs empty the click only toasts and starts nothing.
        route.findViewById(R.id.btn_search).performClick();
        assertEquals("Enter the departure and arrival airports", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(route).getNextStartedActivity());

        // A lowercase departure code still finds Heathrow.
        MainActivity main = search(route, "lhr", "JFK");
        RecyclerView rv = main.findViewById(R.id.rvConstraintTools);
        // Nine rows: row 0 above the airports, airports at 1 and 2, headers at 3 and 6, live
        // flights at 4 and 5, schedule entries at 7 and 8.
        assertEquals(9, rv.getAdapter().getItemCount());
        assertEquals("London Heathrow Airport", text(rv, 1, R.id.text));
        assertEquals("New York John F. Kennedy International Airport", text(rv, 2, R.id.text));
        assertEquals("Live Flights", text(rv, 3, R.id.text_had));
        assertEquals("BA117/BAW117/B77W", text(rv, 4, R.id.text));
        assertEquals(LHR_JFK, text(rv, 4, R.id.text2));
        assertEquals("BA175/BAW175/B772", text(rv, 5, R.id.text));
        assertEquals("Schedule", text(rv, 6, R.id.text_had));
        assertEquals("  BA117", text(rv, 7, R.id.text));
        assertEquals("  BA179", text(rv, 8, R.id.text));

        // The airport row's map button opens mode 1 with that airport's coordinates passed as
        // strings.
        row(rv, 2).findViewById(R.id.rel_show_map1).performClick();
        Intent map = started(main);
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(1, map.getIntExtra("latlondata", 0));
        assertEquals("40.6398", map.getStringExtra("lat"));
        assertEquals("-73.7789", map.getStringExtra("lon"));

        row(rv, 4).findViewById(R.id.rel).performClick();
        // Clicking a live row fetches its aircraft details; the adapter's aircraftModel turning
        // non-null marks the answer, after which only that row's detail panel is open.
        TestServer.await(() -> ((FlightInfoAdapter) rv.getAdapter()).aircraftModel != null);
        assertEquals(View.VISIBLE, row(rv, 4).findViewById(R.id.detail).getVisibility());
        assertEquals("Boeing 777-336(ER)", text(rv, 4, R.id.text_aircraft));
        assertEquals("BAW117", text(rv, 4, R.id.text_callsign));
        assertEquals(View.GONE, row(rv, 5).findViewById(R.id.detail).getVisibility());

        row(rv, 5).findViewById(R.id.rel_show_map).performClick();
        assertEquals(2, started(main).getIntExtra("latlondata", 0));
        // a live row's map button shows that row's trail, with the route's destination
        row(rv, 4).findViewById(R.id.rel_show_map).performClick();
        Intent live = started(main);
        assertEquals("40.6398", live.getStringExtra("des_lat"));
        assertEquals("-73.7789", live.getStringExtra("des_lon"));
        // The static mapUrl now names the clicked row's flight id, which is how the map screen
        // learns which trail to show.
        assertTrue(FlightInfoAdapter.mapUrl.contains("flight=2f1a3c4d&"));

        // A schedule row opens ScheduleFlightActivity keyed by flight number; its adapter is set
        // only when the fetch returns, and then lists three flights.
        row(rv, 7).findViewById(R.id.rel).performClick();
        Intent flights = started(main);
        assertEquals("BA117", flights.getStringExtra("flightId"));
        ScheduleFlightActivity schedule = build(ScheduleFlightActivity.class, flights);
        TestServer.await(() -> schedule.adapter != null);
        assertEquals(3, schedule.adapter.getItemCount());
        assertEquals("Callsign: BAW117", text(schedule.flightList, 0, R.id.flight_callsign));
        assertEquals("Callsign: BAW117", text(schedule.flightList, 2, R.id.flight_callsign));
    }

    /**
     * Opens the saved schedules screen from MainActivity's schedule tile.
     */
    static ScheduledFlightActivity openSaved(MainActivity main) {
        main.findViewById(R.id.lin_schedul).performClick();
        return build(ScheduledFlightActivity.class, started(main));
    }

    @Test
    public void savedSchedulesListTheSearchedRouteEntries() {
        // With no search run the list is empty and the txtHistory message is visible.
        ScheduledFlightActivity empty = openSaved(build(MainActivity.class, null));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtHistory).getVisibility());

        // After a route search its two schedule entries are saved, in the order the results screen
        // shows them.
        ScheduledFlightActivity saved = openSaved(search("LHR", "JFK"));
        assertEquals(View.GONE, saved.findViewById(R.id.txtHistory).getVisibility());
        assertEquals(2, saved.flightAdapter.getItemCount());
        assertEquals("BA117", text(saved.recyclerView, 0, R.id.saved_flight_name));
        assertEquals("BA179", text(saved.recyclerView, 1, R.id.saved_flight_name));
        assertEquals(LHR_JFK, text(saved.recyclerView, 1, R.id.saved_flight_route));
    }

    @Test
    public void historyListsSearchesRunsOneAgainAndClears() {
        // Two searches, the second on a reused ByRouteActivity, give two history rows with the
        // newest first.
        search("LHR", "JFK");
        ByRouteActivity route = build(ByRouteActivity.class, null);
        search(route, "DXB", "LHR");
        route.findViewById(R.id.iv_history).performClick();
        SearchFlightHistoryActivity history = build(SearchFlightHistoryActivity.class, started(route));
        RecyclerView rv = history.recyclerView;
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("DXB", text(rv, 0, R.id.history_departure));
        assertEquals("LHR", text(rv, 1, R.id.history_departure));
        assertEquals("JFK", text(rv, 1, R.id.history_arrival));

        // Tapping the older row starts ByRouteActivity, which reruns that search at once: it
        // starts the results screen with the stored arrival and refills resultList with six
        // entries, the nine result rows minus their three headers.
        row(rv, 1).findViewById(R.id.history_row).performClick();
        ByRouteActivity again = build(ByRouteActivity.class, started(history));
        assertEquals("JFK", started(again).getStringExtra("Arrival_country"));
        assertEquals(6, ByRouteActivity.resultList.size());

        // The delete menu clears the history and starts the screen again, which then shows the
        // empty message.
        history.findViewById(R.id.menu_delete).performClick();
        SearchFlightHistoryActivity cleared = build(SearchFlightHistoryActivity.class, started(history));
        assertEquals(0, cleared.historyAdapter.getItemCount());
        assertEquals(View.VISIBLE, cleared.findViewById(R.id.txtHistory).getVisibility());
    }

    /**
     * Builds a bare result entry whose label picks the group it falls under.
     */
    static FlightInfo info(String label, String name) {
        FlightInfo f = new FlightInfo();
        f.label = label;
        f.name = name;
        f.detail = "s3:x.png";
        return f;
    }

    @Test
    public void resultsAreGroupedUnderOneHeaderPerKind() {
        ByRouteActivity.resultList.add(info("live", "L1"));
        ByRouteActivity.resultList.add(info("airport", "A1"));
        ByRouteActivity.resultList.add(info("schedule", "S1"));
        ByRouteActivity.resultList.add(info("other", "S2"));
        ByRouteActivity.resultList.add(info("live", "L2"));
        ArrayList<String> rows = new ArrayList<>();
        for (ListItem item : build(MainActivity.class, null).items) {
            rows.add(item.viewType + ":" + item.title);
        }
        // A header of view type 1 appears once per kind, where that kind first shows up, and items
        // keep their input order: L2 lands after the schedule rows under no new header, and the
        // unknown label "other" gets type 4 like schedule.
        assertEquals("[1:Live Flights, 3:L1, 1:Airpotss , 2:A1, 1:Schedule, 4:S1, 4:S2, 3:L2]", rows.toString());
    }
}
