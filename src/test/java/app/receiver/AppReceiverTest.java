/*
 * Drives the after-call screen's reminder flow end to end. It opens CallEndActivity, takes the
 * reminders fragment from its ViewPager2, fills in and confirms a reminder, and waits for the
 * alarm that reminder schedules. It then fires that alarm's PendingIntent and checks the posted
 * notification's title, and that tapping the notification starts CallEndActivity again.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import app.aitools.ui.ReminderFragment;
import app.topics.TabPagerAdapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A reminder set on the after-call screen's reminders tab: when due its alarm shows it, and its tap opens that screen again. */
@RunWith(RobolectricTestRunner.class)
public class AppReceiverTest {
    @Test
    public void dueReminderShowsItsTitleAndItsTapOpensTheAfterCallScreen() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        CallEndActivity screen = Robolectric.buildActivity(CallEndActivity.class,
                new Intent(app, CallEndActivity.class)).setup().get();
        screen.binding.topLayout.performClick();
        ViewPager2 tabs = screen.findViewById(R.id.viewPager);
        // The pager adapter keeps its fragments in a list, and index 1 is cast to
        // ReminderFragment, so this test relies on the reminders tab being second.
        ReminderFragment reminders = (ReminderFragment) ((TabPagerAdapter) tabs.getAdapter()).fragments.get(1);
        // Idling the main looper runs the work the tab change posted before the fragment's views
        // are used.
        shadowOf(Looper.getMainLooper()).idle();
        reminders.binding.addCaller.performClick();
        reminders.binding.searchInput.setText("Call mom");
        reminders.binding.datePicker.setSelectedItemPosition(1);
        reminders.binding.confirmText.performClick();

        // The reminder is saved, and its alarm set, on a background thread: up to 10 s.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Each round sleeps 50 ms and then idles the main looper, so work the background thread
        // posts back to the main thread also runs. 200 rounds make the 10 s.
        for (int rounds = 0; alarms.getScheduledAlarms().isEmpty() && rounds++ < 200; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sending the alarm's PendingIntent does what the system does when the alarm falls due.
        // The idle that follows runs what it delivers on the main thread.
        alarms.getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the first posted notification is checked, and its content title must be the text
        // typed into searchInput.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Call mom", shadowOf(shown).getContentTitle());
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The notification's content intent starts an activity, and the shadow application records
        // it, so the next started intent shows which screen the tap opened.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CallEndActivity.class.getName(), opened.getComponent().getClassName());
    }
}
