package app.receiver;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reminder alarms (set as SaveReminderSuspendLambda sets them) show their title when due. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppReceiverTest {
    @Test
    public void dueRemindersShowTheirTitles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        for (String title : new String[]{"Call mom", "No title"}) {
            Intent intent = new Intent(app, AppReceiver.class).setAction(title);
            PendingIntent broadcast = PendingIntent.getBroadcast(app, 1000, intent, PendingIntent.FLAG_IMMUTABLE);
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000L, broadcast);
        }

        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        assertEquals(2, shadowAlarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowAlarms.getScheduledAlarms()) {
            alarm.operation.send();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        }
        titles.sort(null);
        assertEquals(List.of("Call mom", "No title"), titles);
    }
}
