/*
 * RecyclerView adapter and SectionIndexer over a list of Country. Rows show a formatted name and
 * its first letter, and a tap opens that country's airports. getSections derives the section
 * letters and their first positions from items. The other two SectionIndexer methods read those
 * positions, so they are only current after getSections has run on the current items.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysatix.tracker.flightstatus.ByCountryAcitivity;
import com.cysatix.tracker.flightstatus.CountryAirportsActivity;
import com.cysatix.tracker.flightstatus.R;

import java.util.ArrayList;

/**
 * The country list. items is what it shows (the search filter replaces it); a row tap opens that
 * country's airports and takes an ad turn.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> implements SectionIndexer {
    public Activity activity;
    public ArrayList<Country> items;
    /**
     * The index in items where each section's letter first appears, kept in section order.
     * getSections rebuilds it.
     */
    public ArrayList<Integer> sectionPositions = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowLayout;
        public TextView initialView;
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            rowLayout = (LinearLayout) view.findViewById(R.id.country_row);
            initialView = (TextView) view.findViewById(R.id.country_initial);
            nameView = (TextView) view.findViewById(R.id.country_name);
        }
    }

    public CountryAdapter(Activity activity, ArrayList<Country> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The asset's lower-case name as airports.json writes it: each word capitalised, except
     * "and", "of" and "the" inside the name ("bosnia and herzegovina" -> "Bosnia and Herzegovina").
     */
    public static String displayName(String name) {
        StringBuilder builder = new StringBuilder();
        // Splitting on a single space leaves empty words where there are double spaces. These are
        // appended unchanged, so the spacing is kept.
        String[] words = name.trim().split(" ");
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (i > 0) {
                builder.append(' ');
            }
            // The first word is always capitalised, even "the" ("the gambia" -> "The gambia").
            if (word.isEmpty() || (i > 0 && (word.equals("and") || word.equals("of") || word.equals("the")))) {
                builder.append(word);
            } else {
                builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The formatted name is both the text shown and the CountryName extra, so
        // CountryAirportsActivity gets the capitalised form.
        final String name = displayName(items.get(position).name);
        holder.nameView.setText(name);
        holder.initialView.setText(name.isEmpty() ? "" : name.substring(0, 1));
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CountryAirportsActivity.class);
                intent.putExtra("CountryName", name);
                activity.startActivity(intent);
                // The ad turn only applies when the adapter is hosted by ByCountryAcitivity. Other
                // hosts just open the airports screen.
                if (activity instanceof ByCountryAcitivity) {
                    ((ByCountryAcitivity) activity).advanceAdCycle();
                }
            }
        });
    }

    @Override
    public Object[] getSections() {
        ArrayList<String> sections = new ArrayList<>(26);
        // A new list replaces the old one on every call, so the positions always match the items
        // at the time of this call.
        sectionPositions = new ArrayList<>(26);
        for (int i = 0; i < items.size(); i++) {
            // The letter comes from the raw name, upper-cased. An empty name makes an "" section
            // of its own.
            String letter = items.get(i).name.isEmpty() ? "" : items.get(i).name.substring(0, 1).toUpperCase();
            if (!sections.contains(letter)) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int section) {
        // Builds the positions on the first call. After the filter replaces items, the positions
        // stay as they were until getSections runs again.
        if (sectionPositions.isEmpty()) {
            getSections();
        }
        if (sectionPositions.isEmpty()) {
            return 0;
        }
        // The index is clamped into range. With positions [0, 5, 9], section 7 gives 9 and section
        // -1 gives 0.
        return sectionPositions.get(Math.max(0, Math.min(section, sectionPositions.size() - 1)));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        // Positions rise with the section index, so the last match is the section that holds the
        // row. With [0, 5, 9], position 6 gives section 1. If there are no positions, the result
        // is 0.
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
