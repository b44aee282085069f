/*
 * Shows a map in one of three modes chosen by the "latlondata" intent extra. Mode 1 places a
 * marker at an airport position taken from intent extras. Modes 2 and 3 download a JSON trail and
 * draw it as connected segments with a rotated plane marker. Data flows from onCreate to the map
 * fragment, then onMapReady, fetchTrail (Ion), parseTrail and drawRoute. In modes 2 and 3,
 * drawRoute posts a delayed task on handler that fetches again, forming a refresh loop that back
 * press or destruction cancels. Separately, onResume starts periodic location updates that keep
 * the newest fix in lastLocation, and onStop removes them.
 */
package com.cysatix.tracker.flightstatus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.FlightInfoAdapter;
import unnamed.LocationTracker;
import unnamed.LocationTrackerFactory;
import unnamed.LocationUpdateCallback;
import unnamed.MapController;
import unnamed.MapFactory;
import unnamed.MapMarker;
import unnamed.MapReadyListener;
import unnamed.MarkerConfig;
import unnamed.NearByAirportsModel;
import unnamed.PlayServicesErrors;
import unnamed.PolylineOptions;

public class MapsActivity extends FragmentActivity implements MapReadyListener {

    public String airlineMapUrl;
    /**
     * Trail points in JSON order as parseTrail builds them; drawRoute reverses this list in place,
     * and every fetch replaces it with a new list.
     */
    public ArrayList<NearByAirportsModel> trailPoints;
    public LatLng routeStartLatLng, airportLatLng, routeOriginLatLng;
    public String airportName;
    /**
     * Mode 1 keeps the airport position from the intent here; parseTrail overwrites both with the
     * last parsed trail point.
     */
    public String latitude, longitude;
    /**
     * Display mode from the "latlondata" extra; any value other than 1, 2 or 3, including the
     * default 0, makes onMapReady and drawRoute draw nothing.
     */
    public int dataType;
    public LocationTracker fusedLocationClient;
    public MapController googleMap;
    /**
     * Built while the activity is constructed, so it posts to the main looper; every refresh
     * runnable goes through it, so one removeCallbacksAndMessages(null) cancels them all.
     */
    public Handler handler = new Handler();
    /**
     * Registered by requestLocationUpdates and removed in onStop; a result without a last location
     * leaves the previous value in place.
     */
    public final LocationUpdateCallback locationCallback = new LocationUpdateCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            if (locationResult.getLastLocation() != null) {
                lastLocation = locationResult.getLastLocation();
            }
        }
    };

    @Override
    public void onMapReady(MapController map) {
        // Stored before any drawing so that drawRoute's null checks pass when the trail arrives
        // later.
        googleMap = map;
        System.out.println("In Map ready===>>>>>>");
        if (dataType == 1) {
            latitude = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("lon");
            airportName = getIntent().getStringExtra("airportname");
            System.out.println("===>>>>>>>>>>>>>" + latitude + "=====..........." + longitude + "airportname====>>>>>>" + airportName);

            drawRoute();
        } else if (dataType == 2) {
            getIntent().getStringExtra("sourc_lat");
            getIntent().getIntExtra("position", 0);
            getIntent().getStringExtra("sourc_lon");
            getIntent().getStringExtra("des_lat");
            getIntent().getStringExtra("des_lon");
            // Mode 2 takes its URL from a static field of FlightInfoAdapter rather than from the
            // intent, and AirportTrailTask reads the same field on every refresh.
            fetchTrail(FlightInfoAdapter.mapUrl);
        } else if (dataType == 3) {
            airlineMapUrl = getIntent().getStringExtra("airlinemapurl");
            System.out.println("airlinemapUrl=====>>>>>>>>>>>>>>>>" + airlineMapUrl);
            fetchTrail(airlineMapUrl);
        }
        System.out.println("In MapsActivity======>>>>>>>>>>>>>>>" + latitude + "lon" + longitude + "aaaa" + airportName);
    }

    /**
     * Fetches mapUrl as a string asynchronously. On success the body goes to parseTrail, unless
     * the screen has been destroyed meanwhile. On failure only a message string is built; nothing
     * is shown or retried, so polling stops after the first failed fetch.
     */
    public void fetchTrail(String mapUrl) {
        Ion.with(getApplicationContext()).load(mapUrl).asString().setCallback(new FutureCallback<String>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onCompleted(Exception e, String result) {
                System.out.println("result==>>>>>>>>>>3000" + result);
                if (e == null) {
                    if (!isDestroyed())
                        parseTrail(result);

                } else {
                    getApplicationContext();
                    String errorMessage = "result==>>>>>>>>>>3001" + e.getMessage();
                }
            }
        });

    }

    /**
     * Replaces trailPoints with the entries of the "trail" array, keeping each "lat" and "lng" as
     * strings, then redraws. For a body like
     * {"trail":[{"lat":"1","lng":"2"},{"lat":"3","lng":"4"}]} the list holds two points, and
     * latitude and longitude end as "3" and "4". Any exception ends parsing silently: points read
     * before it stay, and a body that is not JSON or has no "trail" gives an empty list, so modes
     * 2 and 3 draw nothing.
     */
    public void parseTrail(String response) {
        // Created anew on each call, so points from the previous fetch never survive into a failed
        // parse.
        trailPoints = new ArrayList<NearByAirportsModel>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            System.out.println("jsonObject222=======>>>>>>>>>" + jsonObject);
            JSONArray jsonArray = jsonObject.getJSONArray("trail");
            System.out.println("trail.length()====>>>>>>>>>>>" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                final NearByAirportsModel nearByAirportsModel = new NearByAirportsModel();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                System.out.println("jsonObject111=======>>>>>>>>>" + jsonObject1);
                latitude = jsonObject1.getString("lat");
                longitude = jsonObject1.getString("lng");
                System.out.println("lat=>>>>>" + latitude + "lon===>>>>>>>>>>>" + longitude);

                nearByAirportsModel.lat = latitude;
                nearByAirportsModel.lon = longitude;

                trailPoints.add(nearByAirportsModel);
            }

        } catch (Exception e) {
        }
        System.out.println("latlonarraylist.size()=>>>>>>>>>>>>" + trailPoints.size());
        // Runs even after a parse exception, so whatever the list holds at that point decides what
        // is drawn.
        drawRoute();
    }

    //airport Trail task
    public class AirportTrailTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on an AsyncTask worker, but fetchTrail only starts Ion's asynchronous load, so the
         * worker returns at once and the result still arrives through fetchTrail's callback.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            fetchTrail(FlightInfoAdapter.mapUrl);
            return null;
        }
    }

    //Airline Trail task
    public class AirlineTrailTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Same as the mode 2 task, but it uses the URL that onMapReady stored in
            // airlineMapUrl.
            fetchTrail(airlineMapUrl);
            return null;
        }
    }


    /**
     * Cancels any pending refresh before finishing, so no new fetch starts after the screen is
     * left.
     */
    @Override
    public void onBackPressed() {

        // Stop the scheduled trail refreshes
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Reads the mode before asking for the map, because onMapReady branches on dataType; the
     * layout must contain the fragment with id map, since its getMapAsync call delivers the map to
     * onMapReady.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On Lollipop and later the window draws its own status bar, colored white, with dark
            // icons from the light-status-bar flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        dataType = getIntent().getIntExtra("latlondata", 0);
        System.out.println("latlondata===>>>>>>>>>" + dataType);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the tracker and cancels pending refresh runnables; an Ion request already in
        // flight can still complete, which is why fetchTrail checks isDestroyed.
        fusedLocationClient = null;
        // Stop the scheduled trail refreshes
        handler.removeCallbacksAndMessages(null);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 5445 is the code passed by requestLocationUpdates; only the first result is checked
        // because a single permission is requested, and an empty grantResults array is ignored.
        if (requestCode == 5445 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast toast = Toast.makeText(getApplicationContext(), "Permission denied by uses", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calls requestLocationUpdates again, which now passes the permission check and
                // registers the callback.
                requestLocationUpdates();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 equals ConnectionResult.SUCCESS; any other code skips location setup, and a toast
        // appears only when PlayServicesErrors reports the code as user resolvable.
        int veryfyGooglePlayservices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        boolean checkGooglePlayServices = false;
        String message;
        // Found google play services and ready to use.
        if (veryfyGooglePlayservices == 0) {
            checkGooglePlayServices = true;
        } else {
            if (PlayServicesErrors.isUserResolvable(veryfyGooglePlayservices)) {
                message = "Please Install google play services to use this application";
                Toast toast1 = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                toast1.setGravity(Gravity.CENTER, 0, 0);
                toast1.show();
            }
        }
        if (checkGooglePlayServices) {
            // A new tracker is created on every resume, which pairs with onStop removing the
            // callback.
            fusedLocationClient = LocationTrackerFactory.create(this);
            requestLocationUpdates();
        }
    }

    public Location lastLocation;

    /**
     * Asks for high-accuracy fixes every 15000 ms. On API 23 and later, when neither fine nor
     * coarse location is granted, it only requests fine location with code 5445 and returns;
     * onRequestPermissionsResult calls it again after a grant. Otherwise it registers the callback
     * on the calling thread's looper, so fusedLocationClient must already have been set by
     * onResume.
     */
    public final void requestLocationUpdates() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(15000L);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            // Request permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    5445);
        } else {
            // Perpetually request location updates
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tracker is null when onResume found no usable Play services, or after onDestroy.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Draws the current mode's content. Modes 2 and 3 read trailPoints.get(0) and get(1), so they
     * draw only a trail of two points or more. The loop is also only armed once the map exists
     * and such a trail was drawn.
     */
    public final void drawRoute() {
        System.out.println("lat=>>>>>>>>>>>>>>" + latitude + "lon=>>>>>>>>>>>>>>=" + longitude);
        if (dataType == 1) {

            // Both extras must be numeric strings, because Double.parseDouble throws for null or
            // other text.
            this.airportLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

            System.out.println("soc1=>>>>>>>>>>>>>>" + airportLatLng);


            if (this.googleMap != null) {
                System.out.println("mMap is not null====>>>>>>>" + googleMap);

                MarkerConfig markerConfig = new MarkerConfig();
                markerConfig.position(this.airportLatLng);
                markerConfig.title = airportName;
                this.googleMap.addMarker(markerConfig).setIcon(MapFactory.iconFromResource(R.drawable.i_loc));
                // Zoom level 14 centers the camera closely on the airport marker.
                this.googleMap.moveCamera(MapFactory.cameraAt(airportLatLng, 14f));
            } else {
                System.out.println("mMap is null====>>>>>>>" + googleMap);
                onMapReady(googleMap);
            }
        } else if (dataType == 2) {
            if (this.googleMap != null && trailPoints.size() > 1) {
                System.out.println("mMap==========>>>>>>>>>>>>" + googleMap);
                // Clearing first removes the previous cycle's marker and segments, so each refresh
                // redraws the whole trail instead of stacking lines.
                this.googleMap.clear();
                // The first JSON point becomes the marker and camera position, read before the
                // list is reversed.
                routeStartLatLng = new LatLng(Double.parseDouble(trailPoints.get(0).lat), Double.parseDouble(trailPoints.get(0).lon));
                this.googleMap.moveCamera(MapFactory.cameraAt(routeStartLatLng, 14f));
                LatLng endLatLng = new LatLng(Double.parseDouble(trailPoints.get(1).lat), Double.parseDouble(trailPoints.get(1).lon));
                MarkerConfig markerConfig = new MarkerConfig();
                markerConfig.position(routeStartLatLng);
                markerConfig.title = airportName;
                MapMarker mMarker = this.googleMap.addMarker(markerConfig);
                mMarker.showInfoWindow();
                mMarker.setIcon(MapFactory.iconFromResource(R.drawable.plan20));

                // Reverse the trail points, then draw the route
                Collections.reverse(trailPoints);
                System.out.println("lat====>>>>>>>>>====>>>>>>>>>>>" + trailPoints.get(trailPoints.size() - 1).lat);
                // After reversal, index i holds original point n-1-i; the loop draws n-1 segments,
                // one per neighbouring pair, so 3 points give segments 0-1 and 1-2.
                for (int i = 0; i < trailPoints.size(); i++) {
                    LatLng src = new LatLng(Double.parseDouble(trailPoints.get(i).lat), Double.parseDouble(trailPoints.get(i).lon));
                    if (i != trailPoints.size() - 1) {
                        LatLng dest = new LatLng(Double.parseDouble(trailPoints.get(i + 1).lat), Double.parseDouble(trailPoints.get(i + 1).lon));
                        LatLng src_deg = new LatLng(Double.parseDouble(trailPoints.get(i + 1).lat), Double.parseDouble(trailPoints.get(i + 1).lon));
                        LatLng des_deg = new LatLng(Double.parseDouble(trailPoints.get(i).lat), Double.parseDouble(trailPoints.get(i).lon));

                        System.out.println("degree-=====<>>>>>>>" + bearing(src_deg, des_deg));
                        System.out.println("degre_source========>>>>>>>" + src_deg + "degre_des======>>>>>>>>>>>" + des_deg);
                        // The bearing runs from reversed point i+1 to point i, which is forward
                        // along the original order. Each pass overwrites the rotation, so the last
                        // pass (i = n-2) leaves the heading from original point 0, where the
                        // marker sits, to point 1, plus 90 degrees.
                        mMarker.setRotation((float) bearing(src_deg, des_deg) + 90.0F);
                        System.out.println("source=======>>>>>>>>>" + src + "des=======>>>>>>>>>" + dest);
                        PolylineOptions lineOptions = new PolylineOptions();
                        lineOptions.points.addAll(Arrays.asList(src, dest));
                        lineOptions.width = 5.0F;
                        lineOptions.color = Color.BLUE;
                        lineOptions.geodesic = true;
                        this.googleMap.addPolyline(lineOptions);

                    }
                }
                // Re-arms the refresh: after 5000 ms a new task fetches the trail, its parse calls
                // drawRoute, and drawRoute posts the next run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new AirportTrailTask().execute();
                    }
                }, 5000);
            }

        } else if (dataType == 3) {
            // Mode 3 repeats the mode 2 drawing with routeOriginLatLng and schedules
            // AirlineTrailTask instead.
            if (this.googleMap != null && trailPoints.size() > 1) {
                System.out.println("mMap==========>>>>>>>>>>>>" + googleMap);
                this.googleMap.clear();
                routeOriginLatLng = new LatLng(Double.parseDouble(trailPoints.get(0).lat), Double.parseDouble(trailPoints.get(0).lon));
                this.googleMap.moveCamera(MapFactory.cameraAt(routeOriginLatLng, 14f));
                LatLng endLatLng = new LatLng(Double.parseDouble(trailPoints.get(1).lat), Double.parseDouble(trailPoints.get(1).lon));
                MarkerConfig markerConfig = new MarkerConfig();
                markerConfig.position(routeOriginLatLng);
                markerConfig.title = airportName;
                MapMarker mMarker = this.googleMap.addMarker(markerConfig);
                mMarker.showInfoWindow();
                mMarker.setIcon(MapFactory.iconFromResource(R.drawable.plan20));

                // Reverse the trail points, then draw the route
                Collections.reverse(trailPoints);
                System.out.println("lat====>>>>>>>>>====>>>>>>>>>>>" + trailPoints.get(trailPoints.size() - 1).lat);
                for (int i = 0; i < trailPoints.size(); i++) {
                    LatLng src = new LatLng(Double.parseDouble(trailPoints.get(i).lat), Double.parseDouble(trailPoints.get(i).lon));
                    if (i != trailPoints.size() - 1) {
                        LatLng dest = new LatLng(Double.parseDouble(trailPoints.get(i + 1).lat), Double.parseDouble(trailPoints.get(i + 1).lon));
                        LatLng src_deg = new LatLng(Double.parseDouble(trailPoints.get(i + 1).lat), Double.parseDouble(trailPoints.get(i + 1).lon));
                        LatLng des_deg = new LatLng(Double.parseDouble(trailPoints.get(i).lat), Double.parseDouble(trailPoints.get(i).lon));

                        System.out.println("degree-=====<>>>>>>>" + bearing(src_deg, des_deg));
                        System.out.println("degre_source========>>>>>>>" + src_deg + "degre_des======>>>>>>>>>>>" + des_deg);
                        mMarker.setRotation((float) bearing(src_deg, des_deg) + 90.0F);
                        System.out.println("source=======>>>>>>>>>" + src + "des=======>>>>>>>>>" + dest);
                        PolylineOptions lineOptions = new PolylineOptions();
                        lineOptions.points.addAll(Arrays.asList(src, dest));
                        lineOptions.width = 5.0F;
                        lineOptions.color = Color.BLUE;
                        lineOptions.geodesic = true;
                        this.googleMap.addPolyline(lineOptions);

                    }
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new AirlineTrailTask().execute();
                    }
                }, 5000);
            }
        }
    }

    /**
     * Gives the initial great-circle bearing from startPoint to endPoint in degrees, from atan2 of
     * the sine and cosine terms, so it lies between -180 and 180, where 0 is north and 90 is east.
     * Example: from (0,0) to (0,1), x is 0 because both latitudes are 0, y is sin(1 degree) > 0,
     * so atan2 gives 90, east.
     */
    public final double bearing(LatLng startPoint, LatLng endPoint) {

        double lat1 = toRadians(startPoint.latitude);
        double long1 = toRadians(startPoint.longitude);
        double lat2 = toRadians(endPoint.latitude);

        double dLon = toRadians(endPoint.longitude) - long1;

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.cos(dLon)
                * (Math.sin(lat1) * Math.cos(lat2));

        double brng = Math.atan2(y, x);

        brng = brng * 180.0 / Math.PI;

        return brng;
    }

    /**
     * Degrees to radians, for example 180 becomes Math.PI.
     */
    public final double toRadians(double value) {
        return value * Math.PI / 180.0;
    }

}
