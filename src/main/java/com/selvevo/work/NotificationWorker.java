/*
 * A WorkManager job that reads notification data as JSON from SharedPreferences, posts a
 * notification, and, when the stored interval is nonzero, re-enqueues itself as unique periodic
 * work. The notification is posted before rescheduling, even when the stored data parses to null.
 */
package com.selvevo.work;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker.Result;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.selvevo.model.NotificationDataModel;

import java.util.concurrent.TimeUnit;

import app.gallery.result.ContextValueProvider;
import app.notification3.NotificationHelper;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationWorker extends Worker {
    public final Context context;

    public NotificationWorker(
            Context fContext, WorkerParameters fWorkerParams) {
        super(fContext, fWorkerParams);
        this.context = fContext;
    }

    @Override
    public final Result doWork() {
        String str;
        Context context = this.context;
        // The preferences are created lazily on getValue, inside the try, so a failure there is
        // caught.
        Lazy preferencesLazy = LazyKt.lazy(new ContextValueProvider(context, 7));
        try {
            Object value = preferencesLazy.getValue();
            str = ((SharedPreferences) value).getString("notification_work_data", "{}");
        } catch (Exception e) {
            e.printStackTrace();
            // Gson returns null for empty input, so a failed read still posts the notification but
            // skips scheduling.
            str = "";
        }
        NotificationDataModel notificationData = (NotificationDataModel) (str != null ? new Gson().fromJson(str, new NotificationWorker$doWork$lambda$0$$inlined$fromJson$1().getType()) : null);
        new NotificationHelper(context).showNotification();
        if (notificationData != null) {
            // An interval of 0 leaves any existing periodic work untouched.
            if (notificationData.getIntervalMinutesTime() != 0) {
                // Replace any previously scheduled periodic work with the new interval
                WorkManager workManagerHolder = WorkManager.getInstance(context);
                workManagerHolder.cancelAllWorkByTag("notification_work_every_tag");

                // WorkManager raises periods below its 15-minute minimum to that minimum.
                PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(NotificationWorker.class, notificationData.getIntervalMinutesTime(), TimeUnit.MINUTES);
                builder.addTag("notification_work_every_tag");
                // Its first run waits one interval: a periodic request runs at once, and this worker would run again without end.
                builder.setInitialDelay(notificationData.getIntervalMinutesTime(), TimeUnit.MINUTES);
                PeriodicWorkRequest periodicWorkRequest = builder.build();

                // REPLACE cancels any pending request with this unique name before enqueueing the
                // new one.
                workManagerHolder.enqueueUniquePeriodicWork("notification_work_every_tag", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

            }
        }
        // Reaching here reports success, so WorkManager does not retry this run.
        return Result.success();
    }
}
