package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.GalleryBinding;

/**
 * The item root is the binding's LinearLayout. The adapter and binding are kept for callers
 * outside this class.
 */
public final class AiToolViewHolder extends RecyclerView.ViewHolder {
    public final GalleryBinding binding;
    public final AiToolsAdapter adapter;

    public AiToolViewHolder(AiToolsAdapter aiToolsAdapter, GalleryBinding binding) {
        super(binding.getLinearLayout());
        this.adapter = aiToolsAdapter;
        this.binding = binding;
    }
}
