package app.ui.component;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getDimenPixels(int dimen) {
        return Resources.getSystem().getDimensionPixelSize(dimen);
    }

}
