package unnamed;

import android.graphics.Color;

import java.util.Random;

public class ColorUtils {
    /** Dark enough for white text on top. */
    public static final int[] COLORS = {
            Color.parseColor("#E53935"), Color.parseColor("#D81B60"), Color.parseColor("#8E24AA"),
            Color.parseColor("#5E35B1"), Color.parseColor("#3949AB"), Color.parseColor("#1E88E5"),
            Color.parseColor("#00897B"), Color.parseColor("#43A047"), Color.parseColor("#F4511E"),
            Color.parseColor("#6D4C41"), Color.parseColor("#546E7A")
    };
    /**
     * One shared Random. Picks are independent, so the same colour can come twice in a row.
     */
    public static final Random random = new Random();

    /**
     * A colour of the palette, picked at random.
     */
    public static int pickColor() {
        // nextInt(11) gives an index from 0 to 10.
        return COLORS[random.nextInt(COLORS.length)];
    }
}
