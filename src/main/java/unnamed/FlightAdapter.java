/*
 * RecyclerView adapter with two modes, fixed by the constructor that was called. With savedFlights
 * set, every row is a saved entry. Otherwise every row is a flight, with a picture taken from
 * images at the same index. getItemViewType, getItemCount and onBindViewHolder all branch on
 * whether savedFlights is null, so one instance never mixes the two row kinds.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatix.tracker.flightstatus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists: the flights of a flight-list answer, each with the aircraft picture at the same index
 * of images; or the saved schedule entries (UrlParts host = flight number, path = route).
 */
public class FlightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FLIGHT = 1;
    public static final int TYPE_SAVED = 2;

    public Activity activity;
    public ArrayList<Flight> flights;
    public ArrayList<Flight> images;
    public List<UrlParts> savedFlights;

    /**
     * Flight mode: savedFlights stays null. images may be null or shorter than flights.
     */
    public FlightAdapter(Activity activity, ArrayList<Flight> flights, ArrayList<Flight> images) {
        this.activity = activity;
        this.flights = flights;
        this.images = images;
    }

    /**
     * Saved mode: flights and images stay null, and are never read because savedFlights is
     * non-null.
     */
    public FlightAdapter(Activity activity, List<UrlParts> savedFlights) {
        this.activity = activity;
        this.savedFlights = savedFlights;
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView routeText, dateText, statusText, airlineText, callsignText, aircraftText,
                scheduledDepartureText, realDepartureText, scheduledArrivalText;

        public FlightViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.flight_image);
            routeText = (TextView) view.findViewById(R.id.flight_route);
            dateText = (TextView) view.findViewById(R.id.flight_date);
            statusText = (TextView) view.findViewById(R.id.flight_status);
            airlineText = (TextView) view.findViewById(R.id.flight_airline);
            callsignText = (TextView) view.findViewById(R.id.flight_callsign);
            aircraftText = (TextView) view.findViewById(R.id.flight_aircraft);
            scheduledDepartureText = (TextView) view.findViewById(R.id.flight_scheduled_departure);
            realDepartureText = (TextView) view.findViewById(R.id.flight_real_departure);
            scheduledArrivalText = (TextView) view.findViewById(R.id.flight_scheduled_arrival);
        }
    }

    public class SavedViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, routeText;

        public SavedViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.saved_flight_name);
            routeText = (TextView) view.findViewById(R.id.saved_flight_route);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the mode, not on the position, so one instance only ever
        // creates one kind of holder.
        return savedFlights != null ? TYPE_SAVED : TYPE_FLIGHT;
    }

    @Override
    public int getItemCount() {
        return savedFlights != null ? savedFlights.size() : flights.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SAVED) {
            return new SavedViewHolder(inflater.inflate(R.layout.row_saved_flight, parent, false));
        }
        return new FlightViewHolder(inflater.inflate(R.layout.row_flight, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This checks the holder class rather than the mode, which matches because
        // onCreateViewHolder picks the class from the same type.
        if (holder instanceof SavedViewHolder) {
            SavedViewHolder saved = (SavedViewHolder) holder;
            saved.nameText.setText(savedFlights.get(position).host);
            saved.routeText.setText(savedFlights.get(position).path);
            return;
        }
        FlightViewHolder row = (FlightViewHolder) holder;
        Flight flight = flights.get(position);
        // Shows "origin → destination", for example "JFK → LHR".
        row.routeText.setText(flight.flightDepartureFrom + " → " + flight.flightDestinationTo);
        row.dateText.setText(flight.scheduleDepartureDate);
        row.statusText.setText(flight.text);
        row.airlineText.setText("Airline: " + flight.airline);
        row.callsignText.setText("Callsign: " + flight.callsign);
        row.aircraftText.setText("Aircraft: " + flight.modelText + " (" + flight.aircraftCode + ") " + flight.registration);
        row.scheduledDepartureText.setText("Scheduled departure: " + (flight.gateDeparture == null ? "N/A" : flight.gateDeparture));
        row.realDepartureText.setText("Actual departure: " + flight.takeOffTime);
        row.scheduledArrivalText.setText("Scheduled arrival: " + flight.scheduleDepartureTime);
        // The picture is loaded only when images has an entry at this index, so a shorter or null
        // images list leaves the row without a newly loaded picture.
        if (images != null && position < images.size()) {
            Glide.with(activity).load(images.get(position).aircraftThumbnailUrl).into(row.imageView);
        }
    }
}
