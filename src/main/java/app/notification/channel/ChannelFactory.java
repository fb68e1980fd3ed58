package app.notification.channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The channel of the local feature notification: default importance, without sound or vibration.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel newChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void adjustChannel(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
