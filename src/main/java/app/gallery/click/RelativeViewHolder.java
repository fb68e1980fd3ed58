/*
 * RecyclerView view holder that keeps a TypedHolder binding and its owning ItemAdapter, and uses
 * the binding's root as the item view, so the root must be a RelativeLayout.
 */
package app.gallery.click;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.TypedHolder;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {

    public final TypedHolder binding;

    public final ItemAdapter this$0;


    public RelativeViewHolder(ItemAdapter this$0, TypedHolder binding) {
        super((RelativeLayout) binding.root);
        this.this$0 = this$0;
        this.binding = binding;
    }

}
