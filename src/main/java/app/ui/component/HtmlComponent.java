package app.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class HtmlComponent extends ViewComponent {

    public HtmlComponent(Context context) {
        super(context);
    }

    @Override
    public WebView onCreateView(Context context) {
        return new WebView(context);
    }

    @Override
    public WebView getView() {
        return (WebView) view;
    }

    public final void setHtml(String html) {
        getView().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    /**
     * With false, drags no longer scroll the page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setScrollable(final boolean scrollable) {
        getView().setVerticalScrollBarEnabled(scrollable);
        getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !scrollable && event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

}
