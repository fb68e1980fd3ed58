package app.album.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

/**
 * Keeps its adapter so bind code can reach the ToolAdapter that created this cell.
 */
public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final PermissionDialogBinding binding;
    public final ToolAdapter adapter;

    public ToolViewHolder(ToolAdapter adapter, PermissionDialogBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
