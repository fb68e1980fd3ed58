package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.playback.GenericLayoutBinding;

/**
 * The item view comes from the binding's getLayout(); the owning StoriesAdapter is kept alongside
 * it.
 */
public final class SubItemViewHolder extends RecyclerView.ViewHolder {
    public final GenericLayoutBinding binding;
    public final StoriesAdapter owner;

    public SubItemViewHolder(StoriesAdapter adapter, GenericLayoutBinding binding) {
        super(binding.getLayout());
        this.owner = adapter;
        this.binding = binding;
    }
}
