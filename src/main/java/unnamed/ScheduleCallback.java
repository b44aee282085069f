package unnamed;

import android.widget.Toast;

import com.cysatix.tracker.flightstatus.ScheduleFlightActivity;
import com.koushikdutta.async.future.FutureCallback;

/**
 * Hands a flight-list answer to ScheduleFlightActivity.
 */
public class ScheduleCallback implements FutureCallback<String> {
    public final ScheduleFlightActivity activity;

    public ScheduleCallback(ScheduleFlightActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, closing loadingDialog is left to loadFlights; only the failure path closes it
     * here.
     */
    @Override
    public void onCompleted(Exception exception, String result) {
        if (exception == null) {
            activity.loadFlights(result);
        } else {
            // a failed request closes the loading dialog with a message
            activity.loadingDialog.dismiss();
            Toast.makeText(activity, "Could not load the flights", Toast.LENGTH_SHORT).show();
        }
    }
}
