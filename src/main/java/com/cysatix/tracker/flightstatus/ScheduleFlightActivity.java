/*
 * Shows the schedule for one flight number. onCreate reads the url and flightId extras, shows a
 * loading dialog and fetches the url as text through Ion, handing this activity to a
 * ScheduleCallback. loadFlights turns a JSON body into two lists kept side by side by index:
 * flights in departures and pictures in aircraftImages. It then pads the picture list, gives both
 * lists to a FlightAdapter on the RecyclerView and closes the dialog. formatDate, formatTime and
 * monthName turn epoch-second strings into the shown text, and formatTime follows the 12/24-hour
 * setting that SettingActivity toggles. loadFlights uses flightList and loadingDialog, so it can
 * only run after onCreate has set them.
 */
package com.cysatix.tracker.flightstatus;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import unnamed.Flight;
import unnamed.ScheduleCallback;
import unnamed.FlightAdapter;
import unnamed.AdActivity;

public class ScheduleFlightActivity extends AdActivity {
    public RecyclerView flightList;
    public FlightAdapter adapter;
    public SharedPreferences prefs;
    /**
     * The two lists are used side by side: the flight at index i is shown with the picture at
     * index i, so loadFlights pads aircraftImages to at least the length of departures.
     */
    public ArrayList<Flight> departures, aircraftImages;
    /**
     * Scratch slot for building each picture entry; it gets a new Flight every time, so no two
     * list entries share one object.
     */
    public Flight currentFlight;
    public String url;
    public String flightId;
    public TextView flightName;
    public ProgressDialog loadingDialog;
    /**
     * departures.size() minus aircraftImages.size() from the last load, measured before padding;
     * it is negative when there were more picture entries than flights.
     */
    public int sizeDifference;
    /**
     * Rebuilds both lists from scratch, so a second call replaces the shown rows rather than
     * adding to them. The body must hold result.request, result.response.data and
     * result.response.aircraftImages; if one is missing, parsing stops, but the adapter is still
     * set with whatever was read and the dialog is still dismissed.
     */
    public void loadFlights(String body) {

        departures = new ArrayList<>();
        aircraftImages = new ArrayList<>();

        // A flight with a missing key or wrong type is left out and the others are still read;
        // a failure outside the flights ends parsing at that point.
        try {
            JSONObject jsonObject=new JSONObject(body);
            JSONObject result = jsonObject.getJSONObject("result");
            Log.e("result=====>>>>>>>" , String.valueOf(result));
            JSONObject request = result.getJSONObject("request");
            JSONObject response = result.getJSONObject("response");
            Log.e("request=====>>>>>>>" , String.valueOf(request));
            JSONArray data=response.getJSONArray("data");
                    JSONArray imageData=response.getJSONArray("aircraftImages");

            Log.e("data=====>>>>>>>" , String.valueOf(data));
            Log.e("data.length=====>>>>>>>" , String.valueOf(data.length()));
            Log.e("aircraftImages" , String.valueOf(imageData));
            Log.e("aircraftImages.length()" , String.valueOf(imageData.length()));

            // Each entry of data becomes one Flight. The getJSONObject/getString lookups
            // throw when a key is absent, and that incomplete entry is left out.
            for (int k=0;k<data.length();k++) {



                Flight flight = new Flight();
                try {
                JSONObject jsonObject2 = data.getJSONObject(k);

                System.out.println("data=====>>>>>>>>>>>>>>>>" + data);

                String callsign = jsonObject2.getJSONObject("identification").getString("callsign");
                // org.json's getString returns a JSON null as the text "null", so each field is
                // compared with that string and given a fallback instead.
                if(callsign.equals("null"))
                {
                    flight.callsign = "N/A";
                }
                else
                {
                    flight.callsign = callsign;
                }
                Log.e("callsign=====>>>>>>>" , String.valueOf(callsign));
                        String text = jsonObject2.getJSONObject("status").getString("text");
                if(text.equals("null"))
                {
                    flight.text = "";
                }
                else
                {
                    flight.text = text;
                }

                JSONObject airlineObject=jsonObject2.getJSONObject("aircraft");
                JSONObject aircraft_model=airlineObject.getJSONObject("model");
                String code=aircraft_model.getString("code");
                        String modelText=aircraft_model.getString("text");
                String registration=airlineObject.getString("registration");
                if(code.equals("null"))
                {
                    flight.aircraftCode = "N/A";
                }
                else
                {
                    flight.aircraftCode = code;
                }
                if(modelText.equals("null"))
                {
                    flight.modelText = "N/A";
                }
                else
                {
                    flight.modelText = modelText;
                }
                if(registration.equals("null"))
                {
                    flight.registration = "N/A";
                }
                else
                {
                    flight.registration = registration;
                }
                JSONObject airline=jsonObject2.getJSONObject("airline");
                String airlineName=airline.getString("name");
                if(airlineName.equals("null"))
                {
                    flight.airline = "N/A";
                }
                else
                {
                    flight.airline = airlineName;
                }
                JSONObject airport=jsonObject2.getJSONObject("airport");
                JSONObject origin=airport.getJSONObject("origin");
                JSONObject code1=origin.getJSONObject("code");
                String iata=code1.getString("iata");
                if(iata.equals("null"))
                {
                    flight.flightDepartureFrom = "N/A";
                }
                else
                {
                    flight.flightDepartureFrom = iata;
                }
                JSONObject position=origin.getJSONObject("position");
                JSONObject region=position.getJSONObject("region");
                String city=region.getString("city");
                city.equals("null");

                JSONObject destination=airport.getJSONObject("destination");
                JSONObject code2=destination.getJSONObject("code");
                String iata2=code2.getString("iata");
                if(iata2.equals("null"))
                {
                    flight.flightDestinationTo = "N/A";
                }
                else
                {
                    flight.flightDestinationTo = iata2;
                }
                JSONObject position2=destination.getJSONObject("position");
                JSONObject region2=position2.getJSONObject("region");
                String city2=region2.getString("city");
                city2.equals("null");

                        // Times arrive as strings of epoch seconds; a non-numeric one makes
                        // Long.parseLong throw inside formatDate or formatTime, and the catch
                        // below then skips this flight.
                        JSONObject time=jsonObject2.getJSONObject("time");
                JSONObject scheduled=time.getJSONObject("scheduled");
                String departure=scheduled.getString("departure");
                String arrival=scheduled.getString("arrival");
                System.out.println("scheduled_departure=======>>>>>>>>>>>>>>" + departure + "dd/mm==>>>>>>" + (departure.equals("null") ? "N/A" : formatDate(departure)));
                // A null scheduled departure sets only the date to N/A; gateDeparture is not
                // assigned in that case.
                if(departure.equals("null"))
                {
                    flight.scheduleDepartureDate = "N/A";
                }
                else
                {
                    flight.scheduleDepartureDate = formatDate(departure);
                    flight.gateDeparture = formatTime(departure);
                }
                if(arrival.equals("null"))
                {
                    flight.scheduleDepartureTime = "N/A";
                }
                else
                {
                    flight.scheduleDepartureTime = formatTime(arrival);
                }
                JSONObject real=time.getJSONObject("real");
                String real_departure=real.getString("departure");
                String real_arrival=real.getString("arrival");
                if(real_departure.equals("null"))
                {
                    flight.takeOffTime = "N/A";
                }
                else
                {
                    flight.takeOffTime = formatTime(real_departure);
                }
                if(!real_arrival.equals("null"))
                {
                    formatTime(real_arrival);
                }
                JSONObject estimated=time.getJSONObject("real");
                String estimated_departure=estimated.getString("departure");
                String estimated_arrival=estimated.getString("arrival");
                if(!estimated_departure.equals("null"))
                {
                    formatTime(estimated_departure);
                }
                if(!estimated_arrival.equals("null"))
                {
                    formatTime(estimated_arrival);
                }
                } catch (Exception e) {
                    e.printStackTrace();
                    continue;
                }

                // Reached only when every lookup and conversion above succeeded for this entry.
                departures.add(flight);
                System.out.println("arraylist.size()=======>>>>>>>>>>>>>>>" + departures.get(departures.size() - 1).scheduleDepartureDate);


            }

            // No key links a picture entry to a flight, so the order of this array alone decides
            // which flight each picture is shown with.
            for (int j = 0; j < imageData.length(); j++){
            currentFlight =new Flight();
            JSONObject jsonObject3=imageData.getJSONObject(j);
            // An entry whose images or images.large is missing or null gets the fixed placeholder
            // URL instead of its images.
            if (jsonObject3.optJSONObject("images") == null || jsonObject3.getJSONObject("images").isNull("large")){
                currentFlight.aircraftThumbnailUrl = "https://cdn.jetphotos.com/640/5/68414_1545395640.jpg?v=0";
                aircraftImages.add(currentFlight);
            }
            else
            {
            JSONObject large = jsonObject3.getJSONObject("images");
                JSONArray jsonArray2;
                jsonArray2 = large.getJSONArray("large");
                // One entry per aircraft, with the last large image; an empty array leaves it
                // without a picture, so the entries still line up.
                for(int k=0;k<jsonArray2.length();k++)
                {
                    JSONObject jsonObject4=jsonArray2.getJSONObject(k);
                    String src= jsonObject4.getString("src");
                    if (src.equals("null")) {
                        // A null src gives an empty URL, not the placeholder.
                        currentFlight.aircraftThumbnailUrl = "";
                    }
                    else {
                        currentFlight.aircraftThumbnailUrl = src;

                    }

                }
                    aircraftImages.add(currentFlight);
                }


        }
        }catch (Exception e) {
            e.printStackTrace();

        }

            System.out.println("arraylist.size()===>>>>>>>>>" + departures.size());
            System.out.println("arraylist1.size()===>>>>>>>>>" + aircraftImages.size());
            System.out.println("different===>>>>>>>>>" + (departures.size()-aircraftImages.size()));

            // pad the image list with placeholder entries so every flight has one
            sizeDifference=departures.size()-aircraftImages.size();
            // Example: 5 flights and 3 picture entries give sizeDifference 2, so two placeholders
            // are appended and both lists hold 5. With more picture entries than flights, nothing
            // is added.
            if (departures.size() > aircraftImages.size())
            {
                System.out.println("different=========>>>>>>" + sizeDifference);
                for (int l = 0; l < sizeDifference; l++) {
                    System.out.println("i==>>>>>>>>>>>>>>" + l);
                    currentFlight = new Flight();
                    currentFlight.aircraftThumbnailUrl = "https://cdn.jetphotos.com/640/5/68414_1545395640.jpg?v=0";
                    aircraftImages.add(currentFlight);
                }


            }

        // The adapter receives both lists and reads them by the same position.
        adapter = new FlightAdapter(ScheduleFlightActivity.this,departures,aircraftImages);
        flightList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        flightList.setAdapter(adapter);


        flightList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // Closes the dialog that onCreate opened before the request, whether or not parsing
        // succeeded.
        loadingDialog.dismiss();

    }

