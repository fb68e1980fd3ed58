package app.callbacks;

import androidx.lifecycle.Observer;

import java.util.List;

import app.aitools.ui.ReminderFragment;

/**
 * Observes a fragment's live data. Kind 1: the reminders tab's saved reminders, handed to its
 * list adapter.
 */
public final class FragmentObserver implements Observer<Object> {
    public final ReminderFragment fragment;
    public final int kind;

    public FragmentObserver(ReminderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1 && fragment.adapter != null) {
            fragment.adapter.setItems((List) value);
        }
    }
}
