/*
 * A RecyclerView item holder whose item view is the root of a PermissionDialogBinding, keeping
 * that binding and a reference to the owning MediaAdapter.
 */
package app.gallery.holder2;

import androidx.recyclerview.widget.RecyclerView;

import app.animation.update.MediaAdapter;
import app.reminder.PermissionDialogBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MediaAdapter owner;
    public final PermissionDialogBinding viewBinding;

    public ItemViewHolder(MediaAdapter owner, PermissionDialogBinding viewBinding) {
        super(viewBinding.getRoot());
        this.owner = owner;
        this.viewBinding = viewBinding;
    }
}
