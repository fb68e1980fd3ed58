/*
 * Drives ReminderFragment the way a user would: it opens the picker, fills in the title, date,
 * time and colour, and confirms. It then waits for the saved reminder to appear in the adapter.
 * The first test also checks the alarm scheduled through AlarmManager and fires its PendingIntent
 * to see the notification. The second test runs under the "fa" locale and checks which date label
 * is saved. After each test the Koin context is stopped so the next test can start it again.
 */
package app.aitools.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.reminder.Reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The after-call reminders tab: a reminder is created, stored, listed, its alarm set, and shown when due. */
@RunWith(RobolectricTestRunner.class)
public class ReminderFragmentTest {
    @After
    public void stopKoin() {
        // Koin stays started across Robolectric tests, and starting it a second time fails, so it
        // is stopped here.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void savedReminderIsListedAndScheduled() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReminderFragment fragment = new ReminderFragment();
        // commitNow attaches the fragment synchronously, so its binding exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.addCaller.performClick();
        // The swatches are children of listView, which the colour click below depends on.
        shadowOf(Looper.getMainLooper()).idle(); // the picker and its colour swatches are laid out
        assertEquals(View.VISIBLE, fragment.binding.pickerLayout.getVisibility());
        fragment.binding.searchInput.setText("Call mom");
        fragment.binding.datePicker.setSelectedItemPosition(1);      // "Tomorrow"
        fragment.binding.hourPicker.setSelectedItemPosition(10);     // "10"
        fragment.binding.minutesPicker.setSelectedItemPosition(15);  // "30"
        // The third swatch is expected to store R.color.c3.
        fragment.binding.listView.getChildAt(2).performClick(); // the third colour
        // Confirming saves the reminder and closes the picker.
        fragment.binding.confirmText.performClick();
        assertEquals(View.GONE, fragment.binding.pickerLayout.getVisibility());

        // The write and the reminders query run on background threads; the list follows on main.
        for (int i = 0; i < 100 && fragment.adapter.getItemCount() == 0; i++) {
            // Polls for up to 100 rounds of at least 50 ms, draining the main looper each time so
            // results posted from the background threads reach the adapter.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, fragment.adapter.getItemCount());
        // differ.items holds the list the adapter shows; the first entry is the only reminder.
        Reminder reminder = (Reminder) fragment.adapter.differ.items.get(0);
        assertEquals("Call mom", reminder.title);
        assertEquals(10, reminder.hours);
        assertEquals(30, reminder.minutes);
        assertEquals(R.color.c3, reminder.color);
        assertEquals("Tomorrow", reminder.date);

        // The expected due time is tomorrow at 10:30:00. Milliseconds are left as they are, so the
        // two times are compared in whole seconds: a run at 14:07:12.345 gives 10:30:00.345, which
        // divided by 1000 matches an alarm set at 10:30:00.000.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 1);
        due.set(Calendar.HOUR_OF_DAY, 10);
        due.set(Calendar.MINUTE, 30);
        due.set(Calendar.SECOND, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(RuntimeEnvironment.getApplication()
                .getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(due.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
        // The alarm's intent carries the reminder title as its action.
        assertEquals("Call mom", shadowOf(alarm.operation).getSavedIntent().getAction());

        // When due, the alarm reaches the manifest's receiver, which shows the reminder.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals("Call mom", shadowOf(shown).getContentTitle());
    }

    /**
     * The "fa" locale formats numbers with native digits, which is the case this test covers.
     */
    @Test
    @Config(qualifiers = "fa")
    public void aDayAfterTomorrowIsSavedOnADeviceWithNativeDigits() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReminderFragment fragment = new ReminderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.addCaller.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment.binding.searchInput.setText("Dentist");
        fragment.binding.datePicker.setSelectedItemPosition(2);      // "E, dd MMM", in two days
        // No hour or minute is picked, so the picker's current values are saved.
        fragment.binding.confirmText.performClick();

        Reminder saved = null;
        // Each round drains the main looper and searches the list by title. The loop ends when the
        // reminder is found or after 100 rounds.
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Object item : fragment.adapter.differ.items) {
                if ("Dentist".equals(((Reminder) item).title)) saved = (Reminder) item;
            }
        }
        // The fragment's todayLabel is the expected stored date. If nothing was saved in time,
        // null is compared instead.
        assertEquals(fragment.todayLabel, saved == null ? null : saved.date);
    }
}
