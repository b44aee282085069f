package unnamed;

import android.widget.Toast;

import com.cysatix.tracker.flightstatus.FlightNumberActivity;
import com.koushikdutta.async.future.FutureCallback;

/**
 * Hands a flight-list answer to FlightNumberActivity.
 */
public class FlightListCallback implements FutureCallback<String> {
    public final FlightNumberActivity activity;

    public FlightListCallback(FlightNumberActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, closing the dialog is left to loadFlights; only the failure path closes it here.
     */
    @Override
    public void onCompleted(Exception exception, String result) {
        if (exception == null) {
            activity.loadFlights(result);
        } else {
            // a failed request closes the loading dialog with a message
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Could not load the flights", Toast.LENGTH_SHORT).show();
        }
    }
}
