/*
 * Exposes an HxProgressView as a ViewComponent: onCreateView builds that view, getView casts it
 * back, and every getter and setter forwards to it. Radii are passed as double and stored as
 * float, and a plain progress update is always animated.
 */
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
        // getView casts whatever this returns, so an override returning another view type makes
        // every accessor throw ClassCastException.
        return new HxProgressView(context);
    }

    @Override
    public HxProgressView getView() {
        return (HxProgressView) super.getView();
    }

    public final double getRadius() {
        return getView().getRadius();
    }

    public final void setRadius(double value) {
        // The cast to float drops any precision a float cannot hold, so getRadius may return a
        // slightly different value.
        getView().setRadius((float) value);
    }

    public final double getProgressRadius() {
        return getView().getProgressRadius();
    }

    /**
     * Narrowed to float, as in setRadius.
     */
    public final void setProgressRadius(double value) {
        getView().setProgressRadius((float) value);
    }

    public final int getBackgroundColor() {
        return getView().getBackgroundColor();
    }

    public final int getForegroundColor() {
        return getView().getForegroundColor();
    }

    public final void setForegroundColor(int foreColor) {
        getView().setForegroundColor(foreColor);
    }

    public final long getMaxProgress() {
        return getView().getMaxProgress();
    }

    public final void setMaxProgress(long value) {
        getView().setMaxProgress(value);
    }

    public final long getProgress() {
        return getView().getProgress();
    }

    public final void setProgress(long value) {
        // Always animates; call setProgressAnimated with false to jump straight to the new value.
        setProgressAnimated(value, true);
    }

    public final int getSpeed() {
        return getView().getSpeed();
    }

    public final void setSpeed(int speed) {
        getView().setSpeed(speed);
    }

    public final void setProgressAnimated(long value, boolean animate) {
        getView().setProgress(value, animate);
    }
}
