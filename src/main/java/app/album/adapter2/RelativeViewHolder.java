/*
 * Holder whose item view is the binding's relativeLayout, cast to RelativeLayout, with the binding
 * kept for later binds.
 */
package app.album.adapter2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.viewstate.ViewState;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final ViewState binding;

    public RelativeViewHolder(ViewState itemBinding) {
        super((RelativeLayout) itemBinding.relativeLayout);
        this.binding = itemBinding;

    }

}
