package app.aitools.ui;

import com.aigestudio.wheelpicker.WheelPicker;

/**
 * Keeps the reminders tab's choice in step with its three wheels: kind 0 the day label ("Today",
 * "Tomorrow" or a date), 1 the hour, 2 the minute.
 */
public final class PickerSelectionListener implements WheelPicker.OnItemSelectedListener {
    public final ReminderFragment fragment;
    public final int kind;

    public PickerSelectionListener(ReminderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        String value = String.valueOf(data);
        switch (kind) {
            case 0:
                fragment.todayLabel = value;
                return;
            case 1:
                fragment.selectedHour = value;
                return;
            default:
                fragment.selectedMinute = value;
        }
    }
}
