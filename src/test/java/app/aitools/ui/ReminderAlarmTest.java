package app.aitools.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Reminder alarms: two untitled reminders at different times each keep their alarm (one used to replace the other). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderAlarmTest {
    @Test
    public void untitledRemindersKeepTheirOwnAlarms() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReminderFragment fragment = new ReminderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        int[] hours = {9, 11};
        for (int i = 0; i < hours.length; i++) {
            fragment.binding.addCaller.performClick();
            fragment.binding.datePicker.setSelectedItemPosition(1);
            fragment.binding.hourPicker.setSelectedItemPosition(hours[i]);
            fragment.binding.confirmText.performClick();
            // The reminder is saved, and its alarm set, on a background thread.
            // 200 rounds of at least 50 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
            for (int rounds = 0; alarms.getScheduledAlarms().size() <= i && rounds++ < 200; ) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(2, alarms.getScheduledAlarms().size());
    }
}
