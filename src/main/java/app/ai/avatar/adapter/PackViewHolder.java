/*
 * Pairs one pack row's binding with the adapter that created its holder.
 */
package app.ai.avatar.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

/**
 * Holder for avatar pack rows (item_avatar_pack, bound as PermissionDialogBinding kind 5).
 */
public final class PackViewHolder extends RecyclerView.ViewHolder {
    public final AvatarPackAdapter adapter;
    public final PermissionDialogBinding binding;

    public PackViewHolder(AvatarPackAdapter adapter, PermissionDialogBinding binding) {
        // The binding's root becomes itemView, the view RecyclerView lays out and recycles for
        // this row.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
