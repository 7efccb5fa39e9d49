package app.ui.component;

import android.content.Context;

/**
 * A side page. RootContainer calls populateIconSvgs each time it opens the page.
 */
public class PageComponent extends ComponentHost {

    public PageComponent(Context context) {
        super(context);
    }

    public void populateIconSvgs() {
    }

}
