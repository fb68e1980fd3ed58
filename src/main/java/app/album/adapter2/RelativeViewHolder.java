package app.album.adapter2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RelativeItemBinding;

/**
 * Item view is the binding's relativeLayout. It must be a RelativeLayout or the cast throws.
 */
public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final RelativeItemBinding binding;

    public RelativeViewHolder(RelativeItemBinding itemBinding) {
        super((RelativeLayout) itemBinding.relativeLayout);
        this.binding = itemBinding;

    }

}
