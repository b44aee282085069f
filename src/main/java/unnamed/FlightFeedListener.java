package unnamed;

import android.widget.Toast;

import com.cysatix.tracker.flightstatus.AirlineDataActivity;

/**
 * Hands an airline's aircraft feed to AirlineDataActivity.
 */
public class FlightFeedListener implements Callback<String> {
    public final AirlineDataActivity activity;

    public FlightFeedListener(AirlineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, String result) {
        if (exception == null) {
            activity.loadAircraftList(result);
        } else {
            // a failed request closes the loading dialog with a message
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Could not load the flights", Toast.LENGTH_SHORT).show();
        }
    }
}
