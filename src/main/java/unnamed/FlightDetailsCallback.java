package unnamed;

import com.koushikdutta.async.future.FutureCallback;

/**
 * Hands a live flight's details to the adapter and rebinds, so the expanded row shows them.
 */
public class FlightDetailsCallback implements FutureCallback<String> {
    public final FlightInfoAdapter adapter;

    public FlightDetailsCallback(FlightInfoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A failure changes nothing: there is no parse, no rebind and no message.
     */
    @Override
    public void onCompleted(Exception exception, String result) {
        if (exception == null) {
            adapter.parseFlightDetails(result);
            // The whole list is rebound so the expanded row shows what parseFlightDetails stored.
            adapter.notifyDataSetChanged();
        }
    }
}
