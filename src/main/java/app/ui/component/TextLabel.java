package app.ui.component;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextLabel extends ViewComponent {

    public TextLabel(Context context) {
        super(context);
    }

    @Override
    public TextView onCreateView(Context context) {
        return new TextView(context);
    }

    @Override
    public TextView getView() {
        return (TextView) view;
    }

    public final void setText(String text) {
        getView().setText(text);
    }

    public final String getText() {
        return getView().getText().toString();
    }

    /**
     * Renders simple HTML markup such as {@code <font color>} and {@code <br>}.
     */
    public final void setHtml(String html) {
        getView().setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public final void setTextSize(Object size) {
        getView().setTextSize(TypedValue.COMPLEX_UNIT_PX, computeDimension(size));
    }

    public final void setTextColor(int color) {
        getView().setTextColor(color);
    }

    public final void setBold(boolean bold) {
        getView().setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public final void setGravity(int gravity) {
        getView().setGravity(gravity);
    }

    public final void setMaxLines(int lines) {
        getView().setMaxLines(lines);
    }

    public final void setSingleLine(boolean singleLine) {
        getView().setSingleLine(singleLine);
    }

    public final void setEllipsis(boolean ellipsis) {
        getView().setEllipsize(ellipsis ? TextUtils.TruncateAt.END : null);
    }

    public final void setShadowRadius(float radius) {
        TextView v = getView();
        v.setShadowLayer(radius, v.getShadowDx(), v.getShadowDy(), v.getShadowColor());
    }

    public final void setShadowDx(float dx) {
        TextView v = getView();
        v.setShadowLayer(v.getShadowRadius(), dx, v.getShadowDy(), v.getShadowColor());
    }

    public final void setShadowDy(float dy) {
        TextView v = getView();
        v.setShadowLayer(v.getShadowRadius(), v.getShadowDx(), dy, v.getShadowColor());
    }

}
