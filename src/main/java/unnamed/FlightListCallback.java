package unnamed;

import android.widget.Toast;

import com.cysatix.tracker.flightstatus.FlightNumberActivity;

/**
 * Hands a flight-list answer to FlightNumberActivity.
 */
public class FlightListCallback implements Callback<String> {
    public final FlightNumberActivity activity;

    public FlightListCallback(FlightNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, String result) {
        if (exception == null) {
            activity.loadFlights(result);
        } else {
            // a failed request closes the loading dialog with a message
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Could not load the flights", Toast.LENGTH_SHORT).show();
        }
    }
}
