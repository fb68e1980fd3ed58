/*
 * Holds one grid cell for a MediaAdapter list. The binding's root becomes the holder's view, and
 * the owner adapter and binding stay reachable while it binds data.
 */
package app.gallery.adapter;

import app.animation.update.MediaAdapter;
import app.crop.binding.AlbumGridItemBinding;

public final class ContentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MediaAdapter owner;
    public final AlbumGridItemBinding item;

    public ContentViewHolder(MediaAdapter owner, AlbumGridItemBinding item) {
        super(item.root);
        this.owner = owner;
        this.item = item;
    }
}
