/*
 * Shows a mixed RecyclerView list whose rows come in four kinds, picked by each ListItem's
 * viewType: 1 for headings, 2 for route points, 3 for live flights and 4 for schedule entries.
 * Tapping a live flight row expands or collapses it. A tap stores expandedPosition and sends an
 * Ion request for that flight's details, and parseFlightDetails turns a reply into adapter-level
 * string fields and sets detailsPending. The next bind of the expanded row copies those fields
 * into its detail views once. The detail values, the split title parts and liveFlightHolder are
 * single fields on the adapter rather than per row, so they describe at most one flight at a time.
 * Map buttons open MapsActivity with coordinates taken from ByRouteActivity.flightStatuses, and
 * schedule rows open ScheduleFlightActivity with a query URL built from the row title.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatix.tracker.flightstatus.ByRouteActivity;
import com.cysatix.tracker.flightstatus.MapsActivity;
import com.cysatix.tracker.flightstatus.PreferenceManager;
import com.cysatix.tracker.flightstatus.R;
import com.cysatix.tracker.flightstatus.ScheduleFlightActivity;
import com.koushikdutta.ion.Ion;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rewritten on every bind of a live flight row, and set again to the touched row's URL when
     * its map button is tapped, so the map shows that row's trail.
     */
    public static String mapUrl;

    /**
     * Heading rows are entries in items like any other row, so the count covers all four kinds.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Incremented at the end of every bind. A "Live Flights" heading bound at position 2 or 3
     * first resets it to position minus one. For example, a heading at position 2 sets it to 1,
     * and the closing increment brings it to 2.
     */
    public int bindCounter;
    public Bitmap placeholderBitmap;
    public Activity context;
    /**
     * Holds the last URL built by a tap. That is either a live row's details request or a schedule
     * row's list query, and each tap overwrites it.
     */
    public String requestUrl;
    /**
     * This field through aircraftImageUrl are filled by parseFlightDetails and read only when the
     * expanded live row is bound. The three time fields hold the reply's raw text, which is epoch
     * seconds or "null".
     */
    public String callsign;
    public String aircraftModel;
    public String airlineName;
    public String flightStatus;
    /**
     * True only between a successful parse and the next bind of the expanded row. That bind writes
     * the detail texts once and clears it, so later rebinds leave the texts as they are.
     */
    public boolean detailsPending;
    public String scheduledDeparture;
    public String scheduledArrival;
    public String actualDeparture;
    public String aircraftImageUrl;
    /**
     * Replaced on every live row bind, so it is the holder bound most recently, which need not be
     * the expanded row. parseFlightDetails changes visibility on this holder.
     */
    public LiveFlightViewHolder liveFlightHolder;

    /**
     * Both values come from splitting the item's logo on ":". For example, "s3:abc.png" gives key
     * "s3" and name "abc.png". When there is no colon, only the key changes and logoName keeps its
     * previous value.
     */
    public String logoKey;
    public String logoName;

    /**
     * A value of -1 means no row is expanded, and at most one row can be expanded at once.
     */
    public int expandedPosition = -1;

    /**
     * The map argument is not kept, and placeholderBitmap stays null.
     */
    public FlightInfoAdapter(Activity context, ArrayList<ListItem> item, HashMap<String, ArrayList<FlightInfo>> mapFlightData) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show up after the next
        // notify call.
        items = item;
    }

    /**
     * Field initializers run before the constructor body, so this null is replaced as soon as the
     * object is built.
     */
    public ArrayList<ListItem> items = null;

    // Walks the whole view tree; leaf views are left as they are.
    public final void traverseViews(Context context, View view) {
        // Recurses depth-first. An exception at any level is caught at that level, which ends the
        // walk of that subtree without any sign to the caller.
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    traverseViews(context, childView);
                }
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code inflates one layout and wraps it in the matching holder. getItemViewType only
        // returns 1 to 4, so the exception below is reached only if RecyclerView is given another
        // code.
        if (viewType == 1) {
            LayoutInflater listHeaderInflater = LayoutInflater.from(parent.getContext());
            return new HeadingViewHolder(listHeaderInflater.inflate(R.layout.recycle_heading, parent, false));
        } else if (viewType == 2) {
            LayoutInflater listInflater = LayoutInflater.from(parent.getContext());
            return new RouteViewHolder(listInflater.inflate(R.layout.recycle_item_new, parent, false));

        } else if (viewType == 3) {
            LayoutInflater listInflater = LayoutInflater.from(parent.getContext());
            return new LiveFlightViewHolder(listInflater.inflate(R.layout.item_live_new, parent, false));
        } else if (viewType == 4) {
            LayoutInflater listInflater = LayoutInflater.from(parent.getContext());
            return new ScheduleViewHolder(listInflater.inflate(R.layout.item_sechdul, parent, false));
        }
        throw new RuntimeException("No match for " + viewType + ".");
    }

    /**
     * Takes epoch seconds as text and multiplies by 1000 to get the milliseconds Date expects. For
     * example, "90" becomes 90000 ms. The result is formatted in the default time zone as 24-hour
     * time plus an AM/PM marker.
     */
    public String formatTimestamp(String value) {

        System.out.println("ms===>>" + value);

        // Non-numeric input throws NumberFormatException, which is not caught here. Callers filter
        // out the text "null" before calling.
        value = new SimpleDateFormat("HH:mm:ss aa").format(new Date(Long.parseLong(value) * 1000));
        Log.e("value1", value);

        System.out.println("PreferenceManager.getTimeStamp()==>>>>>>>>>>" + PreferenceManager.getTimestamp());
        // In 12-hour mode the 24-hour text is parsed as HH and printed again as hh. A
        // ParseException makes this method return null, which the caller passes to setText.
        if (PreferenceManager.getTimestamp() == 12) {

            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss aa");
            Date date = null;
            try {
                date = formatter.parse(value);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aa");
                String output = sdf.format(date);
                System.out.println("outpput======>>>>>>>" + output);
                return output;
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }


        } else {
            // Any preference value other than 12 returns the 24-hour text unchanged.
            return value;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Codes other than 1, 3 and 4 all fall back to 2, so unknown kinds are shown with the
        // route layout.
        if (items.get(position).viewType == 1) {
            return 1;
        } else if (items.get(position).viewType == 3) {
            return 3;
        } else if (items.get(position).viewType == 4) {
            return 4;
        } else {
            return 2;
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Branches on the same viewType codes as getItemViewType. The click listeners capture this
        // position and read items at click time.
        System.out.println("position=======>>>>>>>" + position);

        if (items.get(position).viewType == 1) {
            final HeadingViewHolder headerViewHolder = (HeadingViewHolder) viewHolder;
            // Update the view holder with your data
            headerViewHolder.headingText.setText(items.get(position).title);
            Log.d("11111", "" + items.get(position).title);
            // Both branches set visibility because holders are recycled, and a container hidden
            // for one title must be shown again for another.
            if (items.get(position).title.contains("Airpotss")) {
                headerViewHolder.container.setVisibility(View.GONE);
                Log.d("11111", "" + "true");
            } else {
                headerViewHolder.container.setVisibility(View.VISIBLE);
                Log.d("11111", "" + "false");
            }

            // The "Airpots" title does nothing here. The "Live Flights" branch only adjusts
            // bindCounter and logs.
            if (items.get(position).title.equals("Airpots") == true) {
            } else if (items.get(position).title.equals("Live Flights") == true) {
                if (position == 1) {
                    System.out.println("position===>>>>1====>>>>>>>" + position);
                }
                if (position == 2) {
                    bindCounter = position;
                    bindCounter = bindCounter - 1;
                    System.out.println("position===>>>>2====>>>>>>>" + position);
                }
                if (position == 3) {
                    bindCounter = position;
                    bindCounter = bindCounter - 1;
                    System.out.println("position===>>>>3====>>>>>>>" + position);
                }
                if (position == 4) {
                    System.out.println("position===>>>>4====>>>>>>>" + position);
                }
            }

            traverseViews(context, headerViewHolder.container);

        } else if (items.get(position).viewType == 2) {

            // Route rows open the map for one airport point, chosen by the row's position.
            RouteViewHolder v = (RouteViewHolder) viewHolder;

            traverseViews(context, v.container);
            v.mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    Intent mapIntent = new Intent(context, MapsActivity.class);
                    System.out.println("position===>>>>>>" + position);
                    // This log reads flightStatuses.get(0) before the position check, so the list
                    // needs at least one entry for any route row's tap to work.
                    System.out.println("=================>>airportname" + items.get(position).title + ">>====" + ByRouteActivity.flightStatuses.get(0).longitude);
                    // Position 1 sends entry 0 of flightStatuses and position 2 sends entry 1,
                    // with the row title as airport name. Any other position sends no coordinates,
                    // only the mode flag.
                    if (position == 1) {
                        System.out.println("latloon=>>>>>>>>>>>>>>>>>>" + ByRouteActivity.flightStatuses.get(0).latitude);
                        mapIntent.putExtra("lat", ByRouteActivity.flightStatuses.get(0).latitude);
                        mapIntent.putExtra("lon", ByRouteActivity.flightStatuses.get(0).longitude);
                        mapIntent.putExtra("airportname", items.get(position).title);

                    } else if (position == 2) {
                        mapIntent.putExtra("lat", ByRouteActivity.flightStatuses.get(1).latitude);
                        mapIntent.putExtra("lon", ByRouteActivity.flightStatuses.get(1).longitude);
                        mapIntent.putExtra("airportname", items.get(position).title);

                    }
                    // Mode 1 marks a single airport point. The live row's map button sends mode 2
                    // with both endpoints.
                    mapIntent.putExtra("latlondata", 1);
                    context.startActivity(mapIntent);
                }
            });

            v.titleText.setText(items.get(position).title);

        } else if (items.get(position).viewType == 3) {


            System.out.println("newposition==================>>>>>>>>>>" + bindCounter);
            // Overwritten on each live row bind. parseFlightDetails works on whichever holder was
            // stored last.
            liveFlightHolder = (FlightInfoAdapter.LiveFlightViewHolder) viewHolder;
            liveFlightHolder.titleText.setText(items.get(position).title);

            liveFlightHolder.subtitleText.setText(items.get(position).subtitle);


            System.out.println("logo===========>>>>>>>>>>>>>>>>>>>>>>>>" + items.get(position).logo);

            // A logo without ":" gives a one-element array, so only logoKey is updated.
            String[] logoValue = items.get(position).logo.split(":");
            if (logoValue.length > 1) {
                logoKey = logoValue[0];
                logoName = logoValue[1];
            } else {
                logoKey = logoValue[0];
            }
            System.out.println("logo1=>>>>>>" + logoKey + "logo2======>>>>>>>>" + logoName);

            // Only the "s3" key loads a remote logo named by logoName. Any other key shows the
            // bundled default icon. Glide replaces any earlier load into the same recycled view.
            if (logoKey.equals("s3") == true) {
                System.out.println("urllll=>>>>>>" + "https://s3.eu-central-1.amazonaws.com/images.cysatix24.com/assets/airlines/logotypes/" + logoName + "?_=1532005636");
                Glide.with(context).load("https://s3.eu-central-1.amazonaws.com/images.cysatix24.com/assets/airlines/logotypes/" + logoName + "?_=1532005636").into(liveFlightHolder.logoView);
            } else {
                // load the default icon instead of a remote logo
                Glide.with(context).load(R.drawable.default_icon).into(liveFlightHolder.logoView);
            }

            traverseViews(context, liveFlightHolder.rootLayout);

            liveFlightHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("position==================>>>>>>>>>>" + position);
                    System.out.println("expandedPosition==================>>>>>>>>>>" + expandedPosition);
                    // Cleared on every tap, so an expanded row stays hidden until a new reply
                    // parses. The bind shows details only when this is non-null.
                    aircraftModel = null;
                    // Check for an expanded view, collapse if you find one
                    if (expandedPosition == position) {
                        expandedPosition = -1;
                        notifyDataSetChanged();
                        return;
                    }

                    // Asks for the flight's details without its trail, unlike mapUrl, which omits
                    // notrail.
                    requestUrl = "https://data-live.cysatix24.com/clickhandler?flight=" + items.get(position).flightId + "&notrail=true&device=android";

                    // Set the current position to "expanded"
                    expandedPosition = position;

                    String allTAxt = items.get(expandedPosition).title;
                    // Splits the title on "/". For example, "A/B/C" gives number1 "A", number2 "B"
                    // and number3 "C", and number3 is later shown as the equipment text. The
                    // fields are never cleared, so a shorter title keeps earlier parts, and a
                    // title with four or more parts changes none.
                    String[] pieces = allTAxt.split("/");
                    if (pieces.length == 3) {
                        number1 = pieces[0];
                        number2 = pieces[1];
                        number3 = pieces[2];
                    } else if (pieces.length == 2) {
                        number1 = pieces[0];
                        number2 = pieces[1];
                    } else if (pieces.length == 1) {
                        number1 = pieces[0];
                    }
                    System.out.println("number1======>" + number1);
                    System.out.println("number2======>" + number2);
                    System.out.println("number3======>" + number3);
                    System.out.println("url======>" + requestUrl);


                    // The request runs asynchronously, and its string result goes to a
                    // FlightDetailsCallback built with this adapter.
                    Ion.with(context).load(requestUrl).asString().setCallback(new FlightDetailsCallback(FlightInfoAdapter.this));
                }
            });

            // Check the state of a view and update the visibility that accordingly
            if (expandedPosition == position) {

                if (aircraftModel != null) {
                    System.out.println("position==========>>>==>>>>>>>" + position);

                    liveFlightHolder.detailLayout.setVisibility(View.VISIBLE);

                    // Only the first bind after a successful parse writes the texts. Rebinds keep
                    // what was written.
                    if (detailsPending) {

                        liveFlightHolder.aircraftText.setText("" + aircraftModel);
                        liveFlightHolder.statusText.setText("" + flightStatus);
                        liveFlightHolder.airlinesText.setText("" + airlineName);
                        liveFlightHolder.callsignText.setText("" + callsign);
                        liveFlightHolder.equipmentText.setText("" + number3);

                        // A JSON null read with getString comes back as the text "null". The field
                        // itself is set to "N/A", so later checks see "N/A" and send it to
                        // formatTimestamp.
                        if (actualDeparture.equals("null")) {
                            actualDeparture = "N/A";
                            liveFlightHolder.actualDepartureText.setText("" + actualDeparture);

                        } else {
                            liveFlightHolder.actualDepartureText.setText(formatTimestamp("" + actualDeparture));
                        }

                        if (scheduledArrival.equals("null")) {
                            scheduledArrival = "N/A";
                            liveFlightHolder.scheduledArrivalText.setText("" + scheduledArrival);

                        } else {
                            liveFlightHolder.scheduledArrivalText.setText("" + formatTimestamp("" + scheduledArrival));
                        }
                        if (scheduledDeparture.equals("null")) {
                            scheduledDeparture = "N/A";
                            liveFlightHolder.scheduledDepartureText.setText("" + scheduledDeparture);

                        } else {
                            liveFlightHolder.scheduledDepartureText.setText(formatTimestamp("" + scheduledDeparture));
                        }
                            // aircraftImageUrl holds the last "large" image src from the reply. It
                            // keeps an earlier value, or null, if that array was empty.
                            Glide.with(context).load(aircraftImageUrl).into(liveFlightHolder.planImage);

                        detailsPending = false;
                    }
                } else {
                    liveFlightHolder.detailLayout.setVisibility(View.GONE);
                }
            } else {
                liveFlightHolder.detailLayout.setVisibility(View.GONE);
            }
            mapUrl="https://data-live.cysatix24.com/clickhandler?flight="+items.get(position).flightId+"&device=android";
            System.out.println("mapurl=========>>>>>>>>"+mapUrl);
            System.out.println("expandedPosition=====>>>>>>" + expandedPosition + "position======>>>>>>>>>>>" + position);
            // Extras for position 1 and 2 must exist in ByRouteActivity.flightStatuses.
            liveFlightHolder.mapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    mapUrl = "https://data-live.cysatix24.com/clickhandler?flight=" + items.get(position).flightId + "&device=android";
                    Intent mapIntent = new Intent(context, MapsActivity.class);
                    mapIntent.putExtra("latlondata", 2);

                    mapIntent.putExtra("position", position);
                    mapIntent.putExtra("sourc_lat", ByRouteActivity.flightStatuses.get(0).latitude);
                    mapIntent.putExtra("sourc_lon", ByRouteActivity.flightStatuses.get(0).longitude);
                    mapIntent.putExtra("des_lat", ByRouteActivity.flightStatuses.get(1).latitude);
                    mapIntent.putExtra("des_lon", ByRouteActivity.flightStatuses.get(1).longitude);
                    context.startActivity(mapIntent);
                }
            });

        } else if (items.get(position).viewType == 4) {
            // The title gets two leading spaces for display only. The click uses the raw title.
            final ScheduleViewHolder v1 = (ScheduleViewHolder) viewHolder;
            v1.headingText.setText("  " + items.get(position).title);
            traverseViews(context, v1.container);
            v1.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The title is placed into the query as it is, and the same text is also sent
                    // as the flightId extra.
                    requestUrl = "https://api.cysatix24.com/common/v1/flight/list.json?query=" + items.get(position).title + "&fetchBy=flightstatus&page=0&limit=100&timestamp=0&device=android";
                    Log.d("22222 adapter flightid", "" + items.get(position).title);
                    Log.d("22222 adapter url", "" + requestUrl);

                    Log.d("22222", "" + items.get(position).title);
                    Log.d("22222", "" + items.get(position).subtitle);
                    Intent detailIntent = new Intent(context, ScheduleFlightActivity.class);
                    detailIntent.putExtra("url", requestUrl);
                    detailIntent.putExtra("flightId", items.get(position).title);
                    context.startActivity(detailIntent);
                }
            });
        }
        // Runs after every branch, including rows of any viewType.
        bindCounter++;
    }

    /**
     * These parts come from splitting a live row's title on "/". Only number3 is displayed.
     */
    public String number1, number2, number3;

    @SuppressLint("WrongConstant")
    public void parseFlightDetails(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            JSONObject timejObject = jObject.getJSONObject("time");
            JSONObject status_time_object = jObject.getJSONObject("status");
            JSONObject airlines_name_object = jObject.getJSONObject("airline");
            JSONObject identification_callsign_object = jObject.getJSONObject("identification");
            JSONObject aircraftObj = jObject.getJSONObject("aircraft");
            // The value is discarded, but the read still requires identification.number.default,
            // so a reply without it goes to the catch.
            identification_callsign_object.getJSONObject("number").getString("default");

            aircraftModel = aircraftObj.getJSONObject("model").getString("text");

            flightStatus = status_time_object.getString("text");
            airlineName = airlines_name_object.getString("name");
            callsign = identification_callsign_object.getString("callsign");
            System.out.println("time====>>>>" + timejObject.length());
            JSONObject mediaObj = aircraftObj.getJSONObject("images");
            JSONArray imageJSONArray = mediaObj.getJSONArray("large");
            // Each pass overwrites aircraftImageUrl, so the last element's src is the one kept.
            for (int i = 0; i < imageJSONArray.length(); i++) {
                JSONObject image = imageJSONArray.getJSONObject(i);
                aircraftImageUrl = image.getString("src");
            }

            System.out.println("=============>>>>>>status_time==>" + flightStatus + "===>>>>>" + airlineName + "===>>>>==>>>" + callsign);
            System.out.println("text_status=>>>>>>>>>>>>>>>>>>>>>>>" + liveFlightHolder.statusText.getText().toString());
            System.out.println("text_airlines=>>>>>>>>>>>>>>>>>>>>>>>" + liveFlightHolder.airlinesText.getText().toString());
            System.out.println("text_callsign=>>>>>>>>>>>>>>>>>>>>>>>" + liveFlightHolder.callsignText.getText().toString());
            JSONObject scheduleddepatureObject = timejObject.getJSONObject("scheduled");
            scheduledDeparture = scheduleddepatureObject.getString("departure");
            scheduledArrival = scheduleddepatureObject.getString("arrival");

            JSONObject real_departure_object = timejObject.getJSONObject("real");
            actualDeparture = real_departure_object.getString("departure");
            // the remaining values are read but not kept
            real_departure_object.getString("arrival");

            // These reads keep nothing, but they still require the estimated block with both keys,
            // or the parse fails.
            JSONObject estimated_departure_object = timejObject.getJSONObject("estimated");
            estimated_departure_object.getString("departure");
            estimated_departure_object.getString("arrival");

            JSONObject estimated_arrival_object = timejObject.getJSONObject("estimated");
            estimated_arrival_object.getString("departure");
            estimated_arrival_object.getString("arrival");

            Log.e("scheduleddeparture==>>>", scheduledDeparture);
            Log.e("real_departure==>>>", actualDeparture);
            Log.e("scheduled_arrival==>>>", scheduledArrival);
            // These calls show the detail text views on the most recently bound live holder. The
            // surrounding detailLayout is shown only by the bind.
            liveFlightHolder.scheduledDepartureText.setVisibility(View.VISIBLE);
            liveFlightHolder.actualDepartureText.setVisibility(View.VISIBLE);
            liveFlightHolder.scheduledArrivalText.setVisibility(View.VISIBLE);
            liveFlightHolder.statusText.setVisibility(View.VISIBLE);
            liveFlightHolder.airlinesText.setVisibility(View.VISIBLE);
            liveFlightHolder.callsignText.setVisibility(View.VISIBLE);
            liveFlightHolder.equipmentText.setVisibility(View.VISIBLE);
            liveFlightHolder.aircraftText.setVisibility(View.VISIBLE);

            System.out.println("aircraft_text===>>>>>>setText" + aircraftModel);
            System.out.println("status_time===>>>>>>setText" + flightStatus);
            System.out.println("airline_name===>>>>>>setText" + airlineName);
            System.out.println("identification_callsign===>>>>>>setText" + callsign);
            System.out.println("real_departure===>>>>>>setText" + actualDeparture);
            System.out.println("scheduled_arrival===>>>>>>setText" + scheduledArrival);
            System.out.println("scheduled_departure===>>>>>>setText" + scheduledDeparture);
            System.out.println("text_sche_dep===>>>>>>getText" + liveFlightHolder.scheduledDepartureText.getText().toString());
            System.out.println("text_actu_dep===>>>>>>getText" + liveFlightHolder.actualDepartureText.getText().toString());
            System.out.println("text_sched_arrive===>>>>>>getText" + liveFlightHolder.scheduledArrivalText.getText().toString());
            System.out.println("text_status===>>>>>>getText" + liveFlightHolder.statusText.getText().toString());
            System.out.println("text_airlines===>>>>>>getText" + liveFlightHolder.airlinesText.getText().toString());
            System.out.println("text_callsign===>>>>>>getText" + liveFlightHolder.callsignText.getText().toString());
            System.out.println("text_equipment===>>>>>>getText" + liveFlightHolder.equipmentText.getText().toString());
            System.out.println("text_aircraft===>>>>>>getText" + liveFlightHolder.aircraftText.getText().toString());

            // Set last, so a true value means every field above was read. The next bind of the
            // expanded row consumes it.
            detailsPending = true;
        } catch (JSONException e) {
            e.printStackTrace();
            // keeps the expanded row's details hidden, as before the reply
            aircraftModel = null;
        }
    }

    /**
     * Caches the schedule row's views. The container with id rel takes the tap, and text shows the
     * title.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView headingText;

        public ScheduleViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.rel);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);
            headingText = (TextView) view.findViewById(R.id.text);
        }
    }

    /**
     * Caches the live row's views once per holder. rootLayout takes the expand tap, mapButton
     * opens the trail map, and detailLayout wraps the texts and image filled from a parsed reply.
     */
    public class LiveFlightViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView titleText;
        public ImageView mapButton;
        public RelativeLayout detailLayout;
        public TextView subtitleText;
        public CircleImageView planImage;
        public TextView scheduledDepartureText;
        public TextView actualDepartureText;
        public TextView scheduledArrivalText;
        public TextView statusText;
        public TextView airlinesText;
        public TextView callsignText;
        public TextView equipmentText;
        public TextView aircraftText;
        public RelativeLayout rootLayout;

        public LiveFlightViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.image);
            titleText = (TextView) view.findViewById(R.id.text);
            mapButton = (ImageView) view.findViewById(R.id.rel_show_map);
            detailLayout = (RelativeLayout) view.findViewById(R.id.detail);
            subtitleText = (TextView) view.findViewById(R.id.text2);
            planImage = (CircleImageView) view.findViewById(R.id.plan_image);
            scheduledDepartureText = (TextView) view.findViewById(R.id.text_sche_dep);
            actualDepartureText = (TextView) view.findViewById(R.id.text_actu_dep);
            scheduledArrivalText = (TextView) view.findViewById(R.id.text_sched_arrive);
            statusText = (TextView) view.findViewById(R.id.text_status);
            airlinesText = (TextView) view.findViewById(R.id.text_airlines);
            callsignText = (TextView) view.findViewById(R.id.text_callsign);
            equipmentText = (TextView) view.findViewById(R.id.text_equipment);
            aircraftText = (TextView) view.findViewById(R.id.text_aircraft);
            rootLayout = (RelativeLayout) view.findViewById(R.id.rel);
        }
    }

    /**
     * Caches the route row's views. The map button uses id rel_show_map1, unlike the live row's
     * rel_show_map.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleText;
        public ImageView mapButton;

        public RouteViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.rel);
            titleText = (TextView) view.findViewById(R.id.text);
            mapButton = (ImageView) view.findViewById(R.id.rel_show_map1);
        }
    }

    /**
     * The constructor checks the inflated layout's own text before any bind. The bind then sets
     * visibility again from the item title.
     */
    public class HeadingViewHolder extends RecyclerView.ViewHolder {
        public TextView headingText;
        public RelativeLayout container;

        public HeadingViewHolder(View view) {
            super(view);
            headingText = (TextView) view.findViewById(R.id.text_had);
            container = (RelativeLayout) view.findViewById(R.id.rel);
            if (headingText.getText().equals("Airpotss")) {
                container.setVisibility(View.GONE);
            } else {
                container.setVisibility(View.VISIBLE);
            }
        }
    }
}
