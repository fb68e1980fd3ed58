/*
 * RecyclerView holder for a media cell, keeping its GalleryBinding and the owning GalleryAdapter.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.gallery.GalleryBinding;

public final class SquareViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final GalleryAdapter adapter;
    public final GalleryBinding binding;

    public SquareViewHolder(GalleryAdapter galleryAdapter, GalleryBinding adapterMediaBinding) {
        // The binding's root must be a SquareCardLayout, or the cast throws ClassCastException.
        super((SquareCardLayout) adapterMediaBinding.root);
        this.adapter = galleryAdapter;
        this.binding = adapterMediaBinding;
    }
}
