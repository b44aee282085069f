/*
 * Shows saved routes as departure and arrival rows. Each bind attaches a RouteClickListener
 * holding this adapter and the row position, and that listener handles the tap.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.R;

import java.util.List;

/**
 * The route search history; a row tap runs that search again (RouteClickListener).
 */
public class RouteListHolder extends RecyclerView.Adapter<RouteListHolder.ViewHolder> {
    public Activity context;
    public String url = "";
    /**
     * Kept by reference, so changes to this list show only after the adapter is notified.
     */
    public List<UrlParts> routes;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rowLayout;
        public TextView departureText, arrivalText;

        public ViewHolder(View view) {
            super(view);
            rowLayout = view.findViewById(R.id.history_row);
            departureText = (TextView) view.findViewById(R.id.history_departure);
            arrivalText = (TextView) view.findViewById(R.id.history_arrival);
        }
    }

    public RouteListHolder(Activity context, List<UrlParts> routes) {
        this.context = context;
        this.routes = routes;
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.departureText.setText(routes.get(position).departure);
        holder.arrivalText.setText(routes.get(position).arrival);
        // A new listener is made on each bind because holders are reused for other positions. The
        // position captured here stays current only until rows change without a rebind.
        holder.rowLayout.setOnClickListener(new RouteClickListener(this, position));
    }
}
