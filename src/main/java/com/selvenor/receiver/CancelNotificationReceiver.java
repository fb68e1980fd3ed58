/*
 * On broadcast, cancels the notification with id 4 through the system NotificationManager when a
 * context is supplied. It then posts a ReloadEvent on the default EventBus.
 */
package com.selvenor.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.concurrent.EventBus;
import app.gallery.event.ReloadEvent;

public final class CancelNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager;
        if (context != null) {
            notificationManager = context.getSystemService(NotificationManager.class);
        } else {
            notificationManager = null;
        }

        if (notificationManager != null) {
            notificationManager.cancel(4);
        }

        // The event is posted even when the context was null and nothing was cancelled.
        EventBus.getDefault().post(new ReloadEvent());
    }
}
