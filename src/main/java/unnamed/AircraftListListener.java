/*
 * Ion callback for the details request: on success it passes the body to
 * AirlineDataActivity.parseFlightDetails. A failed request is dropped, and the activity is not
 * told about it.
 */
package unnamed;

import com.cysatix.tracker.flightstatus.AirlineDataActivity;
import com.koushikdutta.async.future.FutureCallback;

/**
 * Hands one aircraft's details to AirlineDataActivity.
 */
public class AircraftListListener implements FutureCallback<String> {
    public final AirlineDataActivity activity;

    public AircraftListListener(AirlineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Exception exception, String result) {
        if (exception == null) {
            activity.parseFlightDetails(result);
        }
    }
}
