package app.ui.component;

import android.graphics.drawable.GradientDrawable;

public class ViewStyle {

    /**
     * Gives the view a background of the colour with the four corner radii in dp, clockwise from
     * the top left.
     */
    public static void applyCornerRadius(ViewComponent component, int color, double topLeft, double topRight, double bottomRight, double bottomLeft) {
        float tl = DensityUtils.dpToPx((int) topLeft), tr = DensityUtils.dpToPx((int) topRight);
        float br = DensityUtils.dpToPx((int) bottomRight), bl = DensityUtils.dpToPx((int) bottomLeft);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadii(new float[] { tl, tl, tr, tr, br, br, bl, bl });
        component.getView().setBackground(background);
    }

}
