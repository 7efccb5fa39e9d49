/*
 * Wraps one Android View as a component and offers size, padding, visibility, background and click
 * helpers on it. Building from a Context runs onInit, which asks onCreateView for the view and
 * tags it with this component; subclasses override onCreateView and getView to supply and type
 * their own widget. Building from an existing View skips onInit and adopts that view instead. Size
 * and padding setters accept numbers or unit strings parsed by computeDimension, and the view's
 * click listeners forward to optional callbacks through fireClick and fireLongClick.
 */
package app.ui.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

public class ViewComponent extends ComponentBase {

    private GestureDetector detector;

    /**
     * The wrapped widget, set by onInit or by the View constructor; the layout, padding,
     * visibility, background and click setters all read it, so it must be non-null before they
     * run.
     */
    protected View view;

    public ViewComponent(Context context) {
        super(context);
    }

    /**
     * Passing false skips onInit, so onCreateView is not called and the adopted view is not
     * tagged; onReady runs once view has been assigned.
     */
    public ViewComponent(View view) {
        super(view.getContext(), false);
        this.view = view;
        onReady();
    }

    @Override
    protected void onInit() {
        // This runs from the ComponentBase constructor before any subclass constructor body or
        // field initializer, so onCreateView overrides must not rely on subclass fields.
        this.view = onCreateView(context);
        // Tagging the view with its component lets code that holds only the View get the wrapper
        // back through getTag.
        this.view.setTag(this);
    }

    public View onCreateView(Context context) {
        return new View(context);
    }

    public View getView() {
        return view;
    }

    /**
     * 计算 尺寸
     */
    protected int computeDimension(Object o) {
        // Numbers are truncated to whole pixels as given; strings are parsed by unit suffix, and
        // any other type, including null, gives 0.
        if (o instanceof Number) {
            return ((Number) o).intValue();
        } else if (o instanceof String) {
            String s = (String) o;
            // A blank string gives 0 instead of reaching parseInt.
            if (s.trim().isEmpty()) {
                return 0;
            }

            //dp
            int pos = s.lastIndexOf("dp");
            // The suffix is found by its last occurrence, so "16dp" leaves "16"; with density 2.0
            // that gives (int)(16 * 2.0 + 0.5) = 32 pixels, the 0.5 rounding to the nearest pixel.
            // Text before the suffix must be a plain integer, otherwise parseInt throws
            // NumberFormatException.
            if (pos != -1) {
                s = s.substring(0, pos).trim();
                float density = context.getResources().getDisplayMetrics().density;
                return (int) (Integer.parseInt(s) * density + 0.5f);
            }

            //sp
            pos = s.lastIndexOf("sp");
            if (pos != -1) {
                s = s.substring(0, pos).trim();
                // scaledDensity makes sp values follow the user's font scale: "12sp" at a
                // scaledDensity of 3.0 gives 36 pixels.
                float density = context.getResources().getDisplayMetrics().scaledDensity;
                return (int) (Integer.parseInt(s) * density + 0.5f);
            }


            //px
            pos = s.lastIndexOf("px");
            if (pos != -1) {
                s = s.substring(0, pos).trim();
                // px values are used as raw pixels with no scaling.
                return Integer.parseInt(s);
            }

            // A bare integer string such as "40" is also read as raw pixels; anything unparseable
            // throws NumberFormatException.
            return Integer.parseInt(s);

        }

        return 0;
    }

    /**
     * 计算 百分比
     */
    protected float computePercentage(Object o) {
        // Numbers pass through unchanged as a fraction; strings accept three forms, and any other
        // type gives 0.
        if (o instanceof Number) {
            return ((Number) o).floatValue();
        } else if (o instanceof String) {
            String s = (String) o;

            //"%30"
            if (s.charAt(0) == '%') {
                // Leading percent sign: "%30" gives 30 / 100 = 0.3. An empty string fails earlier
                // at charAt with StringIndexOutOfBoundsException.
                return (float) (Double.parseDouble(s.substring(1)) / 100);
            }

            //"25%"
            if (s.charAt(s.length() - 1) == '%') {
                // Trailing percent sign: "25%" gives 0.25; decimals such as "12.5%" work because
                // the number is parsed as a double.
                return (float) (Double.parseDouble(s.substring(0, s.length() - 1)) / 100);
            }

            //"1/6"
            int pos = s.indexOf('/');
            if (pos == -1) {
                // With no slash the string must be an integer read as a percentage, so "40" gives
                // 0.4.
                return Integer.parseInt(s) * 1f / 100;

            } else {
                // With a slash the string is a ratio: "1/6" gives 1f / 6, about 0.1667; both sides
                // must be integers, and "1/0" gives Infinity because the division is done in
                // float.
                return Integer.parseInt(s.substring(0, pos)) * 1f / Integer.parseInt(s.substring(pos + 1));
            }
        }

        return 0;
    }

