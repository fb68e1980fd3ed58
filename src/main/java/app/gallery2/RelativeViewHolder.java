package app.gallery2;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.PushAnalyticsTracker;

/**
 * View holder for the list-style media row.
 */
public final class RelativeViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final PushAnalyticsTracker binding;

    public RelativeViewHolder(GalleryAdapter galleryAdapter, PushAnalyticsTracker adapterMediaListBinding) {
        // The primary view must be a RelativeLayout, or the cast throws.
        super((RelativeLayout) adapterMediaListBinding.primary);
        this.adapter = galleryAdapter;
        this.binding = adapterMediaListBinding;
    }
}
