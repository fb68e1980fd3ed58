package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model5.FiltersNavItemData;
import kotlin.jvm.internal.Intrinsics;

/**
 * A tap on a filter thumbnail (kind 0, FilterAdapter with FiltersNavItemData): the adapter's
 * onFilterSelected gets the row's filter and position. The other adapters' kinds (topics,
 * memories, search sections, the gallery) wait in pending/ as ItemClickListener2.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        FilterAdapter filterAdapter = (FilterAdapter) this.adapter;
        // The position is captured at bind time, so it refers to the list as it was when
        // the row was last bound.
        int clickedPosition = this.position;
        FiltersNavItemData filtersNavItemData = (FiltersNavItemData) this.item;
        Intrinsics.checkNotNullParameter(filterAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filtersNavItemData, "$itemData");
        filterAdapter.onFilterSelected.invoke(filtersNavItemData.filter, Integer.valueOf(clickedPosition));
    }

    /**
     * Same fields as the other constructor, but with item before position. FilterAdapter calls
     * this order.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
