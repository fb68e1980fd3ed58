package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.CameraController;

/**
 * The item view is the binding's getLayout() result, and the binding is kept for binding.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CameraController binding;

    public BindingViewHolder(CameraController binding) {
        super(binding.getLayout());
        this.binding = binding;
    }
}
