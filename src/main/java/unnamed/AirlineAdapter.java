/*
 * Shows a list of flights in a RecyclerView where at most one row is expanded at a time. Each row
 * gets a title made from name and equipment, an origin to destination subtitle, and a logo loaded
 * with Glide for the adapter-wide airline code. Tapping a row stores its position in
 * expandedPosition and rebinds the whole list, so the row that was open before collapses. Only the
 * expanded row fills its detail fields from its Airline. Every bind also rebuilds the shared
 * static map address from that row's flight id and gives the map button a listener tied to this
 * adapter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatix.tracker.flightstatus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AirlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each adapter position indexes straight into this list, and its size is the item count.
     */
    public ArrayList<Airline> airlines;
    public Activity activity;
    /**
     * Static and rewritten on every bind, so it holds the map address of whichever row was bound
     * most recently, across all adapter instances.
     */
    public static String currentMapUrl;
    /**
     * Position of the single expanded row. It starts at -1, which matches no row, so every row is
     * collapsed until the first tap.
     */
    public int expandedPosition = -1;
    /**
     * One code serves every row's logo, so all rows show the same logo whatever airline each
     * Airline object names.
     */
    public String airlineCode;

    /**
     * The list must be non-null because its size is read at once. It is held by reference, so
     * later edits to it show up here once the adapter is notified.
     */
    public AirlineAdapter(Activity activity, ArrayList<Airline> airlines, String code) {
        this.activity = activity;
        this.airlines = airlines;
        this.airlineCode = code;
        System.out.println("Airlinelist======>>>>>>>>>===>>>>>>>" + this.airlines.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.airlinedata_recycle, parent, false);
        // Every row inflates the same layout, so viewType is ignored.
        return new AirlineAdapter.AirlineViewHolder(view);
    }


    @SuppressLint("LongLogTag")
    @Override
    public int getItemCount() {
        Log.e("length------------>>>====>>>>>>>", String.valueOf(airlines.size()));
        return airlines.size();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AirlineViewHolder.
        AirlineViewHolder mHolder = (AirlineViewHolder) holder;
        System.out.println("Airlinelist1.get(i).getScheduled_arrival()=====>>>>>>>>>>>>>>" + airlines.get(position).getScheduledArrival());

        System.out.println("name============>>>>>>>>>>" + airlines.get(position).getName());
        // String concatenation turns a null field into the word null instead of throwing.
        mHolder.titleText.setText("" + airlines.get(position).getName() + " / " + airlines.get(position).getEquipment() + " / " + airlines.get(position).getEquipmentCode());
        mHolder.subtitleText.setText("" + airlines.get(position).originCity + " (" + airlines.get(position).originIata + ") - " + airlines.get(position).destinationCity + " (" + airlines.get(position).destinationIata + ")");

        Glide.with(activity).load("https://res.cloudinary.com/wego/w_70,h_70,f_auto,fl_lossy,q_80/v20190207/flights/airlines_square/"
                + airlineCode
                + ".png").into(mHolder.logoImage);
        styleChildren(activity, mHolder.rowLayout);

        // A fresh listener is set on each bind and captures this bind's position. Tapping the row
        // that is already open stores the same position again, so it stays open.
        mHolder.rowLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //main shift. when can detect a position
                        expandedPosition = position;

                        //refresh
                        notifyDataSetChanged();
                    }
                }
        );

        //if the layout is expand, it will show item or hide
        if (expandedPosition == position) {
            // Detail fields are written only for the expanded row. A recycled holder that is
            // collapsed keeps its old detail text but hides it.
            Glide.with(activity).load(airlines.get(position).imageUrl).into(mHolder.planImage);
            mHolder.scheduledDepartureText.setText("" + airlines.get(position).scheduledDeparture);
            mHolder.actualDepartureText.setText("" + airlines.get(position).realDeparture);
            mHolder.scheduledArrivalText.setText("" + airlines.get(position).getScheduledArrival());
            mHolder.statusText.setText("" + airlines.get(position).status);
            mHolder.airlinesText.setText("" + airlines.get(position).airlineName);
            mHolder.callsignText.setText("" + airlines.get(position).callsign);
            mHolder.equipmentText.setText("" + airlines.get(position).getEquipment() + " (" + airlines.get(position).getEquipmentCode() + ")");
            mHolder.aircraftText.setText("" + airlines.get(position).registration);

            //set the icon of dropdown
            mHolder.dropdownArrow.setImageResource(R.drawable.up_arrow_icon);
            mHolder.detailLayout.setVisibility(View.VISIBLE);

        } else {
            // GONE rather than INVISIBLE, so a collapsed row takes no space for the hidden
            // details.
            mHolder.dropdownArrow.setImageResource(R.drawable.down_arrow_icon);
            mHolder.detailLayout.setVisibility(View.GONE);
        }

        //flight map url
        currentMapUrl = "https://data-live.cysatix24.com/clickhandler?flight=" + airlines.get(position).flightId + "&device=android";
        System.out.println("airlinemapUrl===>>>>>>>>>>>" + currentMapUrl);

        //map button click event
        mHolder.mapButton.setOnClickListener(new MapClickListener(this));

    }

    /**
     * Looks up every view of a row once, when the holder is created, so binds only set content. An
     * id missing from the row layout leaves its field null, and binding then throws when it sets
     * text or images.
     */
    public class AirlineViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage, mapButton, dropdownArrow;
        public TextView titleText, subtitleText, scheduledDepartureText, actualDepartureText, scheduledArrivalText,
                statusText, airlinesText, callsignText, equipmentText, aircraftText;
        public RelativeLayout detailLayout, rowLayout;
        public CircleImageView planImage;

        public AirlineViewHolder(View itemView) {
            super(itemView);
            mapButton = itemView.findViewById(R.id.rel_show_map);
            logoImage = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.text);
            detailLayout = itemView.findViewById(R.id.detail);
            subtitleText = itemView.findViewById(R.id.text2);
            planImage = itemView.findViewById(R.id.plan_image);
            scheduledDepartureText = itemView.findViewById(R.id.text_sche_dep);
            actualDepartureText = itemView.findViewById(R.id.text_actu_dep);
            scheduledArrivalText = itemView.findViewById(R.id.text_sched_arrive);
            statusText = itemView.findViewById(R.id.text_status);
            airlinesText = itemView.findViewById(R.id.text_airlines);
            callsignText = itemView.findViewById(R.id.text_callsign);
            equipmentText = itemView.findViewById(R.id.text_equipment);
            aircraftText = itemView.findViewById(R.id.text_aircraft);
            rowLayout = itemView.findViewById(R.id.rel);
            dropdownArrow = itemView.findViewById(R.id.dropdown);
        }
    }

    /**
     * Recurses depth first through each ViewGroup so that every descendant view is visited. Any
     * exception during the walk is caught and ignored, so binding carries on.
     */
    public final void styleChildren(Context context, View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    styleChildren(context, vg.getChildAt(i));
                }
            } else if (v instanceof TextView) {
            }
        } catch (Exception e) {
        }
    }
}
