/*
 * Searches flights between two airports. Typing in either input filters a suggestion list built
 * once from the airports.json asset, and picking a suggestion writes that airport's code back into
 * the input. search() reads both codes and fetches the route answer with Ion. showResults() fills
 * the shared static lists, stores the schedule entries and the search in DatabaseHelper, and opens
 * MainActivity. A history screen can start this activity with "depts" and "arrives" extras, and
 * the search then runs without any tap.
 */
package com.cysatix.tracker.flightstatus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.cysatix.tracker.flightstatus.schedule.SearchFlightHistoryActivity;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdActivity;
import unnamed.DatabaseHelper;
import unnamed.DeviceUtils;
import unnamed.FlightInfo;

/**
 * Route search: departure and arrival IATA codes, with airport suggestions from airports.json. The
 * results of the last search stay in the static lists that MainActivity and its adapter read.
 */
public class ByRouteActivity extends AdActivity {
    /**
     * Whether a change of the departure or arrival input shows the suggestion list; a fill by
     * code (a picked suggestion, a history row) turns it off for that change.
     */
    public static boolean showDepartureList = true;
    public static boolean showArrivalList = true;
    /**
     * showResults appends to this list. It is cleared at the start of every search that passes the
     * input and network checks, so it only ever holds the latest search.
     */
    public static ArrayList<FlightInfo> resultList = new ArrayList<>();
    /**
     * The route's airports, departure first.
     */
    public static ArrayList<FlightStatus> flightStatuses = new ArrayList<>();

    /**
     * Keeps the coordinates as the strings the answer gives, without parsing them.
     */
    public static class FlightStatus {
        public String latitude;
        public String longitude;
    }

