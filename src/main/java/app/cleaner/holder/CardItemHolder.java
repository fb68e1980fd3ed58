/*
 * Ties a ScreenshotItemBinding to its owning GalleryAdapter, and passes the binding's rootLayout
 * to ViewHolder as the item view.
 */
package app.cleaner.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenshotItemBinding;
import app.gallery.adapter2.GalleryAdapter;

/**
 * RecyclerView holder for a screenshot item.
 */
public final class CardItemHolder extends RecyclerView.ViewHolder {

    public final GalleryAdapter adapter;
    public final ScreenshotItemBinding binding;

    public CardItemHolder(
        GalleryAdapter adapter,
        ScreenshotItemBinding binding
    ) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }

}
