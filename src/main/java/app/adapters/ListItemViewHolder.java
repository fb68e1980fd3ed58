/*
 * Holds one row's MultiViewAdapter and PushAnalyticsTracker and uses the tracker's primary field
 * as the item view. If primary is not a LinearLayoutCompat, construction throws
 * ClassCastException.
 */
package app.adapters;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.PushAnalyticsTracker;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final MultiViewAdapter viewModel;
    public final PushAnalyticsTracker binding;

    public ListItemViewHolder(MultiViewAdapter viewModel, PushAnalyticsTracker binding) {
        super((LinearLayoutCompat) binding.primary);
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
