/*
 * Drives the flight-number, schedule, country and airline screens end to end under Robolectric.
 * They run against a FlightDataServer that setUp starts fresh for each test and tearDown stops.
 * Helpers open activities through setup(), pop and check the next started intent, and bind rows by
 * hand. Several tests also feed edited or broken replies straight into the screens' parse methods.
 */
package com.cysatix.tracker.flightstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.FlightAdapter;
import unnamed.FlightDataServer;
import unnamed.MapMarker;

/** Flight number, countries and airlines, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FlightDataScreensTest {
    /**
     * Placeholder picture that the adapters give a flight whose aircraft has no image;
     * assertPictures expects it in the third slot.
     */
    static final String NO_PICTURE = "https://cdn.jetphotos.com/640/5/68414_1545395640.jpg?v=0";
    FlightDataServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The ad counter and flag are static and survive between tests. Counter 3 with adAllowed
        // true makes a test's first airline tap an ad turn that sets the flag false.
        ByAirlinesActivity.adCounter = 3;
        ByAirlinesActivity.adAllowed = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> to) {
        // Each call pops one intent from the shadow's queue, so a test calls next once per started
        // activity, in order. Asserting the class catches a tap that opened a different screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder made here is never attached to the list. Only click listeners set during
        // binding work on it, not ones added on attach, such as ItemClickSupport's.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            result.add(text(row(list, i), id));
        }
        return result;
    }

    // BA117: the two aircraft with a picture keep theirs, the third flight gets the placeholder
    static void assertPictures(FlightAdapter adapter) {
        assertEquals(Arrays.asList("G-STBH", "G-STBB", "N/A"), Arrays.asList(adapter.flights.get(0).registration,
                adapter.flights.get(1).registration, adapter.flights.get(2).registration));
        // One picture per flight: the third flight's missing image is padded with NO_PICTURE, so
        // the list length matches the flight count.
        assertEquals(3, adapter.images.size());
        assertEquals("https://cdn.jetphotos.com/640/5/301120_1690000000.jpg", adapter.images.get(0).aircraftThumbnailUrl);
        assertEquals("https://cdn.jetphotos.com/640/5/309039_1690086411.jpg", adapter.images.get(1).aircraftThumbnailUrl);
        assertEquals(NO_PICTURE, adapter.images.get(2).aircraftThumbnailUrl);
    }

    FlightNumberActivity searchNumber(String number) {
        ByFlightNumberActivity search = open(ByFlightNumberActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.edt_search)).setText(" " + number + " ");
        search.findViewById(R.id.lin_search).performClick();
        Intent intent = next(search, FlightNumberActivity.class);
        // The number was typed with spaces around it, so this checks that the search trims its
        // input.
        assertEquals(number, intent.getStringExtra("fnumber"));
        FlightNumberActivity flights = open(FlightNumberActivity.class, intent);
        // The dialog closes on success and on failure alike, so this wait ends either way and the
        // assertions tell the two apart.
        TestServer.await(() -> !flights.progressDialog.isShowing());
        return flights;
    }

    @Test
    public void flightNumberShowsEachFlightWithDataAndPicture() {
        FlightNumberActivity a = searchNumber("BA117");
        assertEquals("BA117", ((TextView) a.findViewById(R.id.flightname)).getText().toString());
        assertEquals(Arrays.asList("LHR → JFK", "LHR → JFK", "LHR → JFK"), texts(a.recyclerView, R.id.flight_route));
        assertEquals(Arrays.asList("Aircraft: Boeing 777-336(ER) (B77W) G-STBH", "Aircraft: Boeing 777-336(ER) (B77W) G-STBB",
                "Aircraft: Boeing 777-336(ER) (B77W) N/A"), texts(a.recyclerView, R.id.flight_aircraft));
        View first = row(a.recyclerView, 0);
        assertEquals("Airline: British Airways", text(first, R.id.flight_airline));
        assertEquals("Callsign: BAW117", text(first, R.id.flight_callsign));
        // Status follows each flight's time data: the first has an estimate and the second has
        // landed. The third is only scheduled, with no actual departure but a scheduled departure
        // that is set.
        assertTrue(text(first, R.id.flight_status).startsWith("Estimated- "));
        assertTrue(text(row(a.recyclerView, 1), R.id.flight_status).startsWith("Landed "));
        View last = row(a.recyclerView, 2);
        assertEquals("Scheduled", text(last, R.id.flight_status));
        assertEquals("Actual departure: N/A", text(last, R.id.flight_real_departure));
        assertFalse(text(last, R.id.flight_scheduled_departure).endsWith("N/A"));
        assertPictures(a.adapter);

        // An unknown flight number gives an empty list rather than an error.
        assertEquals(0, searchNumber("XX999").recyclerView.getAdapter().getItemCount());
    }

    // BA117's list with a flight without departure time, one without aircraft block, and an
    // aircraft with two pictures: the other flights stay, and each aircraft gives one picture
    @Test
    public void flightListsKeepCompleteFlightsAndOnePicturePerAircraft() throws Exception {
        String url = "/common/v1/flight/list.json?query=BA117&fetchBy=flightstatus&page=0&limit=100&timestamp=0&device=android";
        // The list reply is fetched straight from the test server and edited in memory before both
        // screens parse it.
        JSONObject list = new JSONObject(new String(new URL(server.url() + url).openStream().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject response = list.getJSONObject("result").getJSONObject("response");
        JSONArray data = response.getJSONArray("data");
        // JSONObject.NULL keeps the key with a JSON null instead of removing it.
        data.getJSONObject(0).getJSONObject("time").getJSONObject("scheduled").put("departure", JSONObject.NULL);
        data.getJSONObject(1).put("aircraft", JSONObject.NULL);
        String second = "https://cdn.jetphotos.com/640/5/301121_1690000100.jpg";
        response.getJSONArray("aircraftImages").getJSONObject(0).getJSONObject("images").getJSONArray("large")
                .put(new JSONObject().put("src", second).put("source", "JetPhotos.com"));

        FlightNumberActivity byNumber = searchNumber("BA117");
        // searchNumber has already waited for the server's own load, so this direct call is
        // applied last and replaces that result.
        byNumber.loadFlights(list.toString());
        ScheduleFlightActivity schedule = open(ScheduleFlightActivity.class,
                new Intent().putExtra("url", "https://api.cysatix24.com" + url).putExtra("flightId", "BA117"));
        // Waiting for the schedule screen's first load keeps its reply from arriving after the
        // edited one and overwriting it.
        TestServer.await(() -> schedule.adapter != null);
        schedule.loadFlights(list.toString());
        for (FlightAdapter adapter : new FlightAdapter[]{byNumber.adapter, schedule.adapter}) {
            // Both screens drop the flight without an aircraft block. The flight without a
            // departure stays, with scheduleDepartureDate set to N/A. The first picture is the
            // appended one, not the aircraft's original first picture.
            assertEquals(Arrays.asList("G-STBH", "N/A"), Arrays.asList(adapter.flights.get(0).registration,
                    adapter.flights.get(1).registration));
            assertEquals(2, adapter.flights.size());
            assertEquals("N/A", adapter.flights.get(0).scheduleDepartureDate);
            assertEquals(2, adapter.images.size());
            assertEquals(second, adapter.images.get(0).aircraftThumbnailUrl);
            assertEquals("https://cdn.jetphotos.com/640/5/309039_1690086411.jpg", adapter.images.get(1).aircraftThumbnailUrl);
        }
    }

    @Test
    public void countriesFilterOpenAirportsAndTheirMap() {
        ByCountryAcitivity countries = open(ByCountryAcitivity.class, new Intent());
        // Submit is false, so filtering happens on text change; lower-case "united" matches the
        // three names starting with "United".
        countries.searchView.setQuery("united", false);
        assertEquals(Arrays.asList("United Arab Emirates", "United Kingdom", "United States"),
                texts(countries.countryList, R.id.country_name));
        row(countries.countryList, 1).findViewById(R.id.country_row).performClick();
        Intent intent = next(countries, CountryAirportsActivity.class);
        assertEquals("United Kingdom", intent.getStringExtra("CountryName"));

        CountryAirportsActivity airports = open(CountryAirportsActivity.class, intent);
        TestServer.await(() -> airports.airportAdapter != null);
        // The test server has four airports for the chosen country; the city line joins city and
        // ICAO code with a middle dot.
        assertEquals(4, airports.airportAdapter.getItemCount());
        View heathrow = row(airports.airportsView, 0);
        assertEquals("LHR", text(heathrow, R.id.airport_code));
        assertEquals("London Heathrow Airport", text(heathrow, R.id.airport_name));
        assertEquals("London · EGLL", text(heathrow, R.id.airport_city));
        assertEquals("LGW", text(row(airports.airportsView, 1), R.id.airport_code));
        assertEquals(View.GONE, airports.emptyView.getVisibility());
        heathrow.findViewById(R.id.airport_row).performClick();
        intent = next(airports, MapsActivity.class);
        // The airport row opens MapsActivity with latlondata 1, and in that mode the map shows one
        // marker at the airport's coordinates, titled with its name.
        assertEquals(1, intent.getIntExtra("latlondata", 0));

        MapsActivity map = open(MapsActivity.class, intent);
        TestServer.await(() -> map.googleMap != null);
        assertEquals(1, map.googleMap.markers.size());
        MapMarker marker = map.googleMap.markers.get(0);
        assertEquals(51.47, marker.position.latitude, 1e-9);
        assertEquals(-0.4543, marker.position.longitude, 1e-9);
        assertEquals("London Heathrow Airport", marker.title);

        // Upper-case "ICEL" still finds the country, so the filter ignores case. That country has
        // no airports on the test server, so the empty view shows its message.
        countries.searchView.setQuery("ICEL", false);
        row(countries.countryList, 0).findViewById(R.id.country_row).performClick();
        CountryAirportsActivity none = open(CountryAirportsActivity.class, next(countries, CountryAirportsActivity.class));
        TestServer.await(() -> none.airportAdapter != null);
        assertEquals(0, none.airportAdapter.getItemCount());
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertEquals("No airports found for this country.", none.emptyView.getText().toString());
    }

    ByAirlinesActivity airlines() {
        ByAirlinesActivity a = open(ByAirlinesActivity.class, new Intent());
        // Advances the main looper three seconds so work the activity posts with a delay runs,
        // then waits for the airline adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> a.airlineAdapter != null);
        return a;
    }

    @Test
    public void airlinesFilterOpenAircraftAndTheirMap() {
        ByAirlinesActivity a = airlines();
        a.searchView.setQuery("brit", false);
        assertEquals(Arrays.asList("    British Airways"), texts(a.indexRecyclerView, R.id.name));
        row(a.indexRecyclerView, 0).findViewById(R.id.rel).performClick();
        Intent intent = next(a, AirlineDataActivity.class);
        assertEquals("BA", intent.getStringExtra("Code"));
        assertEquals("BAW", intent.getStringExtra("ICAO"));
        // With the counter at 3, this first tap is an ad turn that flips adAllowed from true to
        // false.
        assertFalse(ByAirlinesActivity.adAllowed);

        AirlineDataActivity data = open(AirlineDataActivity.class, intent);
        TestServer.await(() -> data.flightAdapter != null && data.flightAdapter.getItemCount() == 2);
        List<String> titles = texts(data.flightRecyclerView, R.id.text);
        assertTrue(titles.containsAll(Arrays.asList("BA117 / Boeing 777-336(ER) / B77W", "BA175 / Boeing 777-236(ER) / B772")));
        View[] rows = {row(data.flightRecyclerView, 0), row(data.flightRecyclerView, 1)};
        assertEquals("London (LHR) - New York (JFK)", text(rows[0], R.id.text2));
        // Both rows are bound before either click. Each map listener copied the static
        // currentMapUrl when its row was bound, so each click still carries its own flight's trail
        // even though the second bind overwrote the static.
        for (View r : rows) {
            r.findViewById(R.id.rel_show_map).performClick();
            Intent map = next(data, MapsActivity.class);
            assertEquals(3, map.getIntExtra("latlondata", 0));
            // The first five title characters are the flight number, which decides the flight id
            // its map URL must contain.
            String number = text(r, R.id.text).substring(0, 5);
            String id = number.equals("BA117") ? "2f1a3c4d" : "2f1a6b19";
            assertTrue(map.getStringExtra("airlinemapurl").contains("clickhandler?flight=" + id + "&"));
        }
        // Tapping the title row expands it; rebinding row 0 then shows the detail block filled
        // from the details reply.
        rows[0].findViewById(R.id.rel).performClick();
        View expanded = row(data.flightRecyclerView, 0);
        assertEquals(View.VISIBLE, expanded.findViewById(R.id.detail).getVisibility());
        // the rows follow the order the details replies arrived in
        assertEquals("BAW" + text(expanded, R.id.text).substring(2, 5), text(expanded, R.id.text_callsign));
        assertEquals("British Airways", text(expanded, R.id.text_airlines));

        // taps 1, 5, 9...: the ad turn flips the source and restarts the count
        boolean[] turn = {false, false, false, true};
        // Trace from the first tap, which left the counter at 0 and the flag false: taps 2, 3 and
        // 4 raise the counter to 1, 2, 3 with the flag unchanged. Tap 5 wraps the counter to 0 and
        // flips the flag to true.
        for (boolean expected : turn) {
            row(a.indexRecyclerView, 0).findViewById(R.id.rel).performClick();
            next(a, AirlineDataActivity.class);
            assertEquals(expected, ByAirlinesActivity.adAllowed);
        }
        assertEquals(0, ByAirlinesActivity.adCounter);

        intent = new Intent().putExtra("Code", "ZZ").putExtra("ICAO", "ZZZ");
        // An airline with no flights on the test server shows the no-result text and never creates
        // an adapter.
        AirlineDataActivity none = open(AirlineDataActivity.class, intent);
        TestServer.await(() -> none.noResultView.getVisibility() == View.VISIBLE);
        assertEquals("No flights found for this airline.", none.noResultView.getText().toString());
        assertEquals(null, none.flightAdapter);

        // a feed reply that can't be read ends the loading the same way
        none.noResultView.setVisibility(View.GONE);
        // Resetting the view and reopening the dialog first makes the checks below prove that this
        // call, not the earlier empty reply, closed the dialog and showed the text.
        none.progressDialog.show();
        none.loadAircraftList("<html>Bad Gateway</html>");
        assertFalse(none.progressDialog.isShowing());
        assertEquals(View.VISIBLE, none.noResultView.getVisibility());
    }

    @Test
    public void schedulePicturesPaddedForFlightsWithoutImage() {
        String url = "https://api.cysatix24.com/common/v1/flight/list.json?query=BA117&fetchBy=flightstatus&page=0&limit=100&timestamp=0&device=android";
        // The schedule screen loads the list itself from the test server here, and its pictures
        // follow the same padding rule as the flight-number screen.
        ScheduleFlightActivity a = open(ScheduleFlightActivity.class,
                new Intent().putExtra("url", url).putExtra("flightId", "BA117"));
        TestServer.await(() -> a.adapter != null);
        assertPictures(a.adapter);
    }

    @Test
    public void excludedCountriesLeftOutAndNamesCapitalised() {
        ByCountryAcitivity a = open(ByCountryAcitivity.class, new Intent());
        List<String> names = texts(a.countryList, R.id.country_name);
        // 25 countries remain after the excluded ones are dropped, and each of the four names
        // checked must be among those left out.
        assertEquals(25, names.size());
        for (String excluded : new String[]{"Christmas Island", "Guernsey", "Macao", "Réunion"}) {
            assertFalse(excluded, names.contains(excluded));
        }
        assertTrue(names.containsAll(Arrays.asList("Australia", "Bosnia and Herzegovina", "Isle of Man", "United States")));
        assertEquals("B", text(row(a.countryList, 1), R.id.country_initial));
    }

    @Test
    public void airlinesWithoutCodeLeftOutAndAnyNameShown() {
        ByAirlinesActivity a = airlines();
        assertEquals(Arrays.asList("    Air France", "    British Airways", "    Emirates", "    Lufthansa",
                "    Singapore Airlines"), texts(a.indexRecyclerView, R.id.name));
        String eightWords = "Compagnie Nationale de Transport Aerien du Grand Ouest";
        // A direct parseAirlines call replaces the list. The eight-word name is shown whole, and
        // the blank name is kept and shown as spaces after the four-space prefix.
        a.parseAirlines("{\"rows\":[{\"Name\":\"" + eightWords + "\",\"Code\":\"GO\",\"ICAO\":\"GOA\"},"
                + "{\"Name\":\"  \",\"Code\":\"QQ\",\"ICAO\":\"QQA\"}]}");
        assertEquals(Arrays.asList("    " + eightWords, "      "), texts(a.indexRecyclerView, R.id.name));
    }

    @Test
    public void failedRequestsCloseLoadingWithMessage() {
        // The server is stopped before any screen opens, so every request fails.
        server.stop();
        ByAirlinesActivity a = open(ByAirlinesActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> !a.loadingDialog.isShowing());
        assertEquals("Could not load the airlines", ShadowToast.getTextOfLatestToast());

        FlightNumberActivity byNumber = open(FlightNumberActivity.class, new Intent().putExtra("fnumber", "BA117"));
        TestServer.await(() -> !byNumber.progressDialog.isShowing());
        ScheduleFlightActivity schedule = open(ScheduleFlightActivity.class, new Intent().putExtra("url",
                "https://api.cysatix24.com/common/v1/flight/list.json?query=BA117").putExtra("flightId", "BA117"));
        TestServer.await(() -> !schedule.loadingDialog.isShowing());
        AirlineDataActivity aircraft = open(AirlineDataActivity.class, new Intent().putExtra("Code", "BA").putExtra("ICAO", "BAW"));
        TestServer.await(() -> !aircraft.progressDialog.isShowing());
        // One toast per failing screen: the airline screen's message differs, and the last three
        // screens all show the flights message.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Could not load the flights", ShadowToast.getTextOfLatestToast());
    }
}
