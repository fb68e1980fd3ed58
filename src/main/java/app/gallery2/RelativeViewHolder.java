/*
 * RecyclerView holder for a title row, keeping its TextHeaderBinding and the owning
 * GalleryAdapter.
 */
package app.gallery2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextHeaderBinding;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    /**
     * Gives direct access to the row's views.
     */
    public final TextHeaderBinding binding;

    public RelativeViewHolder(GalleryAdapter galleryAdapter, TextHeaderBinding adapterMediaListBinding) {
        // The title row's root is the holder's view.
        super(adapterMediaListBinding.root);
        this.adapter = galleryAdapter;
        this.binding = adapterMediaListBinding;
    }
}
