package unnamed;

import com.cysatix.tracker.flightstatus.ScheduleFlightActivity;

/**
 * Hands a flight-list answer to ScheduleFlightActivity.
 */
public class ScheduleCallback implements Callback<String> {
    public final ScheduleFlightActivity activity;

    public ScheduleCallback(ScheduleFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, String result) {
        if (exception == null) {
            activity.loadFlights(result);
        }
    }
}
