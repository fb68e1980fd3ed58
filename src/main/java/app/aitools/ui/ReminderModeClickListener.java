/*
 * Click handler shared by the reminder screen's buttons, with the int given at construction
 * choosing the behaviour. Opening swaps the result list for the picker layout. Closing hides the
 * keyboard and brings back the add button and list. Confirming checks the fragment's selected hour
 * and day label before restoring the list and calling observeReminders. Every branch reads the
 * fragment's binding at click time and throws if it is still null.
 */
package app.aitools.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.permission.UiUtils;
import app.ui.binding.TimePickerBinding;

// action 0: opens the add form, 1: closes it, otherwise: confirms the picked time.
public final class ReminderModeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0 or 1 falls to the confirm branch.
     */
    public final int action;
    /**
     * Fragment whose binding and picker fields are read at click time, so a click before the view
     * exists throws.
     */
    public final ReminderFragment fragment;

    public ReminderModeClickListener(ReminderFragment reminderFragment, int i) {
        this.action = i;
        this.fragment = reminderFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReminderFragment reminderFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = ReminderFragment.initialState;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                TimePickerBinding timePickerBinding = reminderFragment.binding;
                if (timePickerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Swaps the list for the add form.
                timePickerBinding.resultList.setVisibility(View.GONE);
                TimePickerBinding timePickerBinding2 = reminderFragment.binding;
                if (timePickerBinding2 != null) {
                    // Only the list and picker change here; addCaller keeps whatever visibility it
                    // already had.
                    timePickerBinding2.pickerLayout.setVisibility(View.VISIBLE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                int i3 = ReminderFragment.initialState;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                TimePickerBinding timePickerBinding3 = reminderFragment.binding;
                if (timePickerBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The keyboard is hidden using the title field before the picker is replaced by
                // the add button and list; the typed title itself is not cleared.
                UiUtils.INSTANCE.hideKeyboard(timePickerBinding3.searchInput);
                TimePickerBinding timePickerBinding4 = reminderFragment.binding;
                if (timePickerBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                timePickerBinding4.addCaller.setVisibility(View.VISIBLE);
                TimePickerBinding timePickerBinding5 = reminderFragment.binding;
                if (timePickerBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                timePickerBinding5.resultList.setVisibility(View.VISIBLE);
                TimePickerBinding timePickerBinding6 = reminderFragment.binding;
                if (timePickerBinding6 != null) {
                    timePickerBinding6.pickerLayout.setVisibility(View.GONE);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i4 = ReminderFragment.initialState;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                // Hour "0" on Today takes its own path. A coroutine is launched on the fragment's
                // lifecycle scope, so it is cancelled with that lifecycle, and the picker stays
                // open.
                if (Intrinsics.areEqual(reminderFragment.selectedHour, "0") && Intrinsics.areEqual(reminderFragment.todayLabel, "Today")) {
                    // The null continuation is normal for a suspend lambda handed to launch, which
                    // creates the running instance through create.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(reminderFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoursMinutesToastCoroutine(reminderFragment, null));
                    break;
                } else {
                    if (Intrinsics.areEqual(reminderFragment.todayLabel, "Today")) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar field 11 is HOUR_OF_DAY, a value from 0 to 23.
                        int currentHour = calendar.get(11);
                        calendar.get(12);
                        // Only the hour is compared: at 14:30 a selected hour of 14 passes and 13
                        // is rejected. parseInt throws NumberFormatException if selectedHour is
                        // not a number.
                        if (Integer.parseInt(reminderFragment.selectedHour) < currentHour) {
                            FragmentActivity activity = reminderFragment.getActivity();
                            // The toast is skipped when the fragment has no activity. The picker
                            // stays open either way, so another time can be picked.
                            if (activity != null) {
                                UiUtils.INSTANCE.showToast(activity, "Selected time is in the past. Please enter a valid time.");
                            }
                        } else {
                            TimePickerBinding timePickerBinding8 = reminderFragment.binding;
                            if (timePickerBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            timePickerBinding8.addCaller.setVisibility(View.VISIBLE);
                            TimePickerBinding timePickerBinding9 = reminderFragment.binding;
                            if (timePickerBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            timePickerBinding9.resultList.setVisibility(View.VISIBLE);
                            TimePickerBinding timePickerBinding10 = reminderFragment.binding;
                            if (timePickerBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            timePickerBinding10.pickerLayout.setVisibility(View.GONE);
                            // The views are switched back before observeReminders is called, in
                            // both the Today path and the other-day path.
                            reminderFragment.observeReminders();
                        }
                        break;
                    }
                    // Any label other than Today, such as Tomorrow or a named day, skips the
                    // past-time check and confirms at once.
                    TimePickerBinding timePickerBinding11 = reminderFragment.binding;
                    if (timePickerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timePickerBinding11.addCaller.setVisibility(View.VISIBLE);
                    TimePickerBinding timePickerBinding12 = reminderFragment.binding;
                    if (timePickerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timePickerBinding12.resultList.setVisibility(View.VISIBLE);
                    TimePickerBinding timePickerBinding13 = reminderFragment.binding;
                    if (timePickerBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    timePickerBinding13.pickerLayout.setVisibility(View.GONE);
                    // Returns directly instead of breaking; nothing follows the switch in either
                    // case.
                    reminderFragment.observeReminders();
                    return;
                }
        }
    }
}