    public final void setWidth(Object _width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view not yet attached to a parent has no layout params, so wrap_content params are
        // made to carry the new width and the height stays wrap_content.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        lp.width = computeDimension(_width);
        // Setting the params again makes the view request a new layout with the changed width.
        view.setLayoutParams(lp);
    }

    public final void setWidthDimen(int dimen) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // The width comes from DensityUtils.getDimenPixels for the given dimen value, not from
        // computeDimension.
        lp.width = DensityUtils.getDimenPixels(dimen);
        view.setLayoutParams(lp);
    }

    public final void setHeight(Object _height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        // Same flow as setWidth, applied to the height.
        lp.height = computeDimension(_height);
        view.setLayoutParams(lp);
    }

    public final void setHeightDimen(int dimen) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        lp.height = DensityUtils.getDimenPixels(dimen);
        view.setLayoutParams(lp);
    }

    public final void setPadding(Object _padding) {
        // One parsed value pads all four sides: "8dp" at density 2.0 gives 16 pixels on each side.
        int p = computeDimension(_padding);
        view.setPadding(p, p, p, p);
    }

    public final void setPaddingLeft(Object _paddingLeft) {
        // Each single-side setter reads back the other three current paddings, so only its own
        // side changes.
        view.setPadding(
                computeDimension(_paddingLeft),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    public final void setPaddingTop(Object _paddingTop) {
        view.setPadding(
                view.getPaddingLeft(),
                computeDimension(_paddingTop),
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }

    public final void setPaddingRight(Object _paddingRight) {
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                computeDimension(_paddingRight),
                view.getPaddingBottom()
        );
    }

    public final void setPaddingBottom(Object _paddingBottom) {
        view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                computeDimension(_paddingBottom)
        );
    }

    public final void setVisible(boolean b) {
        if (b) {
            view.setVisibility(View.VISIBLE);
        } else {
            // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
            view.setVisibility(View.GONE);
        }
    }

    public final void setBackgroundRes(int _bgRes) {
        view.setBackgroundResource(_bgRes);
    }

    public final void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public final void setClickEnabled(boolean b) {
        view.setClickable(b);
        // Enabling installs a listener that routes every click to fireClick, so the callback can
        // be replaced later without touching the listener; disabling removes the listener.
        if (b) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fireClick();
                }
            });
        } else {
            view.setOnClickListener(null);
        }

    }

    public final void setLongClickEnabled(boolean b) {
        view.setLongClickable(b);
        if (b) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    fireLongClick();
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        } else {
            view.setOnLongClickListener(null);
        }
    }

    /**
     * Stays null until setClickCallback is called; until then clicks do nothing.
     */
    private ClickCallback clickCallback;

    public final void setClickCallback(ClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * Public so code can trigger the click callback without a touch; with no callback set it does
     * nothing.
     */
    public final void fireClick() {
        if (clickCallback != null) {
            this.clickCallback.dispatch();
        }
    }

    /**
     * The callback takes no arguments, so the clicked view is not passed on.
     */
    public interface ClickCallback {
        void dispatch();
    }

    private LongClickCallback longClickCallback;

    public final void setLongClickCallback(LongClickCallback callback) {
        this.longClickCallback = callback;
    }

    /**
     * Same as fireClick, for the long-press callback.
     */
    public final void fireLongClick() {
        if (longClickCallback != null) {
            this.longClickCallback.dispatch();
        }
    }

    public interface LongClickCallback {
        void dispatch();
    }

}
