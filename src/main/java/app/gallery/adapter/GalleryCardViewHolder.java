/*
 * Row holder for GalleryAdapter2 whose view is the GalleryBinding root; that root must be a
 * SquareCardLayout, or the constructor's cast throws ClassCastException.
 */
package app.gallery.adapter;

import app.gallery.GalleryBinding;
import com.selvenor.custom.SquareCardLayout;

public final class GalleryCardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GalleryAdapter2 owner;
    public final GalleryBinding data;

    public GalleryCardViewHolder(GalleryAdapter2 owner, GalleryBinding data) {
        super((SquareCardLayout) data.root);
        this.owner = owner;
        this.data = data;
    }
}
