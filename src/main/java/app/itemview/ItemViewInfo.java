package app.itemview;

import android.view.View;

/**
 * The binding of a one-view list cell: its root view and the cell's kind (9: a colour swatch of
 * the search screen, item_search_color).
 */
public final class ItemViewInfo {
    public final View itemView;
    public final int viewType;

    public ItemViewInfo(View itemView, int viewType) {
        this.itemView = itemView;
        this.viewType = viewType;
    }
}
