/*
 * Shows the flights of one airline as a list. onCreate reads the airline's Code and ICAO extras
 * from the launching intent, shows a loading dialog and requests a live feed filtered by the ICAO
 * code, passing a FlightFeedListener built on this activity as the callback. loadAircraftList
 * reads a feed reply, takes the id from the first cell of each aircraft row and starts one details
 * request per id. parseFlightDetails turns one details reply into an Airline, appends it to
 * parsedFlights and rebuilds the list adapter. formatTime renders the reply's Unix-second times
 * according to the user's 12- or 24-hour setting.
 */
package com.cysatix.tracker.flightstatus;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.ion.Ion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AircraftListListener;
import unnamed.AdActivity;
import unnamed.AirlineAdapter;
import unnamed.Airline;
import unnamed.FlightFeedListener;

/**
 * The fields are shared between the network callbacks and the lifecycle methods. onCreate must set
 * flightRecyclerView, noResultView and progressDialog before any reply is handled, because both
 * parse methods use them without null checks.
 */
public class AirlineDataActivity extends AdActivity {
    public String dataUrl, airlineCode, icaoCode, clickUrl;
    public ArrayList<String> flightIds;
    public ArrayList<Airline> flights;
    public RecyclerView flightRecyclerView;
    public AirlineAdapter flightAdapter;
    /**
     * Created once and never cleared. Each call of parseFlightDetails adds at most one entry, so
     * the list keeps the order of those calls, not the order of the feed.
     */
    public ArrayList<Airline> parsedFlights = new ArrayList<>();
    public SharedPreferences adPrefs;
    public TextView noResultView;
    public ProgressDialog progressDialog;

