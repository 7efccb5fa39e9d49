package app.ui.component;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A FrameBox whose background and children are clipped to rounded corners.
 */
public class RoundedFrameBox extends FrameBox {

    public RoundedFrameBox(Context context) {
        super(context);
    }

    public final void setCornerRadius(final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public final void setShadowColor(int color) {
        view.setElevation(DensityUtils.dpToPx(2));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setOutlineSpotShadowColor(color);
            view.setOutlineAmbientShadowColor(color);
        }
    }

}
