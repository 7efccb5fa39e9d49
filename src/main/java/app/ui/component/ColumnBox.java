package app.ui.component;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Overlay layout: children are laid over each other.
 */
public class ColumnBox extends ComponentLayout {

    public ColumnBox(Context context) {
        super(context);
    }

    @Override
    public FrameLayout onCreateView(Context context) {
        return new FrameLayout(context);
    }

}
