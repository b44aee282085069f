/*
 * Shows search results from the route screen as a sectioned RecyclerView list. buildItems reads
 * the static ByRouteActivity.resultList, which must be filled before this activity starts, and
 * turns it into header and row ListItems grouped as airports, live flights and schedule. onCreate
 * then hands items and sections to a FlightInfoAdapter. A schedule link forwards the url extra to
 * ScheduledFlightActivity and may show the AdManager ad, and banner and publisher ads are loaded
 * into two containers.
 */
package com.cysatix.tracker.flightstatus;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.schedule.ScheduledFlightActivity;
import com.cysatix.tracker.flightstatus.splash.Splash_Activity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.AdActivity;
import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.DatabaseHelper;
import unnamed.FlightInfo;
import unnamed.FlightInfoAdapter;
import unnamed.ListItem;

public class MainActivity extends AdActivity {
    public static ArrayList<FlightInfo> createFlightsList = new ArrayList<>();
    int selectedTab;
    public String flightUrl;
    AdManager adManager;
    /**
     * Null until buildItems runs; onCreate fills it before the adapter is created.
     */
    public ArrayList<ListItem> items = null;
    /**
     * Each section key maps to the whole ByRouteActivity.resultList, not to a filtered subset.
     */
    public HashMap<String, ArrayList<FlightInfo>> sections = new HashMap<>();
    private TextView scheduleText;
    private RecyclerView toolsRecyclerView;
    private FlightInfoAdapter adapter;

    DatabaseHelper dbHelper;
    /**
     * Supplies the NAME value for the delete in onCreate.
     */
    String flightName="";

    public MainActivity() {
    }

