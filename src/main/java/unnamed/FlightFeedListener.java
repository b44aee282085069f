package unnamed;

import android.widget.Toast;

import com.cysatix.tracker.flightstatus.AirlineDataActivity;
import com.koushikdutta.async.future.FutureCallback;

/**
 * Hands an airline's aircraft feed to AirlineDataActivity.
 */
public class FlightFeedListener implements FutureCallback<String> {
    public final AirlineDataActivity activity;

    public FlightFeedListener(AirlineDataActivity activity) {
        this.activity = activity;
    }

    /**
     * The raw text is passed on unparsed; loadAircraftList also ends the loading when the reply
     * cannot be read.
     */
    @Override
    public void onCompleted(Exception exception, String result) {
        if (exception == null) {
            activity.loadAircraftList(result);
        } else {
            // a failed request closes the loading dialog with a message
            activity.progressDialog.dismiss();
            // This is the same text the flight-list callbacks show, so the message does not say
            // which request failed.
            Toast.makeText(activity, "Could not load the flights", Toast.LENGTH_SHORT).show();
        }
    }
}
