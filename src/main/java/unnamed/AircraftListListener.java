package unnamed;

import com.cysatix.tracker.flightstatus.AirlineDataActivity;

/**
 * Hands one aircraft's details to AirlineDataActivity.
 */
public class AircraftListListener implements Callback<String> {
    public final AirlineDataActivity activity;

    public AircraftListListener(AirlineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, String result) {
        if (exception == null) {
            activity.parseFlightDetails(result);
        }
    }
}
