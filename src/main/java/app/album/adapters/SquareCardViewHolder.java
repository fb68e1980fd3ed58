/*
 * RecyclerView holder whose item view is the ActivityAiToolBinding root. The root must be a
 * SquareCardLayout or the constructor's cast throws. It also keeps the adapter reference.
 */
package app.album.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.binding.ActivityAiToolBinding;

public final class SquareCardViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final RecycleBinAdapter listener;
    public final ActivityAiToolBinding binding;

    public SquareCardViewHolder(RecycleBinAdapter adapter, ActivityAiToolBinding binding) {
        super((SquareCardLayout) binding.getRoot());
        this.listener = adapter;
        this.binding = binding;
    }
}
