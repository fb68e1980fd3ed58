package app.ads.launch;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;


/**
 * The progress notification (id 4) of a long media operation (copy, move, delete, hide), shown
 * beside the progress dialog while it runs. isRunning is true while it is shown.
 */
public final class ProgressNotifier {
    public static boolean isRunning;

    /** The notification's id; updates replace it instead of stacking new ones. */
    public static final int NOTIFICATION_ID = 4;
    private static final String CHANNEL_ID = "media_progress";

    public final Context context;
    public final NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    /** The operation's name, shown as the notification's title. */
    public String title = "";

    public ProgressNotifier(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows the notification with title and an indeterminate bar. */
    public void start(String title) {
        this.title = title;
        if (notificationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        isRunning = true;
    }

    /** Moves the bar to done of total ("done/total" as the text). */
    public void notifyProgress(int total, int done) {
        if (builder == null || notificationManager == null || !isRunning) {
            return;
        }
        builder.setProgress(total, done, false).setContentText(done + "/" + total);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Removes the notification. */
    public void cancel() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        builder = null;
        isRunning = false;
    }
}
