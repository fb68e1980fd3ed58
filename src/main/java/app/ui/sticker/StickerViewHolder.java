/*
 * Wraps one sticker row: binding.first, cast to ConstraintLayout, is the row root, and the adapter
 * reads the image view from binding.second.
 */
package app.ui.sticker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.TypedHolder;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final StickerAdapter adapter;
    public final TypedHolder binding;

    public StickerViewHolder(StickerAdapter adapter, TypedHolder binding) {
        super((ConstraintLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