    /**
     * Holds the last 12-hour result of formatTime; it is set to null before each conversion, so a
     * failed parse returns null.
     */
    public String convertedTime;
    /**
     * Treats value as seconds since the epoch (times 1000 for Date's milliseconds) and formats it
     * in the device's default time zone as a month label and a two-digit day. For example, a
     * moment on 5 February gives "Feb 05".
     */
    public String formatDate(String value) {
        System.out.println("ms===>>" + value);
        long mili = 1000L * Long.parseLong(value);
        SimpleDateFormat formatterDD = new SimpleDateFormat("dd");
        SimpleDateFormat formatterMM = new SimpleDateFormat("MM");
        String dd = formatterDD.format(new Date(mili));
        String mm = formatterMM.format(new Date(mili));
        Log.e("value1", dd + "/" + monthName(mm));
        return monthName(mm) + " " + dd ;
    }

    /**
     * Takes the same epoch-second input as formatDate and returns hours, minutes, seconds and the
     * AM/PM marker in the default time zone. With the 24-hour HH pattern, a moment at 14:05:09
     * prints as "14:05:09 PM" in an English locale, and that is returned unless the setting is 12.
     */
    public String formatTime(String value) {
        System.out.println("ms===>>" + value);
        long mili = 1000L * Long.parseLong(value);
        SimpleDateFormat formatterHHmm = new SimpleDateFormat("HH:mm:ss aa");
        String hhmm = formatterHHmm.format(new Date(mili));
        Log.e("value1", "" + hhmm);
        System.out.println("PreferenceManager.getTimeStamp()=====>>>>>>>>>>>>>" + PreferenceManager.getTimestamp());
        // When the setting is 12, the 24-hour text is parsed with HH and printed with the 12-hour
        // hh pattern. A ParseException returns null.
        if (PreferenceManager.getTimestamp() == 12) {

            SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss aa");
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa");
            convertedTime = null;
            try {
                convertedTime = outputFormat.format(inputFormat.parse(hhmm));
                System.out.println("outpput======>>>>>>>" + convertedTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertedTime;
        }
        return hhmm;
    }

    /**
     * Maps a two-digit month string to the label that formatDate shows; any other input returns
     * null, which formatDate's concatenation would print as "null".
     */
    public String monthName(String value1) {
        if (value1.equals("01")) {
            return "January";
        } else if (value1.equals("02")) {
            return "Feb";
        } else if (value1.equals("03")) {
            return "March";
        } else if (value1.equals("04")) {
            return "April";
        } else if (value1.equals("05")) {
            return "May";
        } else if (value1.equals("06")) {
            return "June";
        } else if (value1.equals("07")) {
            return "July";
        } else if (value1.equals("08")) {
            return "Aug";
        } else if (value1.equals("09")) {
            return "Sep";
        } else if (value1.equals("10")) {
            return "Octo";
        } else if (value1.equals("11")) {
            return "Nov";
        } else if (value1.equals("12")) {
            return "Dec";
        } else return null;
    }


    /**
     * Passes the press to the registered back callbacks, then finishes the activity explicitly.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_flight);

        // On API 21 and later, draws a white status bar and sets the light-status-bar flag so its
        // icons appear dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        loadBannerAd(findViewById(R.id.adMobView));
        loadPublisherBanner(findViewById(R.id.adMobView1));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        int adsConst = prefs.getInt("ads_const", 0);

        flightName = findViewById(R.id.flightname);
        // Both extras come from the starting Intent; if flightId is absent it is null, and the
        // title then reads "FLIGHT null".
        url  = getIntent().getStringExtra("url");
        flightId  = getIntent().getStringExtra("flightId");
        Log.d("11111 activity flightid", flightId + "");
        Log.d("11111 activity url", url + "");
        System.out.println("url=========>>>>>>>>>" + url);
        System.out.println("flightId=========>>>>>>>>>" + flightId);

        flightName.setText("FLIGHT "+flightId);
        flightList = findViewById(R.id.rvConstraintTools1);
        // Shown before the request starts and dismissed at the end of loadFlights or in onDestroy.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("loading");
        loadingDialog.show();
        // Ion loads the URL asynchronously and reports to the ScheduleCallback built with this
        // activity, so onCreate returns before any flights are shown.
        Ion.with(getApplicationContext()).load(url).asString().setCallback(new ScheduleCallback(this));



    }

    /**
     * Dismissing here keeps the dialog from outliving the activity's window if the response never
     * arrives.
     */
    @Override
    public void onDestroy() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
