/*
 * RecyclerView adapter over a caller-owned list of CountryAirport. Each row shows the code, the
 * name and the city (with the icao appended when there is one). Binding a row also sets its click
 * listener, which opens MapsActivity with the airport's position and name as extras. The list is
 * read directly from the field, so the caller must call the notify methods after changing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.MapsActivity;
import com.cysatix.tracker.flightstatus.R;

import java.util.ArrayList;

/**
 * The airports of one country; a row tap shows the airport on the map (mode 1).
 */
public class AirportAdapter extends RecyclerView.Adapter<AirportAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<CountryAirport> airports;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView codeView;
        public TextView nameView;
        public TextView cityView;

        public ViewHolder(View view) {
            super(view);
            rowLayout = (LinearLayout) view.findViewById(R.id.airport_row);
            codeView = (TextView) view.findViewById(R.id.airport_code);
            nameView = (TextView) view.findViewById(R.id.airport_name);
            cityView = (TextView) view.findViewById(R.id.airport_city);
        }
    }

    public AirportAdapter(Activity activity, ArrayList<CountryAirport> airports) {
        this.activity = activity;
        this.airports = airports;
    }

    @Override
    public int getItemCount() {
        return airports.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_airport, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener below captures this airport. Because it is set again on every bind, a
        // recycled row always opens the airport it currently shows.
        final CountryAirport airport = airports.get(position);
        holder.codeView.setText(airport.code);
        holder.nameView.setText(airport.name);
        // With city "Springfield" and icao "ABCD" this shows "Springfield · ABCD". A null or empty
        // icao shows only the city.
        holder.cityView.setText(airport.icao == null || airport.icao.isEmpty() ? airport.city : airport.city + " · " + airport.icao);
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MapsActivity.class);
                // The value 1 selects the single-airport mode of MapsActivity. lat and lon are
                // sent as the strings stored in CountryAirport.
                intent.putExtra("latlondata", 1);
                intent.putExtra("lat", airport.lat);
                intent.putExtra("lon", airport.lon);
                intent.putExtra("airportname", airport.name);
                activity.startActivity(intent);
            }
        });
    }
}
