package app.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lays out a ListComponent's items in rows (orientation 1, the default) or columns
 * (orientation 0), spanCount items across.
 */
public class ListLayout extends GridLayoutManager {

    public ListLayout(Context context) {
        super(context, 1, VERTICAL, false);
    }

}
