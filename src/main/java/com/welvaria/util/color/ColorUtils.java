package com.welvaria.util.color;

import android.content.Context;
import android.util.TypedValue;

public class ColorUtils {

    /**
     * The colour the context's theme gives the attribute, 0 when it gives none.
     */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : 0;
    }

}
