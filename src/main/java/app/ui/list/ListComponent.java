/*
 * Wraps a RecyclerView that starts with a one-column ListLayout. It has two feeding modes.
 * setAdapter installs a ListAdapter. setItemFactory installs the inner factoryAdapter, whose size
 * is itemCount. The adapter set last is the one in use. In factory mode, each row is a full-width
 * FrameLayout cell. The cell keeps the ComponentHost it shows in its tag, so the factory can reuse
 * that host on the next bind.
 */
package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.component.ComponentHost;
import app.ui.component.ViewComponent;

/**
 * A list view. It is fed either by a ListAdapter, or by an item factory asked for each of
 * setItemCount items.
 */
public class ListComponent extends ViewComponent {

    private ItemFactory factory;
    private int itemCount;
    /**
     * Example: the first bind of a cell passes null to the factory. A rebind of a recycled cell
     * passes the host it showed before, which the factory may fill and return again.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> factoryAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            // The tag is trusted only while the cell holds a child, so a new cell gives null, not
            // a stale or missing tag.
            ComponentHost old = cell.getChildCount() > 0 ? (ComponentHost) cell.getTag() : null;
            ComponentHost item = factory.dispatch(position, old);
            // The old child is removed first, because addView throws IllegalStateException for a
            // view that still has a parent. This matters when the factory returns the same host it
            // was given.
            cell.removeAllViews();
            cell.addView(item.getLayout().getView());
            cell.setTag(item);
        }
    };

    public ListComponent(Context context) {
        super(context);
        // The default layout: one span, vertical. setLayoutManager replaces it.
        getView().setLayoutManager(new ListLayout(context));
    }

    @Override
    public RecyclerView onCreateView(Context context) {
        return new RecyclerView(context);
    }

    @Override
    public RecyclerView getView() {
        return (RecyclerView) view;
    }

    public final void setAdapter(ListAdapter adapter) {
        getView().setAdapter(adapter);
    }

    public final void setLayoutManager(ListLayout layout) {
        getView().setLayoutManager(layout);
    }

    public final void addDecoration(SpacingDecoration decoration) {
        getView().addItemDecoration(decoration);
    }

    public final void setItemFactory(ItemFactory factory) {
        this.factory = factory;
        // The factory must be set before the list binds a row, as onBindViewHolder calls it
        // without a null check.
        getView().setAdapter(factoryAdapter);
    }

    /**
     * A count equal to the current one changes nothing, so a factory may call this while the
     * list builds its items.
     */
    public final void setItemCount(int count) {
        if (count != itemCount) {
            itemCount = count;
            factoryAdapter.notifyDataSetChanged();
        }
    }

    public interface ItemFactory {
        ComponentHost dispatch(int index, ComponentHost view);
    }

}
