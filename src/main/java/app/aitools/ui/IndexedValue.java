/*
 * Pairs a ReminderFragment with an int position as a ValueHolder, both fixed at construction.
 */
package app.aitools.ui;

import app.model.ValueHolder;

public final class IndexedValue implements ValueHolder {
    public final int index;
    public final ReminderFragment source;

    public IndexedValue(ReminderFragment reminderFragment, int index) {
        this.index = index;
        this.source = reminderFragment;
    }
}
