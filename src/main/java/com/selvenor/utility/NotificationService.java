package com.selvenor.utility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ads.launch.ProgressNotifier;
import app.notify.NotificationHelper;

public final class NotificationService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Do not restart the service after it is killed
        return START_NOT_STICKY;
    }
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // Handle app swipe-to-close
        try {
            // Cancel the notification and any remaining ones
            new NotificationHelper(this).notificationManager.cancel(null, 4);
            new NotificationHelper(this).notificationManager.cancelAll();
            // Cleared together with the notifications so ProgressNotifier does not report a run
            // after the app's task is removed.
            ProgressNotifier.isRunning = false;
        }catch (Exception e){

        }
        // Always reached, because any exception from the cleanup above is swallowed.
        super.onTaskRemoved(rootIntent);
    }

}
