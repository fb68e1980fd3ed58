package app.caller.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MultiLayoutBinding;

/**
 * binding is null until onCreateViewHolder assigns it after construction.
 */
public final class TaskViewHolder extends RecyclerView.ViewHolder {
    public MultiLayoutBinding binding;

    public TaskViewHolder(View view) {
        super(view);
    }
}
