/*
 * Stores the page Context for a component and, by default, runs onInit and then onReady inside the
 * constructor, so subclass setup finishes before ready logic runs. getActivity casts that context
 * and throws ClassCastException if it is not an Activity.
 */
package app.ui.component;

import android.app.Activity;
import android.content.Context;

/**
 * 有带上下文的根节点
 */
public class ComponentBase extends ComponentRoot {

    /**
     * 页面 上下文
     */
    protected Context context;

    public ComponentBase(final Context context) {
        this(context, true);
    }

    /**
     * Passing false skips both hooks, so the caller has to run its own setup and call onReady
     * itself, as ViewComponent's View constructor does.
     */
    public ComponentBase(Context context, boolean onCreate) {
        this.context = context;
        if (onCreate) {
            onInit();
            onReady();
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public final Activity getActivity() {
        return (Activity) this.context;
    }

    protected void onInit() {

    }

    public void onReady() {

    }

}
