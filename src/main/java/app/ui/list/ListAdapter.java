/*
 * Adapts a caller-owned list to a RecyclerView: the ItemCreator builds a ComponentHost per view
 * type, the ItemBinder fills it for a position, and the ItemClickHandler hears taps. The list is
 * held, not copied, so the caller edits it and then calls notifyDataChanged. The creator, binder
 * and click handler are read from their fields each time they are used.
 */
package app.ui.list;

import java.util.ArrayList;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.component.ComponentHost;

/**
 * Feeds a ListComponent from a list: the creator builds an item view, the binder fills it for a
 * position. Both are looked up when the list lays out, so they may be set after setAdapter.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.Holder> {

    /**
     * Held by reference from create, so getItemCount follows the caller's edits to this list.
     */
    private final ArrayList<Object> items;
    private ItemCreator creator;
    private ItemBinder binder;
    private ItemClickHandler clickHandler;
    private boolean stableIds;

    private ListAdapter(ArrayList<Object> items) {
        this.items = items;
    }

    public static ListAdapter create(ArrayList<Object> items) {
        return new ListAdapter(items);
    }

    public final void setItemCreator(ItemCreator creator) {
        this.creator = creator;
    }

    public final void setItemBinder(ItemBinder binder) {
        this.binder = binder;
    }

    public final void setItemClickHandler(ItemClickHandler handler) {
        this.clickHandler = handler;
    }

    /**
     * With true, notifyDataChanged rebinds the items in the views they already have.
     */
    public final void setStableIds(boolean stable) {
        this.stableIds = stable;
    }

    public final void notifyDataChanged() {
        if (stableIds) {
            // Only the rows that exist now are rebound in place, with no full reset. Example: with
            // 5 items, rows 0 to 4 are rebound in the views they already have.
            notifyItemRangeChanged(0, getItemCount());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The creator must be set by the time the list first lays out, as it is called without a
        // null check. Unless a subclass overrides getItemViewType, viewType is RecyclerView's
        // default 0.
        return new Holder(creator.dispatch(viewType));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null binder leaves the built view as the creator made it.
        if (binder != null) {
            binder.dispatch(getItemViewType(position), holder.host, position);
        }
        // Set on every bind. The handler and the position are read when the tap happens, so a
        // handler set later, or a row that has moved since binding, is still seen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickHandler != null) {
                    clickHandler.dispatch(holder.host, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Uses the host's layout view as the row view and keeps the host for the binder and the click
     * handler.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ComponentHost host;

        Holder(ComponentHost host) {
            super(host.getLayout().getView());
            this.host = host;
        }
    }

    public interface ItemCreator {
        ComponentHost dispatch(int type);
    }

    public interface ItemBinder {
        void dispatch(int type, ComponentHost view, int position);
    }

    public interface ItemClickHandler {
        void dispatch(ComponentHost view, int position);
    }

}
