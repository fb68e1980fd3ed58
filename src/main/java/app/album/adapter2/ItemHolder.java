/*
 * Row holder for JunkCategoryAdapter that keeps the inflated layout binding and its owning
 * adapter, using the binding's root layout as the item view.
 */
package app.album.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.GenericLayoutBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final GenericLayoutBinding binding;
    public final JunkCategoryAdapter adapter;

    public ItemHolder(JunkCategoryAdapter junkCategoryAdapter, GenericLayoutBinding binding) {
        super(binding.getLayout());
        this.adapter = junkCategoryAdapter;
        this.binding = binding;
    }
}
