/*
 * Holds one row of an AlbumOptionAdapter list together with its view binding, whose root view
 * becomes the row's item view; VIEW_TYPE is 0.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

public final class MediaItemHolder extends RecyclerView.ViewHolder {
    public final AlbumOptionAdapter adapter;
    public final PermissionDialogBinding binding;
    public static final int VIEW_TYPE = 0;

    public MediaItemHolder(AlbumOptionAdapter adapter, PermissionDialogBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
