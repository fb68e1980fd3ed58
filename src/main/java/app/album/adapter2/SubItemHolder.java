/*
 * Row holder for SubAdapter that keeps a PermissionDialogBinding and its owning adapter, using the
 * binding's root as the item view.
 */
package app.album.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

public final class SubItemHolder extends RecyclerView.ViewHolder {
    public final PermissionDialogBinding binding;
    public final SubAdapter model;

    public SubItemHolder(SubAdapter subAdapter, PermissionDialogBinding permissionDialogBinding) {
        super(permissionDialogBinding.getRoot());
        this.model = subAdapter;
        this.binding = permissionDialogBinding;
    }
}
