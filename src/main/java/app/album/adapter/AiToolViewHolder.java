package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiSmallBannerBinding;

/**
 * A small-banner section of the AI tools list; the item root is the binding's root. The adapter and binding are kept for callers
 * outside this class.
 */
public final class AiToolViewHolder extends RecyclerView.ViewHolder {
    public final ItemAiSmallBannerBinding binding;
    public final AiToolsAdapter adapter;
    /** The adapter, under the name the adapter's binding code reads it by. */
    public final AiToolsAdapter context;

    public AiToolViewHolder(AiToolsAdapter aiToolsAdapter, ItemAiSmallBannerBinding binding) {
        super(binding.getRoot());
        this.context = aiToolsAdapter;
        this.adapter = aiToolsAdapter;
        this.binding = binding;
    }
}
