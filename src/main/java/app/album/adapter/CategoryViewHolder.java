/*
 * Keeps an ActivityAiToolBinding and its owning AiToolsAdapter together. The binding's root serves
 * as this RecyclerView holder's item view.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.album.aitool.ActivityAiToolBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ActivityAiToolBinding binding;
    public final AiToolsAdapter owner;

    public CategoryViewHolder(AiToolsAdapter adapter, ActivityAiToolBinding binding) {
        super(binding.getRoot());
        this.owner = adapter;
        this.binding = binding;
    }
}
