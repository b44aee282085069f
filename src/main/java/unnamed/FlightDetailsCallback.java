package unnamed;

/**
 * Hands a live flight's details to the adapter and rebinds, so the expanded row shows them.
 */
public class FlightDetailsCallback implements Callback<String> {
    public final FlightInfoAdapter adapter;

    public FlightDetailsCallback(FlightInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(Exception exception, String result) {
        if (exception == null) {
            adapter.parseFlightDetails(result);
            adapter.notifyDataSetChanged();
        }
    }
}
