/*
 * Holds one row's ViewState binding together with the owning ProFeaturesAdapter, handing the
 * binding's root view to RecyclerView as the item view.
 */
package app.paywall.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.ViewState;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final ProFeaturesAdapter adapter;
    public final ViewState binding;

    public PlanViewHolder(ProFeaturesAdapter proFeaturesAdapter, ViewState viewState) {
        super(viewState.getRoot());
        this.adapter = proFeaturesAdapter;
        this.binding = viewState;
    }
}
