package com.selvevo.work;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.selvevo.model.NotificationDataModel;

import java.util.concurrent.TimeUnit;

import app.gallery.result.ContextValueProvider;
import app.imaging.AlbumCountryLoader;
import app.imaging.AlbumObserver;
import app.imaging.AlbumSelectionCallback;
import app.imaging.AlbumsBuilder;
import app.imaging.WorkResult;
import app.notification3.NotificationHelper;
import app.state.AdStateConstants;
import app.media.tasks.WorkManagerHolder;
import app.util.EncoderUtil;

/**
 * Shows the notification, then reschedules itself from JSON settings stored in preferences.
 */
public final class NotificationWorker extends Worker {
    public final Context context;

    public NotificationWorker(
            Context fContext, WorkerParameters fWorkerParams) {
        super(fContext, fWorkerParams);
        this.context = fContext;
    }

    @Override
    public final WorkResult doWork() {
        String str;
        Context context = this.context;
        AdStateConstants preferencesLazy = EncoderUtil.createLazy(new ContextValueProvider(context, 7));
        try {
            Object value = preferencesLazy.getValue();
            // A missing key falls back to "{}", an empty JSON object.
            str = ((SharedPreferences) value).getString("notification_work_data", "{}");
        } catch (Exception e) {
            e.printStackTrace();
            // Gson returns null for an empty string, so a failed read shows the notification but
            // skips rescheduling.
            str = "";
        }
        NotificationDataModel notificationData = (NotificationDataModel) (str != null ? new Gson().fromJson(str, new NotificationWorker$doWork$lambda$0$$inlined$fromJson$1().Wja3o2vx62) : null);
        // Runs before the settings check, so the notification appears whatever the parsed data
        // holds.
        new NotificationHelper(context).showNotification();
        if (notificationData != null) {
            // An interval of 0 leaves the current schedule untouched.
            if (notificationData.getIntervalMinutesTime() != 0) {
                // Replace any previously scheduled periodic work with the new interval
                WorkManagerHolder workManagerHolder = WorkManagerHolder.getInstance(context);
                workManagerHolder.cancelAllWorkByTag("notification_work_every_tag");

                AlbumObserver builder = new AlbumObserver(NotificationWorker.class);
                AlbumCountryLoader plainBuilder = (AlbumObserver) builder.setInterval(notificationData.getIntervalMinutesTime(), TimeUnit.MINUTES);
                plainBuilder.tags.add("notification_work_every_tag");
                AlbumsBuilder periodicWorkRequest = (AlbumsBuilder) plainBuilder.build();

                // The unique work name matches the tag cancelled above, so only one periodic
                // request stays queued.
                workManagerHolder.enqueueUniquePeriodicWork("notification_work_every_tag", 1, periodicWorkRequest);

            }
        }
        return new AlbumSelectionCallback();
    }
}
