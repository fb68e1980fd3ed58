package app.vault.media.holder;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.concurrent.PushAnalyticsTracker;

public final class RelativeViewHolder extends RecyclerView.ViewHolder{
    public final PushAnalyticsTracker binding;
    public final MediaAlbumAdapter adapter;

    public RelativeViewHolder(MediaAlbumAdapter vaultMediaAdapter, PushAnalyticsTracker binding) {
        // The binding's primary view must be a RelativeLayout, or this cast throws
        // ClassCastException when the holder is built.
        super((RelativeLayout) binding.primary);
        this.adapter = vaultMediaAdapter;
        this.binding = binding;
    }

}
