/*
 * Holds a topic row's binding and a reference back to its ChoiceAdapter, which binding uses to
 * read the selected position; TYPE_TOPIC is the adapter's topic mode value.
 */
package app.reels;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.PermissionDialogBinding;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_TOPIC = 0;
    public final PermissionDialogBinding binding;
    public final ChoiceAdapter adapter;

    public TopicViewHolder(ChoiceAdapter adapter, PermissionDialogBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
