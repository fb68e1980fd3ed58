/*
 * RecyclerView holder for a grid item, keeping the binding and the owning MediaAlbumAdapter; the
 * binding's root must be a SquareCardLayout, or the cast throws.
 */
package app.vault.media.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

public final class MediaViewHolder extends RecyclerView.ViewHolder{
    public final VaultGridItemBinding binding;
    public final MediaAlbumAdapter adapter;
    public static final int VIEW_TYPE = 0;

    public MediaViewHolder(MediaAlbumAdapter vaultMediaAdapter, VaultGridItemBinding binding) {
        super((SquareCardLayout) binding.root);
        this.adapter = vaultMediaAdapter;
        this.binding = binding;
    }
}
