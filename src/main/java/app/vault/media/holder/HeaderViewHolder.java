package app.vault.media.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ViewState;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final ViewState item;
    public final MediaAlbumAdapter adapter;

    /**
     * The binding's linear layout becomes the item view. The adapter is kept for later use by the
     * holder.
     */
    public HeaderViewHolder(MediaAlbumAdapter adapter, ViewState itemHeaderBinding) {
        super(itemHeaderBinding.getLinearLayout());
        this.adapter = adapter;
        this.item = itemHeaderBinding;
    }
}
