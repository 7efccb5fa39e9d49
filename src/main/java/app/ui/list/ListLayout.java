package app.ui.list;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Lays out a ListComponent's items in rows (VERTICAL, the default) or columns
 * (HORIZONTAL), spanCount items across.
 */
public class ListLayout extends GridLayoutManager {

    public ListLayout(Context context) {
        super(context, 1, VERTICAL, false);
    }

}
