/*
 * Row holder for JunkAdapter that keeps the row's ViewState and owning adapter, with the
 * ViewState's root ConstraintLayout as the item view; CheckToggleListener reads its adapter
 * position.
 */
package app.album.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ViewState;

public final class JunkViewHolder extends RecyclerView.ViewHolder {
    public final ViewState binding;
    public final JunkAdapter adapter;

    public JunkViewHolder(JunkAdapter junkAdapter, ViewState viewState) {
        super(viewState.getConstraintLayout());
        this.adapter = junkAdapter;
        this.binding = viewState;
    }
}
