/*
 * Turns one push payload into a posted notification. run takes the SDK's app context, creates the
 * high-importance channel on API 26+ if it is missing, and reads the two tracking flags from the
 * payload's flag setting. It then builds the body intent and up to two button intents through
 * NotificationUtils, each wrapped by pendingIntent. Finally it posts the notification and records
 * the impression. All of these share one notification id.
 */
package app.ads.view;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import miretix.util.NotificationUtils;
import miretix.util2.MiretixEncoderUtil;

/**
 * Posts a push as a standard notification (the custom-view one is app.ads.splash.TaskRunnable
 * 22). style 1 is the default look: the banner picture when one was loaded, else the full text;
 * style 0 (display mode 3) always shows the full text with the icon. The content intent and the
 * two action buttons come from NotificationUtils.buildNotificationIntent; after posting, the
 * impression is tracked.
 */
public final class NotificationTask implements Runnable {
    public static final String CHANNEL_ID = "mireTix_push";

    public final AdMediationData data;
    public final int style;

    public NotificationTask(AdMediationData data, int style) {
        this.data = data;
        this.style = style;
    }

    @Override
    public void run() {
        Context context = MiretixSdk.appContext;
        AdMediationData v = data;
        // Without a context or a non-empty title nothing is posted and nothing is reported.
        if (context == null || v == null || v.title == null || v.title.isEmpty()) {
            return;
        }
        try {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only on the first run; later runs find it and reuse it.
            if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH));
            }
            // Bits 1 and 2 of the flags setting switch click and last-click tracking on.
            String flags = MiretixEncoderUtil.toPaddedBinary(v.cfgForDomain);
            // Counted from the right end of the padded binary string: for "0010", clickFlag is '1'
            // (second from the end) and lastClickFlag is '0' (third from the end). A string too
            // short for a position yields "0".
            String clickFlag = flags.length() >= 2 ? String.valueOf(flags.charAt(flags.length() - 2)) : "0";
            String lastClickFlag = flags.length() >= 3 ? String.valueOf(flags.charAt(flags.length() - 3)) : "0";
            // The millisecond clock is truncated to an int. The same id goes to the post and to
            // every intent, so the body and both buttons point at this notification.
            int notificationId = (int) System.currentTimeMillis();

            // Index 0 marks the body, which passes "NO" where the buttons pass their decoded link.
            // If no body intent can be built, the run stops before posting.
            Intent contentIntent = NotificationUtils.buildNotificationIntent(v, v.landingUrl, "NO", clickFlag, lastClickFlag, notificationId, 0);
            if (contentIntent == null) {
                return;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(NotificationUtils.getDefaultIconResource())
                    .setContentTitle(v.title)
                    .setContentText(v.message)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent(context, contentIntent));
            if (v.largeIcon != null) {
                builder.setLargeIcon(v.largeIcon);
            }
            // The big picture needs the loaded banner picture; if it is missing, style 1 falls
            // back to the full text like style 0.
            if (style == 1 && v.smallIcon != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(v.smallIcon).setSummaryText(v.message));
            } else {
                builder.setStyle(new NotificationCompat.BigTextStyle().bigText(v.message));
            }
            addButton(context, builder, v, v.buttonText, v.buttonLink, clickFlag, lastClickFlag, notificationId, 1);
            addButton(context, builder, v, v.secondaryButtonText, v.secondaryLink, clickFlag, lastClickFlag, notificationId, 2);
            manager.notify(notificationId, builder.build());

            NotificationUtils.handleImpression(v);
        } catch (Exception e) {
            MiretixEncoderUtil.reportException(context, e.toString(), "NotificationEventManager", "showNotification");
        }
    }

    private static void addButton(Context context, NotificationCompat.Builder builder, AdMediationData v, String title, String url,
                                  String clickFlag, String lastClickFlag, int notificationId, int index) {
        // A button without text is left out; the other button is still added.
        if (title == null || title.isEmpty()) {
            return;
        }
        Intent intent = NotificationUtils.buildNotificationIntent(v, url, NotificationUtils.decodeUrl(url == null ? "" : url),
                clickFlag, lastClickFlag, notificationId, index);
        if (intent != null) {
            // Any "~" in the button text is dropped before it is shown.
            builder.addAction(0, title.replace("~", ""), pendingIntent(context, intent));
        }
    }

    /** From API 31 a notification click opens an activity directly; below, it goes to the receiver. */
    private static PendingIntent pendingIntent(Context context, Intent intent) {
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        // Each wrapped intent gets its own request code from the clock, so FLAG_UPDATE_CURRENT
        // does not merge the body and button intents into one.
        int requestCode = (int) System.nanoTime();
        if (Build.VERSION.SDK_INT >= 31) {
            return PendingIntent.getActivity(context, requestCode, intent, flags);
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
