/*
 * Thin static wrappers over notification channel, broadcast receiver, canvas and time APIs. The
 * create and get methods for each channel use the same hard-coded id string. A channel made by one
 * method is found by the other only while those strings match.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.time.Duration;
import java.time.Instant;

import media.track.OfflineReceiver;

public abstract class SystemUtils {
    public static NotificationChannel createAvailabilityChannel(String str) {
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel createOfflineChannel(int i) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", i);
    }

    // 4 = Context.RECEIVER_NOT_EXPORTED
    public static Intent registerInternalReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static Duration getRetryInterval() {
        return Duration.ofMinutes(30);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    // 2 = Context.RECEIVER_EXPORTED
    public static void registerExportedReceiver(Context context, OfflineReceiver offlineReceiver, IntentFilter intentFilter) {
        context.registerReceiver(offlineReceiver, intentFilter, 2);
    }

    public static void clipOutArea(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the clip, so later drawing on this canvas skips that area
        // until the canvas state is restored.
        canvas.clipOutRect(rectF);
    }

    public static Instant getUnsetInstant() {
        // One millisecond before the Unix epoch.
        return Instant.ofEpochMilli(-1);
    }
}
