package app.album.adapter;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewholders.ItemViewHolder;

/**
 * The item root is binding.container cast to LinearLayoutCompat. Any other view type there throws
 * ClassCastException.
 */
public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final AiToolsAdapter adapter;
    public final ItemViewHolder binding;

    public CategoryViewHolder2(AiToolsAdapter aiToolsAdapter, ItemViewHolder binding) {
        super((LinearLayoutCompat) binding.container);
        this.adapter = aiToolsAdapter;
        this.binding = binding;
    }
}
