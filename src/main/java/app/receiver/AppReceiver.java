package app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.example.demoapp.caller.activity.CallEndActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * Target of the reminder alarms set in SaveReminderSuspendLambda: the alarm's action carries the
 * reminder title, which is shown as a notification when the alarm fires. Its tap opens the after-call
 * screen, whose reminders tab set it (as the call notification does).
 */
public class AppReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder_channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getAction();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (title == null || manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = new Intent(context, CallEndActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.outline_notification_important_24)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.reminder_notification_text))
                .setContentIntent(PendingIntent.getActivity(context, title.hashCode(), open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        // One id per title, so reminders with different titles stay side by side.
        manager.notify(title.hashCode(), builder.build());
    }
}
