/*
 * RecyclerView holder whose item view is the grid album binding's root, keeping that binding and
 * the owning MediaAlbumAdapter.
 */
package app.vault.media.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.GridCommonAlbumBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final GridCommonAlbumBinding item;
    public final MediaAlbumAdapter adapter;

    public AlbumViewHolder(MediaAlbumAdapter adapter, GridCommonAlbumBinding itemHeaderBinding) {
        super(itemHeaderBinding.root);
        this.adapter = adapter;
        this.item = itemHeaderBinding;
    }
}
