/*
 * Opens the aircraft screen for one airline row. The listener keeps the adapter and the row
 * position given at construction. It looks the airline up only when tapped and passes the
 * airline's code and ICAO value as the "Code" and "ICAO" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cysatix.tracker.flightstatus.AirlineDataActivity;
import com.cysatix.tracker.flightstatus.ByAirlinesActivity;

/**
 * A tap on an airline row: opens that airline's aircraft and takes an ad turn.
 */
public class ItemClickListener implements View.OnClickListener {
    public final AirlineListAdapter adapter;
    public final int position;

    public ItemClickListener(AirlineListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AirlineInfo airline = adapter.airlines.get(position);
        Intent intent = new Intent(adapter.activity, AirlineDataActivity.class);
        intent.putExtra("Code", airline.getCode());
        intent.putExtra("ICAO", airline.icao);
        adapter.activity.startActivity(intent);
        // Only a ByAirlinesActivity host advances its ad cycle, and it does so after the screen
        // has been started; other hosts just open it.
        if (adapter.activity instanceof ByAirlinesActivity) {
            ((ByAirlinesActivity) adapter.activity).toggleInterstitialAd();
        }
    }
}