    public EditText departureInput, arrivalInput;
    public ListView suggestionList;
    /**
     * "CODE - name, city" for every airport of the asset.
     */
    public ArrayList<String> airports = new ArrayList<>();
    /**
     * Backs suggestionAdapter. showSuggestions clears and refills this same list in place, so the
     * adapter never needs a new list.
     */
    public ArrayList<String> suggestions = new ArrayList<>();
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * The input the suggestion list is showing for.
     */
    public boolean suggestingDeparture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_route);
        loadBannerAd((FrameLayout) findViewById(R.id.adMobView));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.iv_history)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ByRouteActivity.this, SearchFlightHistoryActivity.class));
            }
        });

        // This has to run before the watchers are attached so that airports is filled before any
        // text change can filter it.
        readAirports();
        departureInput = (EditText) findViewById(R.id.et_departure);
        arrivalInput = (EditText) findViewById(R.id.et_arrival);
        suggestionList = (ListView) findViewById(R.id.lv_suggestions);
        suggestionAdapter = new ArrayAdapter<>(this, R.layout.route_suggestion_row, R.id.suggestion_text, suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        departureInput.addTextChangedListener(new InputWatcher(true));
        arrivalInput.addTextChangedListener(new InputWatcher(false));
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes suggestions, which is the list the adapter shows.
                // suggestingDeparture picks the input to fill, so a tap goes to the field that was
                // last typed in.
                fillInput(suggestingDeparture, codeOf(suggestions.get(position)));
            }
        });

        ((Button) findViewById(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                search();
            }
        });

        // A history row (RouteClickListener) runs its search at once.
        String departure = getIntent().getStringExtra("depts");
        String arrival = getIntent().getStringExtra("arrives");
        // Both extras are needed. fillInput keeps the suggestion list from popping up, and
        // search() then reads the codes back from the inputs.
        if (departure != null && arrival != null) {
            fillInput(true, departure);
            fillInput(false, arrival);
            search();
        }
    }

    /**
     * One watcher per input. The flag tells showSuggestions which field changed and which show
     * flag to check.
     */
    public class InputWatcher implements TextWatcher {
        public final boolean departure;

        public InputWatcher(boolean departure) {
            this.departure = departure;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            showSuggestions(departure, s.toString().trim());
        }
    }

    /**
     * Lists the airports whose code starts with the text or whose name or city contains it.
     */
    public void showSuggestions(boolean departure, String text) {
        suggestions.clear();
        // If the field's flag is off (during fillInput) or the text is empty, the list stays
        // cleared and is hidden below.
        if ((departure ? showDepartureList : showArrivalList) && text.length() > 0) {
            String query = text.toLowerCase();
            for (String airport : airports) {
                String lower = airport.toLowerCase();
                // Every entry has " - " because readAirports builds it that way, so the substring
                // is the "name, city" part. For example, "lon" matches "LHR - Heathrow, London"
                // through the city, and "lh" matches through the code prefix.
                if (lower.startsWith(query) || lower.substring(lower.indexOf(" - ") + 3).contains(query)) {
                    suggestions.add(airport);
                }
            }
        }
        // This is set even when nothing matched, so a later tap always fills the field that
        // changed last.
        suggestingDeparture = departure;
        suggestionAdapter.notifyDataSetChanged();
        suggestionList.setVisibility(suggestions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void fillInput(boolean departure, String code) {
        EditText input = departure ? departureInput : arrivalInput;
        // setText calls the watcher at once. With the flag off, showSuggestions clears and hides
        // the list instead of showing matches for the filled code. The flag is then turned back on
        // so that typing works again.
        if (departure) showDepartureList = false; else showArrivalList = false;
        input.setText(code);
        // Moves the cursor to the end of the filled code.
        input.setSelection(input.getText().length());
        if (departure) showDepartureList = true; else showArrivalList = true;
    }

    /**
     * The code of an input or suggestion: the text before " - ", upper case.
     */
    public static String codeOf(String text) {
        // "jfk - Kennedy, New York" gives "JFK". Text without " - ", such as a typed " lhr ",
        // gives "LHR". An empty input gives "".
        int dash = text.indexOf(" - ");
        return (dash >= 0 ? text.substring(0, dash) : text).trim().toUpperCase();
    }

    /**
     * Reads the whole asset into memory and keeps only the entries that have a code, formatted as
     * "CODE - name, city".
     */
    public void readAirports() {
        try {
            InputStream is = getAssets().open("airports.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            JSONArray array = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject airport = array.getJSONObject(i);
                String code = airport.optString("code");
                // optString gives "" when the key is missing, and the check also drops codes
                // written as the text "null".
                if (code.length() > 0 && !code.equals("null")) {
                    airports.add(code + " - " + airport.optString("name") + ", " + airport.optString("city"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void search() {
        final String departure = codeOf(departureInput.getText().toString());
        final String arrival = codeOf(arrivalInput.getText().toString());
        if (departure.length() == 0 || arrival.length() == 0) {
            Toast.makeText(this, "Enter the departure and arrival airports", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!DeviceUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
            return;
        }
        // The lists are cleared only after both checks pass, so a rejected search leaves the
        // previous results in place.
        resultList.clear();
        flightStatuses.clear();
        suggestionList.setVisibility(View.GONE);
        // With the inputs "jfk" and "LHR - Heathrow, London", the query becomes "JFK-LHR".
        final String url = "https://www.cysatix24.com/v1/search/route?query=" + departure + "-" + arrival;
        Ion.with(this).load(url).asString().setCallback(new FutureCallback<String>() {
            public void onCompleted(Exception e, String body) {
                // A failed request leaves both static lists empty because they were cleared above.
                if (e != null || body == null) {
                    Toast.makeText(ByRouteActivity.this, "Could not load the route", Toast.LENGTH_SHORT).show();
                    return;
                }
                showResults(departure, arrival, url, body);
            }
        });
    }

    /**
     * Fills resultList and flightStatuses from the answer, keeps the search and its schedule
     * entries, and opens the result list.
     */
    public void showResults(String departure, String arrival, String url, String body) {
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        try {
            // A parse failure partway through keeps the results added so far. The empty check
            // below then decides whether anything is opened.
            JSONArray results = new JSONObject(body).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject result = results.getJSONObject(i);
                FlightInfo info = new FlightInfo();
                info.label = result.optString("type");
                info.name = result.optString("name");
                info.route = result.optString("route");
                // Only the types "airport", "live" and "schedule" are kept. Any other type reaches
                // continue and is left out of resultList.
                if (info.label.equals("airport")) {
                    info.lat = result.optString("lat");
                    info.lon = result.optString("lon");
                    FlightStatus status = new FlightStatus();
                    status.latitude = info.lat;
                    status.longitude = info.lon;
                    flightStatuses.add(status);
                } else if (info.label.equals("live")) {
                    info.detail = result.optString("logo");
                    info.type = result.optString("id");
                } else if (info.label.equals("schedule")) {
                    // The row is written at once, for each schedule result, even if the search
                    // later shows no list.
                    dbHelper.addScheduledFlight(info.name, info.route);
                } else {
                    continue;
                }
                resultList.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is saved to history for an empty answer.
        if (resultList.isEmpty()) {
            Toast.makeText(this, "No flights found for this route", Toast.LENGTH_SHORT).show();
            return;
        }
        // One history row is added per successful search, including repeats, because
        // addFlightHistory does not check for duplicates.
        dbHelper.addFlightHistory(departure, arrival);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("Departure_country", departure);
        intent.putExtra("Arrival_country", arrival);
        startActivity(intent);
    }
}
