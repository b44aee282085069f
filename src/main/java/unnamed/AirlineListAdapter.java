/*
 * Shows a list of AirlineInfo records as RecyclerView rows, each with the airline's name and a
 * logo that Glide fetches by the airline's code, and offers fast-scroll sections by first letter.
 * getSections scans the names once to collect the distinct upper-case first letters and the first
 * row for each. getPositionForSection reads that stored list, so getSections must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysatix.tracker.flightstatus.R;

import java.util.ArrayList;

public class AirlineListAdapter extends RecyclerView.Adapter implements SectionIndexer {
    public Activity activity;
    /**
     * Index of the first airline for each section letter, in the same order as the array
     * getSections returns; null until getSections has run.
     */
    public ArrayList<Integer> sectionPositions;
    public Bitmap bitmap;
    public ArrayList<AirlineInfo> airlines;
    public String[] nameParts;
    public ArrayList<ListItem> items;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView logoView;
        public LinearLayout rowLayout;

        public ViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.logoView = (ImageView) view.findViewById(R.id.image);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.rel);
        }
    }

    public AirlineListAdapter(Activity activity, ArrayList<AirlineInfo> airlines) {
        this.activity = activity;
        this.airlines = airlines;
    }

    @Override
    public int getItemCount() {
        Log.e("length------->>>", String.valueOf(this.airlines.size()));
        return this.airlines.size();
    }

    @Override
    public int getPositionForSection(int i) {
        // Reads the index recorded by getSections, so calling this before getSections, or with a
        // section beyond the letters found, throws.
        return this.sectionPositions.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        // Walks the airlines in list order and keeps only first appearances: names Aer Lingus, Air
        // India, British give sections A, B and positions 0, 2. An empty name would make charAt(0)
        // throw.
        ArrayList arrayList = new ArrayList(26);
        this.sectionPositions = new ArrayList<>(26);
        int size = this.airlines.size();
        for (int i = 0; i < size; i++) {
            String upperCase = String.valueOf(this.airlines.get(i).name.charAt(0)).toUpperCase();
            if (!arrayList.contains(upperCase)) {
                arrayList.add(upperCase);
                this.sectionPositions.add(i);
            }
        }
        return arrayList.toArray(new String[0]);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected; a null active
        // network gives false, since the && stops before the second call.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.airlinelist_recycle, viewGroup, false));
    }

    public final void styleViews(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    styleViews(context, viewGroup.getChildAt(i));
                }
            } else {
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.nameView.setText("    " + this.airlines.get(i).name.replace("", ""));
        System.out.println("" + this.airlines.get(i).name.length());
        // nameParts is a field, so each bind overwrites it with the current row's words.
        this.nameParts = this.airlines.get(i).name.split(" ");
        String str = null;
        int length = this.nameParts.length;
        // Picks the last space-separated word for names of one to seven words: Air India (AI)
        // splits into three parts and gives (AI), which the bracket stripping below turns into AI.
        if (length != 0) {
            if (length == 1) {
                str = this.nameParts[0];
            } else if (length == 2) {
                str = this.nameParts[1];
            } else if (length == 3) {
                str = this.nameParts[2];
            } else if (length == 4) {
                str = this.nameParts[3];
            } else if (length == 5) {
                str = this.nameParts[4];
            } else if (length == 6) {
                str = this.nameParts[5];
            } else if (length == 7) {
                str = this.nameParts[6];
            }
            System.out.println("code=>>>>>>>>>====>>>>>>>" + str);
        } else {
            System.out.println("code=>>>>>>>>>====>>>>>>>" + null);
        }
        // A name of more than seven words, or of spaces only, leaves str null.
        if (str != null)
            str = str.replace("(", "").replace(")", "");
        // The logo address is the fixed path followed by the airline's code and .png; Glide loads
        // it into this row's image view and ties the request to the activity's lifecycle.
        Glide.with(this.activity).load("https://res.cloudinary.com/wego/w_70,h_70,f_auto,fl_lossy,q_80/v20190207/flights/airlines_square/"
                + this.airlines.get(i).getCode() + ".png").into(viewHolder.logoView);
        // A new listener is attached on every bind, carrying this adapter and the bound position.
        viewHolder.rowLayout.setOnClickListener(new ItemClickListener(this, i));
        styleViews(this.activity, viewHolder.rowLayout);
    }
}
