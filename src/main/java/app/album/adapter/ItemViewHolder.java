/*
 * RecyclerView holder whose item view is the card of a SquareCardBinding. The field named binding
 * holds the StickerAdapter, and itemBinding holds the card binding.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.binding.SquareCardBinding;
import app.ui.sticker.StickerAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final StickerAdapter binding;
    public final SquareCardBinding itemBinding;

    public ItemViewHolder(StickerAdapter stickerAdapter, SquareCardBinding squareCardBinding) {
        super(squareCardBinding.card);
        this.binding = stickerAdapter;
        this.itemBinding = squareCardBinding;
    }
}
