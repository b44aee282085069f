/*
 * Click listener that opens ByRouteActivity for the route at its fixed position, passing the
 * holder's url as a string and the route's departure and arrival as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cysatix.tracker.flightstatus.ByRouteActivity;

public class RouteClickListener implements View.OnClickListener {
    public final RouteListHolder holder;
    public final int position;

    public RouteClickListener(RouteListHolder routeListHolder, int position) {
        this.holder = routeListHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.context, ByRouteActivity.class);
        intent.putExtra("url", this.holder.url.toString());
        // flightId gets the departure with surrounding whitespace trimmed, while depts gets it
        // untrimmed.
        intent.putExtra("flightId", this.holder.routes.get(this.position).departure.trim());
        intent.putExtra("depts", this.holder.routes.get(this.position).departure);
        intent.putExtra("arrives", this.holder.routes.get(this.position).arrival);
        this.holder.context.startActivity(intent);
    }
}
