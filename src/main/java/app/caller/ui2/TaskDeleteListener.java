package app.caller.ui2;

import android.view.View;

import app.reminder.Reminder;

/**
 * The delete icon of a reminder row: removes the row's reminder from the database; the list
 * follows through the observed reminders.
 */
public final class TaskDeleteListener implements View.OnClickListener {
    public final TaskViewHolder holder;
    public final TaskAdapter adapter;

    public TaskDeleteListener(TaskViewHolder holder, TaskAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || position >= adapter.differ.items.size()) {
            return;
        }
        adapter.viewModel.delete((Reminder) adapter.differ.items.get(position));
    }
}
