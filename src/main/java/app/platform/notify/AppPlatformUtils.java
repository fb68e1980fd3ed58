/*
 * Thin static wrappers over Android notification, vibration, StrictMode, WebView and content-query
 * APIs. Each one returns or changes only the object it is given and keeps no state. Most of the
 * wrapped calls, such as NotificationChannel, VibrationEffect, detectUnbufferedIo,
 * setSafeBrowsingEnabled and the Bundle form of query, exist only from API 26, so callers need an
 * SDK check first.
 */
package app.platform.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.webkit.WebSettings;

/** Static helpers around platform SDK calls. */
public abstract class AppPlatformUtils {
    /**
     * The fallback channel id; createFallbackChannel creates a channel with it and
     * getFallbackChannel looks it up, so both rely on this one string.
     */
    public static final String FALLBACK_NOTIFICATION_CHANNEL = "fcm_fallback_notification_channel";

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel(FALLBACK_NOTIFICATION_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with the fallback id has been registered with this manager.
     */
    public static NotificationChannel getFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel(FALLBACK_NOTIFICATION_CHANNEL);
    }

    /**
     * A single vibration lasting 1000 ms at the device's default strength.
     */
    public static VibrationEffect createLongVibration() {
        return VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(false);
    }

    /**
     * A null sound and null audio attributes leave the channel with no sound.
     */
    public static void silenceChannel(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    /**
     * Shares the id lockScreenChannelId with createLockScreenNotificationBuilder; the channel must
     * be registered with a NotificationManager before notifications built there can be shown.
     */
    public static NotificationChannel createLockScreenChannel() {
        return new NotificationChannel("lockScreenChannelId", "lockScreenChannel", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * No cancellation signal is passed, so the query cannot be cancelled once started.
     */
    public static Cursor queryContent(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, /* cancellationSignal = */ null);
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Notification.Builder createLockScreenNotificationBuilder(Context context) {
        return new Notification.Builder(context, "lockScreenChannelId");
    }

    public static NotificationChannel createChannelWithImportance(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("1", "1", NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Makes a feature button of the feature notification open intentClass of packageName; the
     * feature's name travels as the intent's action. Each button id gets its own PendingIntent.
     */
    public static void setFeatureClick(RemoteViews views, Context context, String packageName, String intentClass, int buttonId, String featureName) {
        // NEW_TASK allows starting the activity from a non-activity context, and CLEAR_TOP reuses
        // an existing instance of the target by finishing the activities above it.
        Intent intent = new Intent(featureName).setClassName(packageName, intentClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_UPDATE_CURRENT, a later call that matches an existing PendingIntent refreshes
        // it instead of keeping the old one. FLAG_IMMUTABLE stops the receiving side from changing
        // the intent.
        views.setOnClickPendingIntent(buttonId, PendingIntent.getActivity(context, buttonId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
