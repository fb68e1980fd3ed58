package com.selvevo.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.selvevo.model.NotificationDataModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import app.gallery.result.ContextValueProvider;
import kotlin.LazyKt;

import static org.robolectric.Shadows.shadowOf;

/** Local feature notifications: the worker posts the stored notification and keeps its periodic schedule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationWorkerTest {
    @Test
    public void workerPostsTheStoredNotificationAndReschedules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        NotificationDataModel data = new NotificationDataModel("Try the editor", 30, context.getPackageName(),
                Arrays.asList("Edit", "Vault"), Arrays.asList(R.drawable.ic_selvevo, R.drawable.ic_selvevo),
                Collections.singletonList("com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity"),
                R.drawable.ic_selvevo, 988, "#Gallery notification", "#Gallery notification");
        ((SharedPreferences) LazyKt.lazy(new ContextValueProvider(context, 7)).getValue()).edit()
                .putString("notification_work_data", new Gson().toJson(data)).commit();

        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        assertEquals(androidx.work.ListenableWorker.Result.success(), new NotificationWorker(context, params).doWork());

        assertNotNull(shadowOf(context.getSystemService(NotificationManager.class)).getNotification(988));
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("notification_work_every_tag").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // The rescheduled work must not run on WorkManager's threads after this test's sandbox is gone.
        WorkManager.getInstance(context).cancelAllWork().getResult().get();
    }
}