    public void loadBannerAd() {
        // Requests an ad only when the manager exists and holds none, so repeated calls do not
        // stack requests.
        if (this.adManager != null && !this.adManager.isLoaded()) {
            this.adManager.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showBannerAd() {
        if (this.adManager != null && this.adManager.isLoaded()) {
            this.adManager.show();
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Without this flag, setStatusBarColor has no effect.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The light-status-bar flag switches the icons to dark so they stay visible on the
            // white bar.
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The no-argument loadBannerAd acts on the AdManager created just before it; the
        // FrameLayout overload below is a separate inherited method.
        initAdManager(this);
        this.loadBannerAd();

        FrameLayout adContainer=findViewById(R.id.adMobView);
        loadBannerAd(adContainer);

        FrameLayout adContainer1=findViewById(R.id.adMobView1);
        loadPublisherBanner(adContainer1);
        ((ImageView)this.findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MainActivity.this.onBackPressed();
            }
        });

        this.getSharedPreferences("pref_ads", MODE_PRIVATE);
        dbHelper = new DatabaseHelper(getApplicationContext());

        // Opens the database only for this delete and closes it right after.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("flight", "NAME = ?", new String[]{flightName});
        db.close();
        String time = "xx";
        try {
            time = new SimpleDateFormat("HH:mm").format(new Date(Long.parseLong("1549344000")));
        } catch (Exception e) {
        }
        System.out.println("TIME=======>>>>>>>>" + time);

        try {
            // Must run before the adapter is built, because the adapter takes items and sections
            // as they stand at that point.
            this.buildItems();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.scheduleText = this.findViewById(R.id.lin_schedul);

        this.toolsRecyclerView = this.findViewById(R.id.rvConstraintTools);
        this.adapter = new FlightInfoAdapter(this,this.items,this.sections);
        this.toolsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.toolsRecyclerView.setAdapter(this.adapter);
        System.out.println("In Main=========>>>>>>>");
        Intent intentDetails = getIntent();
        ArrayList<FlightInfo> mrArrayList = (ArrayList)getIntent().getSerializableExtra("QuestionListExtras");
        String depatureCountry = intentDetails.getStringExtra("Departure_country");
        String arrivalCountry = intentDetails.getStringExtra("Arrival_country");
        String airportName = intentDetails.getStringExtra("airpotname");
        // Stored in a field because the schedule click handler reads it later and forwards it as
        // the URLSSS extra.
        this.flightUrl = intentDetails.getStringExtra("url");
        int year = intentDetails.getIntExtra("Year", 0);
        int month = intentDetails.getIntExtra("Month", 0);
        int day = intentDetails.getIntExtra("Day", 0);

        System.out.println("url===>>>>>>>>>>>"+this.flightUrl);
        this.scheduleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedTab = 1;
                Intent intent = new Intent(MainActivity.this, ScheduledFlightActivity.class);
                intent.putExtra("URLSSS",flightUrl);

                startActivity(intent);
                // Shows the AdManager ad after starting the schedule screen, only when the flag is
                // 1 and an ad has loaded.
                if (Splash_Activity.config.admobInterstitialEnabled == 1) {
                   if(isAdManagerLoaded())
                    showBannerAd();
                }

            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void initAdManager(Context context) {
        // Replaces the manager only when it is absent or has no loaded ad, so a loaded ad is kept
        // across calls.
        if (this.adManager == null || !this.adManager.isLoaded()) {
            this.adManager = new AdManager(context);
            this.adManager.setAdUnitId(Splash_Activity.config.admobInterstitialId);
            this.adManager.setAdListener(new AdListener() {
                public void onAdFailedToLoad(int errorCode) {
                }

                public void onAdClosed() {
                    // Requests the next ad once the current one closes.
                    MainActivity.this.loadBannerAd();
                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {
                }

                public void onAdLoaded() {
                }

                public void onAdClicked() {
                }

                public void onAdImpression() {
                }
            });
        }

    }

    public boolean isAdManagerLoaded() {
        return this.adManager != null && this.adManager.isLoaded();
    }

    /**
     * Walks resultList once and groups each entry by label: airport rows are type 2, live rows
     * type 3, and any other label type 4. A type-1 header goes before the first row of each group,
     * guarded by a counter that moves from 1 to 2. Example: labels airport, airport, live give
     * header, 2, 2, header, 3, which is five items. Rows follow list order, so headers group rows
     * only when the list is already ordered by label.
     */
    public final void buildItems() throws IOException {
        this.items = new ArrayList();

        int schedule = 1;
        int live = 1;
        int airpots = 1;
        System.out.println("common.size()====>>>>>>"+ByRouteActivity.resultList.size());
        for(int i=0; i<ByRouteActivity.resultList.size(); i++)
        {
            System.out.println(".get(i).getLat()=======>>>>>>>>>>>>>>>>>>>>>"+ByRouteActivity.resultList.get(i).lat+"getLon"+ByRouteActivity.resultList.get(i).lon);
            System.out.println(".get(i).getLabel()=======>>>>>>>>>>>>>>>>>>>>>"+ByRouteActivity.resultList.get(i).label);
            System.out.println(".common.get(i).getRoute()=======>>>>>>>>>>>>>>>>>>>>>"+ByRouteActivity.resultList.get(i).route);
            String label=ByRouteActivity.resultList.get(i).name;
            String route=ByRouteActivity.resultList.get(i).route;
            String other=ByRouteActivity.resultList.get(i).detail;
            // Airport rows also carry lat and lon, live rows carry type instead, and schedule rows
            // carry neither.
            if (ByRouteActivity.resultList.get(i).label.equals("airport")) {

                if(airpots==1) {
                    this.items.add(new ListItem(1, "Airpotss ", ByRouteActivity.resultList, null,null,null,null,null));
                    airpots =2;
                }
                this.sections.put("Airpots", ByRouteActivity.resultList);
                this.items.add(new ListItem(2, ByRouteActivity.resultList.get(i).name, ByRouteActivity.resultList, ByRouteActivity.resultList.get(i).route, ByRouteActivity.resultList.get(i).detail,ByRouteActivity.resultList.get(i).lat,ByRouteActivity.resultList.get(i).lon,null));
            }
            else if (ByRouteActivity.resultList.get(i).label.equals("live")) {
                if(live==1) {
                    this.items.add( new ListItem(1, "Live Flights", ByRouteActivity.resultList, null,null,null,null,null));
                    live =2;
                }
                this.sections.put("LiveFlights", ByRouteActivity.resultList);
                this.items.add( new ListItem(3, ByRouteActivity.resultList.get(i).name, ByRouteActivity.resultList, ByRouteActivity.resultList.get(i).route, ByRouteActivity.resultList.get(i).detail,null,null,ByRouteActivity.resultList.get(i).type));
            }
            else
                {
                if(schedule ==1) {
                    this.items.add( new ListItem(1, "Schedule", ByRouteActivity.resultList, null,null,null,null,null));
                    schedule =2;
                }
                    this.sections.put("Schedule", ByRouteActivity.resultList);
                    this.items.add(new ListItem(4, ByRouteActivity.resultList.get(i).name, ByRouteActivity.resultList, ByRouteActivity.resultList.get(i).route, ByRouteActivity.resultList.get(i).detail,null,null,null));
                }
            // Each pass adds one or two items, so index i always exists, but once a header has
            // been added it points at an earlier item than the row just built.
            System.out.println("effectModelClassArrayList====>>>>>>>>>>"+this.items.get(i).dateTime);

        }

    }
}
