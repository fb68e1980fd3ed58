package app.notify;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Gives the system notification manager; callers cancel the progress notification (id 4) through it.
 */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
