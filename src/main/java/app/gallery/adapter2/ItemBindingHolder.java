/*
 * RecyclerView row holder that pairs a ScreenshotItemBinding with its GalleryAdapter and uses the
 * binding's rootLayout as the item view.
 */
package app.gallery.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenshotItemBinding;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final ScreenshotItemBinding binding;

    public ItemBindingHolder(GalleryAdapter galleryAdapter, ScreenshotItemBinding screenshotItemBinding) {
        super(screenshotItemBinding.rootLayout);
        this.adapter = galleryAdapter;
        this.binding = screenshotItemBinding;
    }
}