    @SuppressLint("WrongConstant")
    public void loadAircraftList(String feed) {
        flightIds = new ArrayList<>();
        flights = new ArrayList<>();
        ArrayList<Airline> modelArrayList = new ArrayList<Airline>();

        try {

            JSONObject jsonObject = new JSONObject(feed);

            JSONArray jsonArray = jsonObject.getJSONArray("aircraft");
            System.out.println("aircraft.length(====>>>>>>>>>>>>>>>>" + jsonArray.length());
            // An empty aircraft array closes the dialog and shows the no-result text, and no
            // details request is made.
            if (jsonArray.length() == 0) {
                progressDialog.dismiss();
                noResultView.setVisibility(View.VISIBLE);

            } else {
                for (int i = 0; i < jsonArray.length(); i++) {

                    Airline flight = new Airline();

                    // Each feed entry is itself a JSON array whose cell 0 holds the flight id; a
                    // non-array entry throws and lands in the catch below.
                    flight.row = jsonArray.getJSONArray(i);

                    flights.add(flight);
                    System.out.println("id============>>>>>>>>>>>" + flights.get(i).row.getString(0));
                    String id = flights.get(i).row.getString(0);

                    flightIds.add(id);
                    // clickUrl keeps only the most recently built URL, but each pass sends its own
                    // request right after building it. The requests are therefore started in feed
                    // order and complete independently. A failure part way through the loop leaves
                    // the earlier requests running while the no-result text is shown.
                    clickUrl = "https://data-live.cysatix24.com/clickhandler?flight=" + flightIds.get(i) + "&notrail=true&device=android";
                    System.out.println("Finalurl====>>>>>>>>>>>" + clickUrl);
                    // One details request per aircraft in the feed
                    Ion.with(getApplicationContext()).load(clickUrl).asString().setCallback(new AircraftListListener(this));
                }
            }
        } catch (Exception e) {
            // A feed reply that can't be read ends the loading like an empty one.
            progressDialog.dismiss();
            noResultView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds one Airline from a details reply. Android's org.json getString returns the text
     * "null" for a JSON null, which is why each value is compared with "null" and stored as N/A. A
     * missing key, or a JSON null where an object is expected, throws JSONException instead. In
     * that case this reply adds no entry, but the adapter is still rebuilt and the dialog closed
     * below.
     */
    public void parseFlightDetails(String details) {
        try {

            JSONObject jsonObject = new JSONObject(details);
            System.out.println("jsonObject====>>>>"+jsonObject);
            Airline flight = new Airline();

            JSONObject identification = jsonObject.getJSONObject("identification");
            JSONObject number = identification.getJSONObject("number");

            String query = identification.getString("id");
            String invarted = number.getString("default");
            String callsign = identification.getString("callsign");

            if (query.equals("null"))
                flight.flightId = "N/A";
            else
                flight.flightId = query;

            if (invarted.equals("null"))
                flight.flightNumber = "N/A";
            else
                flight.flightNumber = invarted;

            if (callsign.equals("null"))
                flight.callsign = "N/A";
            else
                flight.callsign = callsign;

            JSONObject status = jsonObject.getJSONObject("status");

            String generic = status.getString("text");

            if (generic.equals("null"))
                flight.status = "N/A";
            else
                flight.status = generic;

            JSONObject aircraft = jsonObject.getJSONObject("aircraft");
            JSONObject model = aircraft.getJSONObject("model");

            String codeDetails = model.getString("code");
            String text = model.getString("text");
            String registration = aircraft.getString("registration");

            if (codeDetails.equals("null"))
                flight.modelCode = "N/A";
            else
                flight.modelCode = codeDetails;

            if (text.equals("null"))
                flight.modelName = "N/A";
            else
                flight.modelName = text;

            if (registration.equals("null"))
                flight.registration = "N/A";
            else
                flight.registration = registration;

            JSONObject images = aircraft.getJSONObject("images");

            JSONArray large = images.getJSONArray("large");

            // Each large image overwrites imageUrl, so the src of the last entry is kept; an empty
            // array leaves imageUrl unset.
            for (int i = 0; i < large.length(); i++) {
                JSONObject imageobj = large.getJSONObject(i);

                String src = imageobj.getString("src");

                if (src.equals("null"))
                    flight.imageUrl = "N/A";
                else
                    flight.imageUrl = src;
            }

            JSONObject airline = jsonObject.getJSONObject("airline");
            String name = airline.getString("name");

            if (name.equals("null"))
                flight.airlineName = "N/A";
            else
                flight.airlineName = name;

            // Both origin and destination must provide code.iata and position.region.city; any of
            // these objects being absent drops the whole flight.
            JSONObject airport = jsonObject.getJSONObject("airport");
            JSONObject origin = airport.getJSONObject("origin");
            JSONObject codeOriginIata = origin.getJSONObject("code");
            String iata = codeOriginIata.getString("iata");
            if (iata.equals("null"))
                flight.originIata = "N/A";
            else
                flight.originIata = iata;

            JSONObject position = origin.getJSONObject("position");
            JSONObject region = position.getJSONObject("region");
            String city = region.getString("city");
            if (city.equals("null"))
                flight.originCity = "N/A";
            else
                flight.originCity = city;

            JSONObject destination = airport.getJSONObject("destination");
            JSONObject codeDestinationIata = destination.getJSONObject("code");
            String destinationiata = codeDestinationIata.getString("iata");
            if (destinationiata.equals("null"))
                flight.destinationIata = "N/A";
            else
                flight.destinationIata = destinationiata;

            JSONObject destinationposition = destination.getJSONObject("position");
            JSONObject destinationregion = destinationposition.getJSONObject("region");
            String destinationcity = destinationregion.getString("city");
            if (destinationcity.equals("null"))
                flight.destinationCity = "N/A";
            else
                flight.destinationCity = destinationcity;

            JSONObject time = jsonObject.getJSONObject("time");
            JSONObject scheduled = time.getJSONObject("scheduled");
            String departuredate = scheduled.getString("departure");
            String arrivaltime = scheduled.getString("arrival");

            // The scheduled and real times arrive as Unix seconds; formatTime turns them into
            // clock text such as 13:05 PM or 01:05 PM.
            if (departuredate.equals("null"))
                flight.scheduledDeparture = "N/A";
            else
                flight.scheduledDeparture = formatTime(departuredate);

            if (arrivaltime.equals("null"))
                flight.scheduledArrival = "N/A";
            else
                flight.scheduledArrival = formatTime(arrivaltime);
            JSONObject real = time.getJSONObject("real");
            String realdepature = real.getString("departure");
            String realarrival = real.getString("arrival");
            if (realdepature.equals("null"))
                flight.realDeparture = "N/A";
            else
                flight.realDeparture = formatTime(realdepature);

            if (realarrival.equals("null")) {

            } else {
                formatTime(realarrival);
            }


            JSONObject estimated = time.getJSONObject("estimated");

            String departure = estimated.getString("departure");
            String arival = estimated.getString("arrival");
            if (departure.equals("null")) {

            } else {
                formatTime(departure);
            }

            if (arival.equals("null")) {

            } else {
                formatTime(arival);
            }
            // Reached only if every lookup above succeeded, so partly filled flights never enter
            // the list.
            parsedFlights.add(flight);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("arraylist.size()===>>>>>>>>>>>>>>" + parsedFlights.size());
        // Runs after every details reply, parsed or not. A new adapter over the whole growing list
        // is set each time. The first call already dismisses the dialog while other replies may
        // still be pending.
        flightAdapter = new AirlineAdapter(this, parsedFlights, airlineCode);
        flightRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        flightRecyclerView.setAdapter(flightAdapter);

        progressDialog.dismiss();
    }
    /**
     * Multiplies by 1000 because Date takes milliseconds, and formats in the device's default time
     * zone and locale. With "HH:mm aa", 1:05 pm prints as 13:05 PM, and the 12-hour path turns
     * that into 01:05 PM. Any setting other than 12 keeps the 24-hour text.
     */
    public String formatTime(String input){
        System.out.println("ms===>>"+input);
        // Input is a Unix timestamp in seconds
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm aa");
        String dateString = simpleDateFormat.format(new Date(Long.parseLong(input) * 1000));
        Log.e("value1", dateString);
        System.out.println("PreferenceManager.getTimeStamp()========>>>>>>>>>>>>>>>"+PreferenceManager.getTimestamp());
        // The 12-hour setting parses the 24-hour text with "HH" and formats it again with "hh".
        // A parse failure returns null.
        if (PreferenceManager.getTimestamp() == 12) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm aa");
                Date date = sdf.parse(dateString);

                SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");
                String output = sdf2.format(date);
                System.out.println("outpput======>>>>>>>" + output);
                return output;
            } catch (ParseException par) {
                par.printStackTrace();
                return null;
            }
        } else {
            return dateString;
        }
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_data);
        // The white status bar and its dark icons are applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));

            View view = getWindow().getDecorView();
            // Dark icons on the white status bar set above.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        loadBannerAd((FrameLayout) findViewById(R.id.adMobView));
        loadPublisherBanner((FrameLayout) findViewById(R.id.adMobView1));
        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adPrefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        adPrefs.getInt("ads_const", 0);
        flightRecyclerView = (RecyclerView) findViewById(R.id.airlinre_list);
        noResultView = (TextView) findViewById(R.id.noresult);
        // The dialog is shown before any request. loadAircraftList closes it on an empty or
        // unreadable feed; otherwise parseFlightDetails closes it after the first details reply.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");
        progressDialog.show();
        Intent intent = getIntent();
        ArrayList<String> flightIds = (ArrayList<String>) intent.getSerializableExtra("Arraylist");
        airlineCode = getIntent().getStringExtra("Code");
        icaoCode = getIntent().getStringExtra("ICAO");
        // The feed is filtered by the ICAO extra, not by the Code extra; airlineCode only reaches
        // the adapter.
        dataUrl = "https://data-live.cysatix24.com/zones/fcgi/feed.js?array=1&faa=1&airline=" + icaoCode;
        Log.d("3333 activity flightid", "" + icaoCode);
        dataUrl = dataUrl + "&flags=0x1FFFF";
        Log.d("3333 activity ", "" + dataUrl);
        System.out.println("dataurl=====>>>>>>>>>>" + dataUrl);

        // Only starts the request, so onCreate returns with the dialog still showing and the list
        // empty until replies arrive.
        Ion.with(getApplicationContext()).load(dataUrl).asString().setCallback(new FlightFeedListener(this));

    }
}
