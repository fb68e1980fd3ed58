/*
 * Row holder for GalleryAdapter2 built from a PushAnalyticsTracker binding, whose primary view
 * serves as the row root.
 */
package app.gallery.adapter;

import android.widget.RelativeLayout;
import app.concurrent.PushAnalyticsTracker;

public final class RelativeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final GalleryAdapter2 owner;
    public final PushAnalyticsTracker binding;

    public RelativeViewHolder(GalleryAdapter2 owner, PushAnalyticsTracker binding) {
        // primary must be a RelativeLayout; any other view type makes this cast throw
        // ClassCastException.
        super((RelativeLayout) binding.primary);
        this.owner = owner;
        this.binding = binding;
    }

}
