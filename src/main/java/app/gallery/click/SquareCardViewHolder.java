/*
 * RecyclerView view holder that keeps a CameraController2 binding and its owning ItemAdapter, and
 * uses the binding's root as the item view, so the root must be a SquareCardLayout.
 */
package app.gallery.click;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.SquareCardLayout;

import app.prefs2.CameraController2;

public final class SquareCardViewHolder extends RecyclerView.ViewHolder {

    public final CameraController2 binding;

    public final ItemAdapter this$0;


    public SquareCardViewHolder(ItemAdapter this$0, CameraController2 binding) {
        super((SquareCardLayout) binding.root);
        this.this$0 = this$0;
        this.binding = binding;
    }

}
