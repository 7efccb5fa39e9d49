package app.ui.component;

import android.graphics.Color;

public class ColorUtils2 {

    /**
     * "#rrggbb" or "#aarrggbb" to a colour int.
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

}
