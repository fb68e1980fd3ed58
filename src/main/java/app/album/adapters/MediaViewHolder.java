/*
 * RecyclerView holder whose item view is the TypedHolder's first element, cast to RelativeLayout;
 * it also keeps the RecycleBinAdapter it was created with.
 */
package app.album.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.TypedHolder;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final RecycleBinAdapter listener;
    public final TypedHolder binding;

    public MediaViewHolder(RecycleBinAdapter adapter, TypedHolder binding) {
        // The cast fails with ClassCastException if first is not a RelativeLayout.
        super((RelativeLayout) binding.first);
        this.listener = adapter;
        this.binding = binding;
    }
}
