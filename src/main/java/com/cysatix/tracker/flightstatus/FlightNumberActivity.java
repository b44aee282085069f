/*
 * Shows the flights found for the flight number passed in the launching intent under "fnumber".
 * onCreate sets up the screen and ads, shows a progress dialog, binds an adapter over two empty
 * lists and starts an asynchronous Ion request, whose string result goes to a FlightListCallback
 * built with this activity. loadFlights turns such a response into one Flight per data entry and
 * one image entry per aircraftImages entry, pads the images up to the flight count, installs a new
 * FlightAdapter and dismisses the dialog opened in onCreate. formatDate and formatTime turn
 * Unix-second strings into display text, and formatTime also reads
 * PreferenceManager.getTimestamp() to choose a 12-hour form.
 */
package com.cysatix.tracker.flightstatus;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.ion.Ion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdActivity;
import unnamed.Flight;
import unnamed.FlightAdapter;
import unnamed.FlightListCallback;

/**
 * Banner loading comes from AdActivity through loadBannerAd and loadPublisherBanner; the rest of
 * the screen is built here.
 */
public class FlightNumberActivity extends AdActivity {

    /**
     * Written by formatTime only on its 12-hour path, and returned from there; it is reset to null
     * on every such call.
     */
    public String formattedTime;
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public TextView flightNameView;
    public FlightAdapter adapter;
    /**
     * Flight list shown by the adapter; loadFlights replaces it with a new list instead of
     * clearing it.
     */
    public ArrayList<Flight> flights;
    /**
     * Image entries handed to the adapter with flights; after loadFlights it holds at least as
     * many entries as flights.
     */
    public ArrayList<Flight> images;
    /**
     * Flight count minus image count from the last loadFlights run; it can be negative when there
     * are more image entries.
     */
    public int difference;
    /**
     * Scratch Flight reused by loadFlights while it builds image entries; it keeps only the last
     * one built.
     */
    public Flight flightInfo1;
    public SharedPreferences prefs;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_number);

        // The white status bar is set only from API 21. The light-status-bar flag, which asks for
        // dark icons, takes effect only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        FrameLayout adMobView = findViewById(R.id.adMobView);
        loadBannerAd(adMobView);
        FrameLayout adMobView1 = findViewById(R.id.adMobView1);
        loadPublisherBanner(adMobView1);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        recyclerView = findViewById(R.id.rvConstraintTools1);
        // The stored ads_const value is read, but the result is discarded.
        prefs = getSharedPreferences("pref_ads",
                    Context.MODE_PRIVATE);
        prefs.getInt("ads_const", 0);
        Intent intent = getIntent();
        // A missing extra gives null, so both the title and the query then contain the text "null"
        // through string concatenation.
        String flight = intent.getStringExtra("fnumber");
        flights = new ArrayList<>();
        images = new ArrayList<>();
        flightNameView = findViewById(R.id.flightname);
        flightNameView.setText("" + flight);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");
        progressDialog.setTitle("Please Wait....");
        // The dialog stays up until loadFlights dismisses it.
        progressDialog.show();
        // This first adapter wraps the empty lists. loadFlights assigns new list objects later, so
        // this adapter never sees the parsed flights, and a fresh adapter is installed there
        // instead.
        adapter = new FlightAdapter(this, flights, images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FlightNumberActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager1);

        // The flight number is put into the query unencoded, with page 0 and limit 100 fixed, so
        // at most one page of results is asked for.
        String url = "https://api.cysatix24.com/common/v1/flight/list.json?query=" + flight + "&fetchBy=flightstatus&page=0&limit=100&timestamp=0&device=android";
        Ion.with(getApplicationContext()).load(url).asString().setCallback(new FlightListCallback(this));
    }

    /**
     * Maps a two-digit month "01" to "12" to its label, e.g. "02" gives "Feb". Any other text
     * returns null, and a null argument throws a NullPointerException at the first equals.
     */
    public String monthName(String month) {

        if (month.equals("01")) {
            return "January";
        } else if (month.equals("02")) {
            return "Feb";
        } else if (month.equals("03")) {
            return "March";
        } else if (month.equals("04")) {
            return "April";
        } else if (month.equals("05")) {
            return "May";
        } else if (month.equals("06")) {
            return "June";
        } else if (month.equals("07")) {
            return "July";
        } else if (month.equals("08")) {
            return "Aug";
        } else if (month.equals("09")) {
            return "Sep";
        } else if (month.equals("10")) {
            return "Octo";
        } else if (month.equals("11")) {
            return "Nov";
        } else if (month.equals("12")) {
            return "Dec";
        } else {
            return null;
        }

    }

    /**
     * Rebuilds both lists from one flight-list response and swaps in a fresh adapter. A flight
     * that fails to parse is only logged and left out, so the other flights are still shown, and
     * the progress dialog is dismissed either way.
     */
    public void loadFlights(String response) {

        // Fresh lists are created on every call, so a repeated response replaces the earlier
        // entries instead of adding to them.
        flights = new ArrayList<>();
        images = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If result, request, response, data or aircraftImages is missing, getJSONObject or
            // getJSONArray throws and the outer catch is reached with both lists still empty, so
            // the padding, the new adapter and the dismissal then run over an empty list.
            JSONObject result = jsonObject.getJSONObject("result");
            Log.e("result=====>>>>>>>", String.valueOf(result));
            JSONObject res = result.getJSONObject("request");
            JSONObject response1 = result.getJSONObject("response");
            Log.e("request=====>>>>>>>", String.valueOf(res));
            JSONArray arrayData = response1.getJSONArray("data");
            JSONArray aircraftImages = response1.getJSONArray("aircraftImages");
            Log.e("data=====>>>>>>>", String.valueOf(arrayData));
            Log.e("data.length=====>>>>>>>", String.valueOf(arrayData.length()));

            Log.e("aircraftImages", String.valueOf(aircraftImages));

            Log.e("aircraftImages.length()", String.valueOf(aircraftImages.length()));

            for (int i = 0; i < arrayData.length(); i++) {
                // The Flight is created before the try, but it is added only after every field has
                // been read without an exception.
                Flight flightInfo = new Flight();
                try {

                JSONObject dataObject = arrayData.getJSONObject(i);
                System.out.println("data=====>>>>>>>>>>>>>>>>" + arrayData);
                JSONObject identification = dataObject.getJSONObject("identification");
                // On org.json, getString returns the text "null" for a JSON null, so each field
                // compares against that string and stores "N/A". The status is the exception and
                // gets an empty string.
                String call = identification.getString("callsign");
                if (call.equals("null")) {
                    flightInfo.setCallsign("N/A");
                } else {
                    flightInfo.setCallsign(call);
                }

                Log.e("callsign=====>>>>>>>", call);


                JSONObject statusobject = dataObject.getJSONObject("status");
                String status = statusobject.getString("text");


                if (status.equals("null")) {
                    flightInfo.setStatus("");
                } else {
                    flightInfo.setStatus(status);
                }
                JSONObject jsonObjectAircraft = dataObject.getJSONObject("aircraft");

                JSONObject jsonObjectModel = jsonObjectAircraft.getJSONObject("model");
                String code = jsonObjectModel.getString("code");
                String name = jsonObjectModel.getString("text");
                String registration = jsonObjectAircraft.getString("registration");
                if (code.equals("null")) {
                    flightInfo.setModelCode("N/A");
                } else {
                    flightInfo.setModelCode(code);
                }
                if (name.equals("null")) {
                    flightInfo.setModelName("N/A");
                } else {
                    flightInfo.setModelName(name);
                }
                if (registration.equals("null")) {
                    flightInfo.setRegistration("N/A");
                } else {
                    flightInfo.setRegistration(registration);
                }

                JSONObject airlineobject = dataObject.getJSONObject("airline");
                String airline = airlineobject.getString("name");


                if (airline.equals("null")) {
                    flightInfo.setAirline("N/A");
                } else {
                    flightInfo.setAirline(airline);
                }

                JSONObject airportobject = dataObject.getJSONObject("airport");
                JSONObject originobject = airportobject.getJSONObject("origin");
                JSONObject codeobject = originobject.getJSONObject("code");
                String iata = codeobject.getString("iata");


                if (iata.equals("null")) {
                    flightInfo.setOriginCode("N/A");
                } else {
                    flightInfo.setOriginCode(iata);
                }

                JSONObject positionobject = originobject.getJSONObject("position");
                JSONObject regionobject = positionobject.getJSONObject("region");
                String city = regionobject.getString("city");
                city.equals("null");

                JSONObject destinationobject = airportobject.getJSONObject("destination");
                JSONObject codeobject1 = destinationobject.getJSONObject("code");
                String iata1 = codeobject1.getString("iata");
                if (iata1.equals("null")) {
                    flightInfo.setDestinationCode("N/A");
                } else {
                    flightInfo.setDestinationCode(iata1);
                }

                JSONObject positionobject1 = destinationobject.getJSONObject("position");
                JSONObject regionobject1 = positionobject1.getJSONObject("region");
                String city1 = regionobject1.getString("city");
                city1.equals("null");

                JSONObject timeobject = dataObject.getJSONObject("time");

                JSONObject schedule = timeobject.getJSONObject("scheduled");
                String scheduled_departure = schedule.getString("departure");
                String scheduled_arrival = schedule.getString("arrival");

                // The ternary keeps formatDate from being called with "null", which Long.parseLong
                // would reject.
                System.out.println("scheduled_departure=======>>>>>>>>>>>>>>" + scheduled_departure + "dd/mm==>>>>>>" + (scheduled_departure.equals("null") ? "N/A" : formatDate(scheduled_departure)));


                // When the departure is null, only the date becomes "N/A" and the departure time
                // setter is never called. A non-numeric timestamp makes formatDate or formatTime
                // throw NumberFormatException, and the inner catch then drops the whole flight.
                if (scheduled_departure.equals("null")) {
                    flightInfo.setScheduledDepartureDate("N/A");
                } else {
                    flightInfo.setScheduledDepartureDate(formatDate(scheduled_departure));

                    flightInfo.setScheduledDepartureTime(formatTime(scheduled_departure));
                }


                if (scheduled_arrival.equals("null")) {
                    flightInfo.setScheduledArrivalTime("N/A");
                } else {
                    flightInfo.setScheduledArrivalTime(formatTime(scheduled_arrival));
                }

                JSONObject realobject = timeobject.getJSONObject("real");
                String real_departure = realobject.getString("departure");
                String real_arrival = realobject.getString("arrival");


                if (real_departure.equals("null")) {
                    flightInfo.setRealDepartureTime("N/A");
                } else {
                    flightInfo.setRealDepartureTime(formatTime(real_departure));
                }

                if (!real_arrival.equals("null")) {
                    String realarrivaltime = formatTime(real_arrival);
                }
                JSONObject estimatedobject = timeobject.getJSONObject("real");
                String estimated_departure = estimatedobject.getString("departure");
                String estimated_arrival = estimatedobject.getString("arrival");

                if (!estimated_departure.equals("null")) {
                    String estimateddeparturetime = formatTime(estimated_departure);
                }
                if (!estimated_arrival.equals("null")) {
                    String estimatedarrivaltime = formatTime(estimated_arrival);

                }
                } catch (Exception e) {
                    // An incomplete flight is left out; the other flights and the images are
                    // still read.
                    e.printStackTrace();
                    continue;
                }
                // Reached only when the inner try finished, because the catch ends with continue.
                flights.add(flightInfo);
                System.out.println("arraylist.size()=======>>>>>>>>>>>>>>>" + flights.get(flights.size() - 1).getScheduledDepartureDate());
            }


            // Each aircraftImages element adds one entry: the placeholder when images or
            // images.large is missing or null, else the last src of images.large (none for an
            // empty array). This list may still be longer or shorter than the flight list.
            for (int j = 0; j < aircraftImages.length(); j++) {
                    flightInfo1 = new Flight();
                    JSONObject aircraft1 = aircraftImages.getJSONObject(j);
                    boolean isNullExist = aircraft1.optJSONObject("images") == null || aircraft1.getJSONObject("images").isNull("large");
                    if (isNullExist) {
                        flightInfo1.setImageUrl("https://cdn.jetphotos.com/640/5/68414_1545395640.jpg?v=0");
                        images.add(flightInfo1);
                    } else {
                        JSONObject jsonobjectimages = aircraft1.getJSONObject("images");
                        JSONArray largeImages = jsonobjectimages.getJSONArray("large");
                        for (int k = 0; k < largeImages.length(); k++) {
                            JSONObject getSrc = largeImages.getJSONObject(k);
                            String imageUrl = getSrc.getString("src");
                            // A src that is JSON null stores an empty string, not the placeholder
                            // used for a missing images.large.
                            if (imageUrl.equals("null")) {
                                flightInfo1.setImageUrl("");
                            } else {
                                flightInfo1.setImageUrl(imageUrl);
                            }
                        }
                        images.add(flightInfo1);
                    }

            }
        } catch (Exception e) {
            // An image entry that is not an object, or a large value that is not an array, stops
            // the image loop here. Flights and images already added are kept, and the padding
            // below fills in the gap.
            e.printStackTrace();
        }
        System.out.println("arraylist.size()===>>>>>>>>>" + flights.size());
        System.out.println("arraylist1.size()===>>>>>>>>>" + images.size());

        // For example, 5 flights and 3 image entries give 2, so two placeholders are added. With 3
        // flights and 5 image entries the result is -2, and neither list changes.
        difference = flights.size() - images.size();
        System.out.println("different===>>>>>>>>>" + difference);
        // Pad the image list with placeholders so every flight has an image entry.
        if (flights.size() > images.size()) {
            System.out.println("different=========>>>>>>" + difference);
            for (int p = 0; p < difference; p++) {
                System.out.println("i==>>>>>>>>>>>>>>" + p);
                flightInfo1 = new Flight();
                flightInfo1.setImageUrl("https://cdn.jetphotos.com/640/5/68414_1545395640.jpg?v=0");

                images.add(flightInfo1);
            }
        }

        // A new adapter is needed because flights and images now point to the lists built in this
        // call.
        adapter = new FlightAdapter(this, flights, images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FlightNumberActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager1);
        // Reached after both success and failure, since every exception above is caught.
        progressDialog.dismiss();
    }

    /**
     * Takes Unix time in seconds as a decimal string and multiplies it by 1000 for Date. Both
     * patterns use the default locale and time zone. For example, "86400" in a UTC zone gives day
     * "02" and month "01", so the result is "January 02".
     */
    public String formatDate(String seconds) {
        System.out.println("ms===>>" + seconds);
        // A non-numeric string throws NumberFormatException here, which is why callers test for
        // "null" before calling.
        Long convertTime = Long.parseLong(seconds);
        Long convertTimeMillis = convertTime * (1000);
        SimpleDateFormat sdfdd = new SimpleDateFormat("dd");
        String convertTimedd = sdfdd.format(new Date(convertTimeMillis));
        SimpleDateFormat sdfmm = new SimpleDateFormat("MM");
        // MM always yields a two-digit month from "01" to "12", so monthName never takes its null
        // branch from this call.
        String convertTimemm = sdfmm.format(new Date(convertTimeMillis));
        String value = monthName(convertTimemm);
        Log.e("value1", convertTimedd + "/" + value);
        // The result puts the month label first, while the log line shows day then month.
        return value + " " + convertTimedd;

    }

    /**
     * Takes Unix seconds as a string, like formatDate, and first renders them as HH:mm:ss with an
     * AM/PM marker in the default zone. For example, "140400" in a UTC zone gives "15:00:00 PM".
     */
    public String formatTime(String s) {
        System.out.println("ms===>>" + s);
        Long convertTime = Long.parseLong(s);
        Long convertTimeMillis = convertTime * (1000);
        SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm:ss aa");
        String convertTimeTime = sdftime.format(new Date(convertTimeMillis));
        Log.e("value1", convertTimeTime);

        System.out.println("PreferenceManager.getTimeStamp()=====>>>>>>>>>>>>>" + PreferenceManager.getTimestamp());

        // The conversion runs only when the stored time-format preference is exactly 12. Any other
        // value returns the "HH" string unchanged. The 24-hour text is read with HH and written
        // with hh.
        if (PreferenceManager.getTimestamp() != 12) {
            return convertTimeTime;
        } else {
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("hh:mm:ss aa");
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm:ss aa");
            // Resetting the field makes a failed parse return null instead of the result from an
            // earlier call.
            formattedTime = null;
            try {
                Date _24HourDt = _24HourSDF.parse(convertTimeTime);
                formattedTime = _12HourSDF.format(_24HourDt);
                System.out.println("outpput======>>>>>>>" + formattedTime);
            } catch (ParseException e) {
                // On a ParseException the method returns null, and the caller stores that null as
                // the time.
                e.printStackTrace();
            }
            return formattedTime;
        }

    }

    @Override
    public void onBackPressed() {
        // The dispatcher runs any registered back callbacks first. finish() then closes the
        // activity even if one of them consumed the event.
        getOnBackPressedDispatcher().onBackPressed();

        finish();


    }
}
