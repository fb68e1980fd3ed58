/*
 * Wraps an ItemViewInfo binding as a RecyclerView row. The binding's itemView, cast to
 * LinearLayoutCompat, becomes the row view, and the parent MultiViewAdapter is kept for code that
 * binds this holder.
 */
package gallery.search.ui;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.itemview.ItemViewInfo;
import app.adapters.MultiViewAdapter;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter parentAdapter;

    public final ItemViewInfo binding;
    public static final int VIEW_TYPE;

    public SearchItemViewHolder(MultiViewAdapter multiViewAdapter, ItemViewInfo itemViewInfo) {
        super(resolveItemView(itemViewInfo));
        this.parentAdapter = multiViewAdapter;
        this.binding = itemViewInfo;
    }

    private static LinearLayoutCompat resolveItemView(ItemViewInfo itemViewInfo) {
        // Both branches perform the same cast, so any viewType gives the same view. An itemView
        // that is not a LinearLayoutCompat throws ClassCastException.
        switch (itemViewInfo.viewType) {
            case 9:
                return (LinearLayoutCompat) itemViewInfo.itemView;
            default:
                return (LinearLayoutCompat) itemViewInfo.itemView;
        }
    }

    static {
        // The constant is always 0 and does not depend on the binding's viewType.
        VIEW_TYPE = 0;
    }
}
