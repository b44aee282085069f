/*
 * Lists the airports of the country named by the "CountryName" intent extra, taken from a bundled
 * JSON asset. onCreate loads the banners, shows a progress dialog and starts LoadAirportsTask,
 * which parses every airport into allAirports off the main thread. Its onPostExecute starts
 * DisplayAirportsTask, which filters allAirports into countryAirports in the background. On
 * completion it binds the result to the RecyclerView and dismisses the dialog. The chain fixes the
 * order: filtering reads the list that parsing fills, and both tasks share these fields.
 */
package com.cysatix.tracker.flightstatus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdActivity;
import unnamed.AirportAdapter;
import unnamed.Airport;
import unnamed.CountryAirport;

public class CountryAirportsActivity extends AdActivity {
    /**
     * Created empty in onCreate before any task starts; filterAirports appends to it and
     * DisplayAirportsTask hands it to the adapter.
     */
    public ArrayList<CountryAirport> countryAirports;
    /**
     * Static, so it is shared by all instances; the one dismissed is whichever dialog the latest
     * onCreate assigned.
     */
    public static ProgressDialog progressDialog;
    public RecyclerView airportsView;
    public String countryName;
    public TextView emptyView;
    public ArrayList<Airport> allAirports;
    public AirportAdapter airportAdapter;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_airports);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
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
        prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        prefs.getInt("ads_const", 0);
        countryAirports = new ArrayList<CountryAirport>();
        airportsView = (RecyclerView) findViewById(R.id.finalairport);
        emptyView = (TextView) findViewById(R.id.noitem);
        Intent i = getIntent();
        // Compared with exact equals in filterAirports, so any case or spacing difference gives no
        // match, and a missing extra (null) matches nothing.
        countryName = i.getStringExtra("CountryName");
        progressDialog = new ProgressDialog(CountryAirportsActivity.this);
        progressDialog.setMessage("loading");
        // Not cancelable, so the screen stays blocked until DisplayAirportsTask's onPostExecute
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        LoadAirportsTask task = new LoadAirportsTask();
        task.execute();
    }

    /**
     * Runs on a background thread and assumes LoadAirportsTask has already filled allAirports.
     * City, name and code become "" when they are the text "null" or empty; icao is only checked
     * for empty, and lat and lon are copied unchanged. For example, an entry with city "null" and
     * code "ABC" yields city "" and code "ABC".
     */
    public void filterAirports() {
        for (int j = 0; j < allAirports.size(); j++) {
            if (allAirports.get(j).country.equals(countryName)) {
                String city = allAirports.get(j).city;
                String airportName = allAirports.get(j).name;
                String code = allAirports.get(j).code;
                String icao = allAirports.get(j).icao;
                String lat = allAirports.get(j).lat;
                String lon = allAirports.get(j).lon;
                CountryAirport airport = new CountryAirport();
                // Android's JSONObject.getString turns a JSON null into the text "null", so that
                // literal is treated like a missing value here.
                if (!city.equals("null") && !city.equals("")) {
                    airport.city = city;
                } else {
                    airport.city = "";
                }
                if (!airportName.equals("null") && !airportName.equals("")) {
                    airport.name = airportName;
                } else {
                    airport.name = "";
                }
                if (!code.equals("null") && !code.equals("")) {
                    airport.code = code;
                } else {
                    airport.code = "";
                }
                if (icao.equals("")) {
                    airport.icao = "";
                } else {
                    airport.icao = icao;
                }
                airport.lat = lat;
                airport.lon = lon;
                countryAirports.add(airport);
                System.out.println("getCity(===>>>>>>>>>>>>>>>>" + airport.city);
            }
        }
    }

    public class LoadAirportsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                allAirports = new ArrayList<Airport>();
                String jsonData = readAirportsFile();
                JSONArray jArray = new JSONArray(jsonData);
                System.out.println("jArray.length()" + jArray.length());
                for (int i = 0; i < jArray.length(); i++) {
                    Airport airport = new Airport();
                    JSONObject json_data = jArray.getJSONObject(i);
                    String id = json_data.getString("code");
                    String lat = json_data.getString("lat");
                    String lon = json_data.getString("lon");
                    String name = json_data.getString("name");
                    String city = json_data.getString("city");
                    String state = json_data.getString("state");
                    String country = json_data.getString("country");
                    String woeid = json_data.getString("woeid");
                    String tz = json_data.getString("tz");
                    String phone = json_data.getString("phone");
                    String type = json_data.getString("type");
                    String email = json_data.getString("email");
                    String url = json_data.getString("url");
                    String runway_length = json_data.getString("runway_length");
                    String elev = json_data.getString("elev");
                    String icao = json_data.getString("icao");
                    String direct_flights = json_data.getString("direct_flights");
                    String carriers = json_data.getString("carriers");
                    airport.code = id;
                    airport.lat = lat;
                    airport.lon = lon;
                    airport.name = name;
                    airport.city = city;
                    if (!state.equals("")) {
                        if (!state.equals("null")) {

                        }
                    }
                    // A country of "null" is stored as "", so it can match only an empty
                    // countryName later.
                    if (country.equals("null")) {
                        airport.setCountry("");
                    } else {
                        airport.setCountry(country);

                    }
                    if (!tz.equals("")) {


                    }
                    if (!phone.equals("")) {


                    }
                    if (!email.equals("")) {


                    }
                    if (!url.equals("")) {


                    }
                    if (!runway_length.equals("null")) {


                    }
                    if (!elev.equals(null)) {


                    }
                    if (icao.equals("")) {
                        airport.setIcao("");
                    } else {
                        airport.setIcao(icao);
                    }
                    allAirports.add(airport);
                }
                System.out.println("Countrydata.size()=====>>>>>>>>>>" + allAirports.size());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Started here rather than in onCreate because onPostExecute runs only after parsing
            // has finished, so filtering sees the complete allAirports.
            DisplayAirportsTask task = new DisplayAirportsTask();
            task.execute();
        }
    }

    public class DisplayAirportsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            filterAirports();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread. The empty view is shown only when no airport matched, and the
            // dialog is dismissed in either case.
            System.out.println("finalAirportData.size()=====>>>>>>>>>>>>>>" + countryAirports.size());

            airportAdapter = new AirportAdapter(CountryAirportsActivity.this, countryAirports);
            airportsView.setLayoutManager(new LinearLayoutManager(CountryAirportsActivity.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            airportsView.setAdapter(airportAdapter);
            if (countryAirports.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            progressDialog.dismiss();
        }
    }

    /**
     * Reads the whole airports.json asset into one buffer sized by available() and decodes it as
     * UTF-8. If opening or reading fails, it prints the trace and returns null.
     */
    public String readAirportsFile() {
        String json = null;
        try {
            InputStream is = getAssets().open("airports.json");
            System.out.println("is======>>>>>>>>>>>>>>>>>" + is);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            System.out.println("json====>>>>>>>>>>" + json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Runs the dispatcher's back handling, then finishes explicitly; the back arrow click ends
     * here as well.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }
}
