/*
 * Row holder for task cards; TaskAdapter fills binding right after creating it.
 */
package app.caller.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public TaskItemBinding binding;

    public TaskViewHolder(View view) {
        super(view);
    }
}
