package app.ui.component;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Linear layout: children side by side, or stacked top to bottom after setVertical(true).
 */
public class FrameBox extends ComponentLayout {

    public FrameBox(Context context) {
        super(context);
    }

    @Override
    public LinearLayout onCreateView(Context context) {
        return new LinearLayout(context);
    }

    @Override
    public LinearLayout getView() {
        return (LinearLayout) view;
    }

    public final void setVertical(boolean vertical) {
        getView().setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    public final void setGravity(int gravity) {
        getView().setGravity(gravity);
    }

    public final void setWeight(ViewComponent child, double weight) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getView().getLayoutParams();
        lp.weight = (float) weight;
        child.getView().setLayoutParams(lp);
    }

}
