package app.ui.component;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the layouts. Margins are set through the parent, after the child has been added.
 */
public class ComponentLayout extends ViewComponent {

    public ComponentLayout(Context context) {
        super(context);
    }

    @Override
    public ViewGroup getView() {
        return (ViewGroup) view;
    }

    public void addComponent(ViewComponent child) {
        getView().addView(child.getView());
    }

    private ViewGroup.MarginLayoutParams margins(ViewComponent child) {
        return (ViewGroup.MarginLayoutParams) child.getView().getLayoutParams();
    }

    public final void setMargin(ViewComponent child, Object margin) {
        int m = computeDimension(margin);
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.setMargins(m, m, m, m);
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginTop(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.topMargin = computeDimension(margin);
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginBottom(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.bottomMargin = computeDimension(margin);
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginLeft(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.leftMargin = computeDimension(margin);
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginRight(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.rightMargin = computeDimension(margin);
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginStart(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.setMarginStart(computeDimension(margin));
        child.getView().setLayoutParams(lp);
    }

    public final void setMarginEnd(ViewComponent child, Object margin) {
        ViewGroup.MarginLayoutParams lp = margins(child);
        lp.setMarginEnd(computeDimension(margin));
        child.getView().setLayoutParams(lp);
    }

    public final void setMinHeight(ViewComponent child, Object height) {
        child.getView().setMinimumHeight(computeDimension(height));
    }

}
