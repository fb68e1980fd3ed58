/*
 * Holds one row's ColorAdapter and TypedHolder, and hands the holder's linear layout to
 * RecyclerView as the row's item view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ColorAdapter adapter;
    public final TypedHolder binding;

    public BindingViewHolder(ColorAdapter adapter, TypedHolder binding) {
        super(binding.getLinearLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
