package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.databinding.ItemAiFullBannerBinding;

/**
 * A full-banner section of the AI tools list; the item root is the binding's root.
 */
public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final AiToolsAdapter adapter;
    public final ItemAiFullBannerBinding binding;
    /** The adapter, under the name the adapter's binding code reads it by. */
    public final AiToolsAdapter context;

    public CategoryViewHolder2(AiToolsAdapter aiToolsAdapter, ItemAiFullBannerBinding binding) {
        super(binding.getRoot());
        this.context = aiToolsAdapter;
        this.adapter = aiToolsAdapter;
        this.binding = binding;
    }
}
