/*
 * Pairs one row's TypedHolder with its owning FilterAdapter and uses the holder's relative layout
 * as the item view. Row taps read this adapter back.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final FilterAdapter adapter;
    public final TypedHolder binding;

    public FilterViewHolder(FilterAdapter adapter, TypedHolder binding) {
        super(binding.getRelativeLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
