package unnamed;

import android.widget.TextView;

public class StringHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends value to builder and shows the whole text in view.
     */
    public static void appendAndSetText(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }
}
