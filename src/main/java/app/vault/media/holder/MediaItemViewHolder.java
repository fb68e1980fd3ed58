/*
 * RecyclerView holder rooted at the title bar binding's root view, keeping that binding and the
 * owning MediaAlbumAdapter.
 */
package app.vault.media.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding;

public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
    public final TitleBarBinding binding;
    public final MediaAlbumAdapter adapter;

    public MediaItemViewHolder(MediaAlbumAdapter vaultMediaAdapter, TitleBarBinding binding) {
        super(binding.rootView);
        this.adapter = vaultMediaAdapter;
        this.binding = binding;
    }

}
