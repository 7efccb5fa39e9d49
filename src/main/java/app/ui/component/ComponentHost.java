package app.ui.component;

import android.content.Context;

/**
 * A component built from a layout: onCreateComponent builds it once, in the constructor.
 */
public class ComponentHost extends ComponentBase {

    private ComponentLayout layout;

    public ComponentHost(Context context) {
        super(context);
    }

    @Override
    protected void onInit() {
        this.layout = onCreateComponent(context);
    }

    public ComponentLayout onCreateComponent(Context context) {
        return new FrameBox(context);
    }

    public final ComponentLayout getLayout() {
        return layout;
    }

}
