package unnamed;

import android.content.Intent;
import android.view.View;

import com.cysatix.tracker.flightstatus.MapsActivity;

/**
 * The map button of an aircraft row: shows the trail at AirlineAdapter.currentMapUrl as it was
 * when this row was bound (mode 3).
 */
public class MapClickListener implements View.OnClickListener {
    public final AirlineAdapter adapter;
    /**
     * Copied when the listener is built, so a later change to the static currentMapUrl does not
     * alter this row's map.
     */
    public final String mapUrl = AirlineAdapter.currentMapUrl;

    public MapClickListener(AirlineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MapsActivity.class);
        // The value 3 selects the trail mode in MapsActivity.
        intent.putExtra("latlondata", 3);
        intent.putExtra("airlinemapurl", mapUrl);
        adapter.activity.startActivity(intent);
    }
}
