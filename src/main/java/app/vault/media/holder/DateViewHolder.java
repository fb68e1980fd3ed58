/*
 * RecyclerView holder whose item view is the binding's primary view, keeping the title binding and
 * the owning MediaAlbumAdapter.
 */
package app.vault.media.holder;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.titles.HiddenTitleWithAddBinding;

public final class DateViewHolder extends RecyclerView.ViewHolder{
    public final HiddenTitleWithAddBinding binding;
    public final MediaAlbumAdapter adapter;

    public DateViewHolder(MediaAlbumAdapter vaultMediaAdapter, HiddenTitleWithAddBinding binding) {
        super(binding.primary);
        this.adapter = vaultMediaAdapter;
        this.binding = binding;
    }

}
