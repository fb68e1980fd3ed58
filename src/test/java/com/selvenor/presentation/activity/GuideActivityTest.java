/*
 * Runs the all-files access request from PermissionActivity with access refused. Tapping allow in
 * the storage dialog must start the system's all-files settings page and GuideActivity with guide
 * type 0. The guide, built from that intent, must show a GuideAnimationDialog. That dialog must be
 * dismissed, and the activity left finishing, once the paused main clock moves on three seconds
 * and one more frame. Each test starts on an emulated sdcard with frames held back and the access
 * op errored, and Koin is stopped afterwards.
 */
package com.selvenor.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.PermissionActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.dialog.GuideAnimationDialog;
import app.gallery.task.SdCardUtils;

/** Guide: asking for all-files access opens the settings page with the guide over it, which closes itself. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void keepTheJvm() {
        // The handler is set once for the class, so errors thrown on other threads during the
        // tests are printed by it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUpDevice() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // Frames come only as the looper clock moves, so the dialog's timing rests on the idle
        // calls below.
        ShadowChoreographer.setPaused(true);
        allowAllFilesAccess(false);
    }

    /** The user's choice on the system's all-files access page. */
    private static void allowAllFilesAccess(boolean allowed) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The op is keyed by the app's uid and package; MODE_ERRORED stands for a refusal and
        // MODE_ALLOWED for a grant.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
    }

    @After
    public void tearDown() {
        // Koin's global context outlives the test's application, so it is stopped before the next
        // test's start-up.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void allFilesRequestShowsTheGuideWhichClosesAfterThreeSeconds() {
        PermissionActivity host = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SdCardUtils.requestAllFilesAccess(host, () -> kotlin.Unit.INSTANCE);
        Dialog storageDialog = ShadowDialog.getLatestDialog();
        assertNotNull("no storage-permission dialog", storageDialog);
        storageDialog.findViewById(R.id.btnAllow).performClick();
        // Moves the clock on 300 ms so the starts posted after the tap have run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Intent guideIntent = null;
        boolean settingsOpened = false;
        // Drains every recorded start, matching the settings page by its action and the guide by
        // its component, in whatever order they came.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            settingsOpened |= Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(started.getAction());
            if (started.getComponent() != null && GuideActivity.class.getName().equals(started.getComponent().getClassName())) {
                guideIntent = started;
            }
        }
        assertTrue("the all-files settings page was not opened", settingsOpened);
        assertNotNull("the guide was not opened", guideIntent);
        // The default of -1 tells a missing extra apart from type 0.
        assertEquals(0, guideIntent.getIntExtra("guide_type", -1));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        Dialog guideDialog = ShadowDialog.getLatestDialog();
        assertTrue(guideDialog instanceof GuideAnimationDialog);
        assertTrue(guideDialog.isShowing());
        assertFalse(guide.isFinishing());

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // The dialog's dismiss reaches its listener after the next frame (frames come as the clock moves).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(guideDialog.isShowing());
        assertTrue(guide.isFinishing());
    }
}
