package com.miretix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import miretix.util.NotificationUtils;
import miretix.util2.MiretixEncoderUtil;

/**
 * Takes a push notification's click below API 31 (TargetActivity does it from 31): the
 * notification is dismissed, a "tel:" target is dialled, any other link is opened (in a custom
 * tab when the push's in-app mode is 2), and without a link the app itself is opened.
 */
public final class NotificationActionReceiver extends BroadcastReceiver {
    /** The log tag of the click handling (read by the SDK's click code, app.coroutine2.TaskRunnable 13). */
    public static final String TAG = "NotificationActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        handleClick(context, intent);
    }

    public static void handleClick(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            int notificationId = intent.getIntExtra("keyNotificationId", 0);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && notificationId != 0) {
                manager.cancel(notificationId);
            }
            String call = intent.getStringExtra("call");
            String url = intent.getStringExtra("WEB_URL");
            if (call != null && call.contains("tel:")) {
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse(call.substring(call.indexOf("tel:"))));
                dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dial);
            } else if (url != null && !url.isEmpty()) {
                NotificationUtils.openUrl(context, MiretixEncoderUtil.parseInteger(intent.getStringExtra("keyInApp")), url);
            } else {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                }
            }
        } catch (Exception e) {
            MiretixEncoderUtil.reportException(context, e.toString(), TAG, "onReceive");
        }
    }
}
