/*
 * Ties an ad-slot row view to its ItemListAdapter and layout binding; the adapter's bind step
 * reads both to place a native ad in the row.
 */
package app.album.adapter2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.layout.ViewState;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ItemListAdapter adapter;
    public final ViewState binding;

    public AdViewHolder(ItemListAdapter adapter, ViewState binding) {
        super((RelativeLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
