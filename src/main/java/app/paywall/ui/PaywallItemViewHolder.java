package app.paywall.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MultiLayoutBinding;

public final class PaywallItemViewHolder extends RecyclerView.ViewHolder {
    public final PaywallPlanAdapter callback;
    public final MultiLayoutBinding binding;

    /**
     * horizontalSwapButton (the row root) must be a ConstraintLayout; any other view type makes this cast throw
     * ClassCastException.
     */
    public PaywallItemViewHolder(MultiLayoutBinding mLayoutBinding, PaywallPlanAdapter callback) {
        super((ConstraintLayout) mLayoutBinding.horizontalSwapButton);
        this.callback = callback;
        this.binding = mLayoutBinding;
    }
}
