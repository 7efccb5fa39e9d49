/*
 * View component backed by a ProgressBar built with the platform's horizontal progress bar style
 * attribute; the value setter and getter pass straight through to that bar's progress.
 */
package app.ui.component;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressComponent extends ViewComponent {

    public ProgressComponent(Context context) {
        super(context);
    }

    @Override
    public ProgressBar onCreateView(Context context) {
        // Null attributes with the style attribute as the default style make the bar draw
        // horizontally rather than as a spinning circle.
        return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    @Override
    public ProgressBar getView() {
        return (ProgressBar) view;
    }

    public final void setProgressValue(int value) {
        getView().setProgress(value);
    }

    public final int getProgressValue() {
        return getView().getProgress();
    }

}
