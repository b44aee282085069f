/*
 * Lists the saved flight search history in a vertical list, or a message when the history is
 * empty, and offers a delete control that wipes it. onCreate sets up the status bar and the back
 * button, loads the two banner containers, reads every history row through DatabaseHelper into a
 * RouteListHolder adapter, and then picks which view to show. Clearing the table starts this
 * screen again, so the history can be read anew from the emptied table.
 */
package com.cysatix.tracker.flightstatus.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.R;

import java.util.List;

import unnamed.AdActivity;
import unnamed.DatabaseHelper;
import unnamed.RouteListHolder;
import unnamed.UrlParts;

public class SearchFlightHistoryActivity extends AdActivity {
    public TextView emptyText;
    public ImageView deleteButton;
    public RecyclerView recyclerView;
    public List<UrlParts> historyList;
    public RouteListHolder historyAdapter;
    public DatabaseHelper dbHelper;
    public SharedPreferences preferences;


    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        // The explicit finish makes sure the screen closes after the dispatcher has run.
        SearchFlightHistoryActivity.this.finish();
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // finally change the color
            {
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        final ImageView backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadBannerAd(findViewById(R.id.adMobView));
        loadPublisherBanner(findViewById(R.id.adMobView1));

        preferences = getSharedPreferences("pref_ads", MODE_PRIVATE);

        preferences.getInt("ads_const", 0);

        final TextView titletext = (TextView) findViewById(R.id.toolbar_text);

        recyclerView = (RecyclerView) findViewById(R.id.lvRecent);

        this.dbHelper = new DatabaseHelper(this);
        // Opens the database once when its file does not exist yet, before the history query
        // below.
        if (!getApplicationContext().getDatabasePath("mydb.db").exists()) {
            this.dbHelper.getReadableDatabase();
        }
        // The rows read here back the adapter; the empty check further down uses the adapter's
        // item count.
        this.historyList = this.dbHelper.getFlightHistory();
        this.historyAdapter = new RouteListHolder(this, this.historyList);
        this.recyclerView.setAdapter(this.historyAdapter);
        this.recyclerView.setHasFixedSize(true);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerView.setAdapter(this.historyAdapter);

        this.emptyText = (TextView) findViewById(R.id.txtHistory);
        // An empty history shows the message, hides the list and returns before the delete button
        // is wired, so the delete control only responds when there are rows to remove.
        if (this.historyAdapter.getItemCount() == 0) {
            this.emptyText.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);


        this.deleteButton = (ImageView) findViewById(R.id.menu_delete);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // A null where clause deletes every row of the flighthist table, and the
                // connection is closed straight after.
                SQLiteDatabase writableDatabase = SearchFlightHistoryActivity.this.dbHelper.getWritableDatabase();
                writableDatabase.delete("flighthist", null, null);
                writableDatabase.close();
                // Starting this screen again runs onCreate afresh, which reads the now empty table
                // and so switches to the empty message.
                Intent intent = new Intent(SearchFlightHistoryActivity.this, SearchFlightHistoryActivity.class);
                // The existing instance above this entry is cleared instead of stacking a second
                // history screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SearchFlightHistoryActivity.this.startActivity(intent);
            }
        });
    }


}
