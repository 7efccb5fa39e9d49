package app.ui.component;

import android.content.Context;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the main frame and, as a side page sliding in from the start edge, a PageComponent. A tap
 * beside the open page or a swipe closes it again.
 */
public class RootContainer extends ComponentLayout {

    private PageComponent page;

    public RootContainer(Context context) {
        super(context);
    }

    @Override
    public DrawerLayout onCreateView(Context context) {
        return new DrawerLayout(context);
    }

    @Override
    public DrawerLayout getView() {
        return (DrawerLayout) view;
    }

    public final void setPage(PageComponent page) {
        this.page = page;
        getView().addView(page.getLayout().getView(), new DrawerLayout.LayoutParams(
                computeDimension("280dp"), DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START));
    }

    /**
     * Runs the page's populateIconSvgs again, so it takes the stored colour, and opens it.
     */
    public final void refresh() {
        page.populateIconSvgs();
        getView().openDrawer(Gravity.START);
    }

}
