/*
 * Coroutine body that turns the fragment's picked day label, hour and minute into a wall-clock
 * time. It may schedule an alarm broadcast to AppReceiver at that time, then saves a Reminder
 * through the fragment's view model and resets the title field. The label is first resolved to a
 * yyyy-MM-dd string, then parsed into a Calendar and combined with the selected hour and minute.
 * The notification preference only decides whether the alarm is set; the reminder is saved in both
 * cases. The fragment's binding, preference helper and view model must all be set before it runs.
 */
package app.aitools.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.billing.TaggedWrapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.dates.DateUtilsKt;
import app.receiver.AppReceiver;
import app.reminder.Reminder;
import app.reminder.ReminderViewModel;
import app.ui.binding.TimePickerBinding;

// Schedules the reminder alarm (when reminder notifications are enabled) and saves the reminder.
public final class SaveReminderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of every input read here: label, hour, minute, colour resource, title field,
     * preferences and view model.
     */
    public final ReminderFragment fragment;

    public SaveReminderSuspendLambda(ReminderFragment reminderFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = reminderFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch builds a new instance for the new continuation, carrying over only the
        // fragment reference.
        return new SaveReminderSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveReminderSuspendLambda lambda = (SaveReminderSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // Context taken from the fragment at run time and used for the alarm service, the
            // intent and the PendingIntent.
            Context it = this.fragment.getContext();
            Calendar selectedDate = Calendar.getInstance();
            Calendar reminderTime = Calendar.getInstance();
            // Locale.ENGLISH keeps day names, month names and digits independent of the device
            // locale.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            String selectedDay;
            // The label is matched as an exact string. Today gives LocalDate.now(), Tomorrow gives
            // the day after from DateUtilsKt, and anything else is parsed as weekday, day and
            // month.
            if (Intrinsics.areEqual(this.fragment.todayLabel, "Today")) {
                LocalDate localDateNow = LocalDate.now();
                selectedDay = localDateNow.toString();
                Intrinsics.checkNotNullExpressionValue(selectedDay, "toString(...)");
            } else {
                if (Intrinsics.areEqual(this.fragment.todayLabel, "Tomorrow")) {
                    selectedDay = DateUtilsKt.nextDay(LocalDate.now()).toString();
                    Intrinsics.checkNotNullExpressionValue(selectedDay, "toString(...)");
                } else {
                    // The label plus an appended year must match this pattern (short weekday,
                    // comma, two-digit day, short English month name), or parse throws
                    // ParseException.
                    SimpleDateFormat displayFormat = new SimpleDateFormat("E, dd MMM yyyy", Locale.ENGLISH);
                    int labelYear = LocalDate.now().getYear();
                    Date parsedDate2 = displayFormat.parse(this.fragment.todayLabel + " " + labelYear);
                    Intrinsics.checkNotNullExpressionValue(parsedDate2, "parse(...)");
                    String dateString = dateFormat.format(parsedDate2);
                    Intrinsics.checkNotNullExpressionValue(dateString, "format(...)");
                    // The label has no year, so it is parsed with one: the wheel's days run from
                    // today on, so it is this year's day, or next year's.
                    LocalDate labelDay = LocalDate.parse(dateString);
                    // A label for a month earlier in the year than the current one parses to a
                    // past day in the current year, so it is parsed again with labelYear + 1. A
                    // label for today or later this year is kept.
                    if (labelDay.isBefore(LocalDate.now())) {
                        labelDay = LocalDate.parse(dateFormat.format(displayFormat.parse(this.fragment.todayLabel + " " + (labelYear + 1))));
                    }
                    dateString = labelDay.toString();
                    selectedDay = dateString;
                }
            }
            // Parsing back into a Calendar supplies the date parts. Fields 1, 2 and 5 are YEAR,
            // MONTH and DAY_OF_MONTH, and MONTH is zero-based on both sides, so it passes through
            // unchanged.
            selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(selectedDay));
            // Seconds are set to 0, but milliseconds keep the value from getInstance(). The
            // minute-based request code is unaffected, because dividing by 60000 drops anything
            // under a second. parseInt throws here if hour or minute is not numeric.
            reminderTime.set(selectedDate.get(1), selectedDate.get(2), selectedDate.get(5), Integer.parseInt(this.fragment.selectedHour), Integer.parseInt(this.fragment.selectedMinute), 0);
            TimePickerBinding timePickerBinding = this.fragment.binding;
            if (timePickerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The emptiness check runs once, before any branch; text of only spaces counts as
            // non-empty and is used as typed.
            CharSequence titleRaw = timePickerBinding.searchInput.getText();
            Intrinsics.checkNotNullExpressionValue(titleRaw, "getText(...)");
            // An empty title is saved as a "No title" reminder.
            if (titleRaw.length() == 0) {
                TaggedWrapper preferenceHelper = this.fragment.callerPreference;
                if (preferenceHelper != null) {
                    // Read with a default of true, so a missing preference counts as enabled.
                    boolean notificationsEnabled = preferenceHelper.getBoolean("isNotificationForReminder", true);
                    if (notificationsEnabled) {
                        AlarmManager alarmManager = (AlarmManager) it.getSystemService("alarm");
                        Intent intent = new Intent(it, (Class<?>) AppReceiver.class);
                        // The action carries the title to AppReceiver. The request code is the
                        // reminder's minute, so reminders with the same title keep their own alarms.
                        intent.setAction("No title");
                        // Example: a time 90,000,000 ms after the epoch gives request code 1500.
                        // Minute counts for present-day times fit in an int, so the cast keeps
                        // them exact.
                        PendingIntent broadcast = PendingIntent.getBroadcast(it, (int) (reminderTime.getTimeInMillis() / 60000), intent, PendingIntent.FLAG_IMMUTABLE);
                        // Type 0 is RTC_WAKEUP, so the time is wall-clock milliseconds and the
                        // device is woken. setAndAllowWhileIdle lets the alarm fire while idle,
                        // though the platform may delay it.
                        alarmManager.setAndAllowWhileIdle(0, reminderTime.getTimeInMillis(), broadcast);
                        // The stored title is No title, matching the action above. The Reminder
                        // keeps the day label rather than the resolved date.
                        Reminder reminder = new Reminder("No title", Integer.parseInt(this.fragment.selectedHour), Integer.parseInt(this.fragment.selectedMinute), this.fragment.selectedColorRes, this.fragment.todayLabel, null);
                        ReminderViewModel reminderViewModel = this.fragment.reminderViewModel;
                        if (reminderViewModel != null) {
                            reminderViewModel.save(reminder);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                            throw null;
                        }
                    } else {
                        // Notifications off: the same reminder is saved with no alarm scheduled.
                        Reminder reminder2 = new Reminder("No title", Integer.parseInt(this.fragment.selectedHour), Integer.parseInt(this.fragment.selectedMinute), this.fragment.selectedColorRes, this.fragment.todayLabel, null);
                        ReminderViewModel reminderViewModel2 = this.fragment.reminderViewModel;
                        if (reminderViewModel2 != null) {
                            reminderViewModel2.save(reminder2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
                    throw null;
                }
            } else {
                TaggedWrapper preferenceHelper2 = this.fragment.callerPreference;
                if (preferenceHelper2 != null) {
                    boolean notificationsEnabled2 = preferenceHelper2.getBoolean("isNotificationForReminder", true);
                    // Non-empty title with notifications on: the typed text becomes the intent
                    // action, with the same minute-based request code.
                    if (notificationsEnabled2) {
                        TimePickerBinding timePickerBinding3 = this.fragment.binding;
                        if (timePickerBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The title field is read twice, once for the action and once for the
                        // saved Reminder; both reads happen before the field is cleared below.
                        String name = timePickerBinding3.searchInput.getText().toString();
                        AlarmManager alarmManager2 = (AlarmManager) it.getSystemService("alarm");
                        Intent intent2 = new Intent(it, (Class<?>) AppReceiver.class);
                        intent2.setAction(name);
                        PendingIntent broadcast2 = PendingIntent.getBroadcast(it, (int) (reminderTime.getTimeInMillis() / 60000), intent2, PendingIntent.FLAG_IMMUTABLE);
                        alarmManager2.setAndAllowWhileIdle(0, reminderTime.getTimeInMillis(), broadcast2);
                        TimePickerBinding timePickerBinding5 = this.fragment.binding;
                        if (timePickerBinding5 != null) {
                            String title = timePickerBinding5.searchInput.getText().toString();
                            Reminder reminder3 = new Reminder(title, Integer.parseInt(this.fragment.selectedHour), Integer.parseInt(this.fragment.selectedMinute), this.fragment.selectedColorRes, this.fragment.todayLabel, null);
                            ReminderViewModel reminderViewModel3 = this.fragment.reminderViewModel;
                            if (reminderViewModel3 != null) {
                                reminderViewModel3.save(reminder3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        TimePickerBinding timePickerBinding7 = this.fragment.binding;
                        if (timePickerBinding7 != null) {
                            String title2 = timePickerBinding7.searchInput.getText().toString();
                            Reminder reminder4 = new Reminder(title2, Integer.parseInt(this.fragment.selectedHour), Integer.parseInt(this.fragment.selectedMinute), this.fragment.selectedColorRes, this.fragment.todayLabel, null);
                            ReminderViewModel reminderViewModel4 = this.fragment.reminderViewModel;
                            if (reminderViewModel4 != null) {
                                reminderViewModel4.save(reminder4);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
                    throw null;
                }
            }
            TimePickerBinding timePickerBinding9 = this.fragment.binding;
            if (timePickerBinding9 != null) {
                // Cleared only after the save calls, so the title has already been read for the
                // alarm and the Reminder.
                timePickerBinding9.searchInput.setText("");
                TimePickerBinding timePickerBinding11 = this.fragment.binding;
                if (timePickerBinding11 != null) {
                    // getResources() is the Fragment's own resources.
                    String string = this.fragment.getResources().getString(R.string.caller_remind_me_about);
                    timePickerBinding11.searchInput.setHint(string);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Throwable throwable) {
            // Every throwable is rethrown as it is. A ParseException or NumberFormatException from
            // the inputs therefore leaves the coroutine before anything is scheduled or saved.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (from date parsing) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
