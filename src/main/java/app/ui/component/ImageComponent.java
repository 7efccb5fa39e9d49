/*
 * View component backed by an ImageView: onCreateView supplies it during construction, getView
 * returns it cast, and setImageRes loads the given drawable resource id into it.
 */
package app.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class ImageComponent extends ViewComponent {

    public ImageComponent(Context context) {
        super(context);
    }

    @Override
    public ImageView onCreateView(Context context) {
        return new ImageView(context);
    }

    @Override
    public ImageView getView() {
        return (ImageView) view;
    }


    public final void setImageRes(int imageRes) {
        this.getView().setImageResource(imageRes);
    }

}
