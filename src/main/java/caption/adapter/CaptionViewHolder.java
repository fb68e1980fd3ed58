/*
 * Keeps one caption row's SquareCardBinding, whose card is the item view, plus the adapter that
 * created it, which bind-time click handlers receive.
 */
package caption.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.crop.binding.SquareCardBinding;

public final class CaptionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CaptionAdapter adapter;
    public final SquareCardBinding binding;

    public CaptionViewHolder(CaptionAdapter captionAdapter, SquareCardBinding squareCardBinding) {
        super(squareCardBinding.card);
        this.adapter = captionAdapter;
        this.binding = squareCardBinding;
    }
}
