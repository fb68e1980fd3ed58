/*
 * Wraps an adapter and one of its view holders as an OverlayItem. Both holder types are stored in
 * the shared ViewHolder field parent, so kind, fixed by whichever constructor ran, is the only
 * record of the concrete holder.
 */
package app.gallery.ui;

import app.controller.OverlayItem;

public final class MediaItemBase implements OverlayItem {
    // 0 when made for a MediaViewHolder (image), 1 when made for a ThumbnailHolder (video)
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder parent;
    public final FullMediaAdapter owner;

    public MediaItemBase(MediaViewHolder mediaViewHolder, FullMediaAdapter fullMediaAdapter) {
        this.kind = 0;
        this.parent = mediaViewHolder;
        this.owner = fullMediaAdapter;
    }

    public MediaItemBase(FullMediaAdapter fullMediaAdapter, ThumbnailHolder pageViewHolder) {
        this.kind = 1;
        this.owner = fullMediaAdapter;
        this.parent = pageViewHolder;
    }
}
