package rallabex.shuiyin;

import android.content.Context;
import android.view.View;

import com.welvaria.widget.bar.HxProgressView;

import app.ui.component.ViewComponent;

public class ProgressWidget extends ViewComponent {

    public ProgressWidget(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(Context context) {
        return new HxProgressView(context);
    }

    @Override
    public HxProgressView getView() {
        // The cast holds because onCreateView in this class returns an HxProgressView.
        return (HxProgressView) super.getView();
    }

    public final double getRadius2() {
        return getView().getRadius();
    }

    /**
     * The double is narrowed to float, so values beyond float precision are rounded before they
     * reach the view.
     */
    public final void setRadius2(double value) {
        getView().setRadius((float) value);
    }

    public final double getProgressRadius2() {
        return getView().getProgressRadius();
    }

    /**
     * Narrowed to float, as in setRadius2.
     */
    public final void setProgressRadius2(double value) {
        getView().setProgressRadius((float) value);
    }

    public final int getBackgroundColor2() {
        return getView().getBackgroundColor();
    }

    public final int getForegroundColor2() {
        return getView().getForegroundColor();
    }

    public final void setForegroundColor2(int foreColor) {
        getView().setForegroundColor(foreColor);
    }

    public final long getMaxProgress2() {
        return getView().getMaxProgress();
    }

    public final void setMaxProgress2(long value) {
        getView().setMaxProgress(value);
    }

    public final long getProgress2() {
        return getView().getProgress();
    }

    /**
     * Always animates the change. Call setProgressAnimated with false to jump straight to the
     * value.
     */
    public final void setProgress2(long value) {
        setProgressAnimated(value, true);
    }

    public final int getSpeed2() {
        return getView().getSpeed();
    }

    public final void setSpeed2(int speed) {
        getView().setSpeed(speed);
    }

    public final void setProgressAnimated(long value, boolean animate) {
        getView().setProgress(value, animate);
    }
}
