/*
 * Gives each item of a GridLayoutManager-driven list offsets that make the gaps between columns
 * and lines equal to spacing. With includeEdge, the outer edges get spacing too.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a ListLayout, and around them with includeEdge.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean includeEdge;

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public final void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Throws ClassCastException unless the list's layout manager is a GridLayoutManager.
        GridLayoutManager layout = (GridLayoutManager) parent.getLayoutManager();
        int spans = layout.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spans;
        // Example: 3 spans and spacing 30. With includeEdge, the start and end offsets by column
        // are 30/10, 20/20 and 10/30. Without it, they are 0/20, 10/10 and 20/0. Each inner gap is
        // 30 in both cases.
        int start = includeEdge ? spacing - column * spacing / spans : column * spacing / spans;
        int end = includeEdge ? (column + 1) * spacing / spans : spacing - (column + 1) * spacing / spans;
        boolean firstLine = position < spans;
        // With includeEdge, the first line gets space before it and every line gets space after
        // it. Without it, only the lines after the first get space before them.
        int before = includeEdge ? (firstLine ? spacing : 0) : (firstLine ? 0 : spacing);
        int after = includeEdge ? spacing : 0;
        if (layout.getOrientation() == GridLayoutManager.VERTICAL) {
            outRect.set(start, before, end, after);
        } else {
            // A horizontal layout swaps the axes, so column offsets go on top and bottom.
            outRect.set(before, start, after, end);
        }
    }

}
