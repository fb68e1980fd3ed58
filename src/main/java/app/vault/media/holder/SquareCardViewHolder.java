package app.vault.media.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.gallery.GalleryBinding;

public final class SquareCardViewHolder extends RecyclerView.ViewHolder{
    public final GalleryBinding binding;
    public final MediaAlbumAdapter adapter;
    public static final int VIEW_TYPE = 0;

    public SquareCardViewHolder(MediaAlbumAdapter vaultMediaAdapter,  GalleryBinding binding) {
        // binding.root must be a SquareCardLayout. Any other root view fails this cast as soon as
        // the holder is constructed.
        super((SquareCardLayout) binding.root);
        this.adapter = vaultMediaAdapter;
        this.binding = binding;
    }
}
