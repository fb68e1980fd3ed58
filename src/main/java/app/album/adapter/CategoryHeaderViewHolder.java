/*
 * Wraps one ActivityAiToolBinding row for RecyclerView. Its root is passed up as the item view,
 * and the creating AiToolsAdapter is stored beside the binding as owner.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.album.aitool.ActivityAiToolBinding;

public final class CategoryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ActivityAiToolBinding binding;
    public final AiToolsAdapter owner;

    public CategoryHeaderViewHolder(AiToolsAdapter adapter, ActivityAiToolBinding binding) {
        super(binding.getRoot());
        this.owner = adapter;
        this.binding = binding;
    }
}
