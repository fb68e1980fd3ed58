package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.TrendNewsItemBinding;

/**
 * The item view is the binding's rootLayout field; the owning AlleRiaAdapter is kept alongside
 * it.
 */
public final class NewsViewHolder extends RecyclerView.ViewHolder {
    public final TrendNewsItemBinding binding;
    public final AlleRiaAdapter owner;

    public NewsViewHolder(AlleRiaAdapter adapter, TrendNewsItemBinding binding) {
        super(binding.rootLayout);
        this.owner = adapter;
        this.binding = binding;
    }
}
