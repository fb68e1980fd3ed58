/*
 * Holds one page of FullMediaAdapter with its binding; unlike MediaItemHolder, its item view is
 * the binding's content view rather than its root. VIEW_TYPE is 0.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final FullMediaAdapter holder;
    public final PermissionDialogBinding binding;
    public static final int VIEW_TYPE = 0;

    public ThumbnailHolder(FullMediaAdapter fullMediaAdapter, PermissionDialogBinding binding) {
        super(binding.getContentView());
        this.holder = fullMediaAdapter;
        this.binding = binding;
    }
}
