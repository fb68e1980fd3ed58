/*
 * Wraps a CameraController2 as a RecyclerView holder: the item view is the controller's
 * getLayout() result, and the controller stays reachable through binding.
 */
package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs2.CameraController2;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CameraController2 binding;

    public BindingViewHolder(CameraController2 binding) {
        super(binding.getLayout());
        this.binding = binding;
    }
}
