package com.selvevo.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Local feature notifications: the home's start-up schedules them from the remote features and
 * timer, and their worker, run by WorkManager, shows the notification with the features.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest {
    @BeforeClass
    public static void featuresFromRemoteConfig() throws Exception {
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\nselvevo_options=[\"camera\",\"favorite\",\"cleaner\"]\nselvevo_timer=30\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
    }

    @After
    public void tearDown() throws Exception {
        // The worker's periodic work must not run on WorkManager's threads after this test's sandbox is gone.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void homeSchedulesTheFeatureNotificationAndItsWorkerShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // A device with 6 GB, the app (in its own process) from the store with storage access; the manifest's start-up provider starts WorkManager.
        app.getApplicationInfo().processName = app.getPackageName();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 6L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");

        Robolectric.buildActivity(HomeActivity.class).setup();
        // The worker runs on WorkManager's threads, shows the notification, then schedules its next run.
        WorkManager work = WorkManager.getInstance(app);
        for (int rounds = 0; work.getWorkInfosForUniqueWork("notification_work_every_tag").get().isEmpty() && rounds++ < 200; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(988);
        assertNotNull("no feature notification", shown);
        View features = shown.contentView.apply(app, null);
        assertEquals(app.getString(R.string.str_notification_camera), ((TextView) features.findViewById(R.id.txtFeature1)).getText().toString());
        assertEquals(app.getString(R.string.str_notification_cleaner), ((TextView) features.findViewById(R.id.txtFeature3)).getText().toString());
        // The next run waits the remote timer's 30 minutes.
        WorkInfo next = work.getWorkInfosForUniqueWork("notification_work_every_tag").get().get(0);
        assertEquals(TimeUnit.MINUTES.toMillis(30), next.getInitialDelayMillis());
    }
}
