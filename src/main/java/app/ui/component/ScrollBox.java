package app.ui.component;

import android.content.Context;
import android.widget.ScrollView;

public class ScrollBox extends ComponentLayout {

    public ScrollBox(Context context) {
        super(context);
    }

    @Override
    public ScrollView onCreateView(Context context) {
        return new ScrollView(context);
    }

}
