/*
 * Opens the cleaner hub and clicks its rows in turn, checking on the shadow activity which screen
 * each one starts. The remove-junk row is clicked twice. With the all-files app op denied, a
 * permission dialog must appear and nothing start; with it allowed, the junk activity must start.
 * allFilesAccess sets that app op on the shadow AppOpsManager.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.main.activity;

import android.content.Intent;
import android.os.Looper;

import com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.launch.ActivityProvider;
import app.permission.dialog.AllFilesPermissionDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The system cleaner hub: its rows open duplicates, screenshots and large videos; remove junk needs all-files access. */
@RunWith(RobolectricTestRunner.class)
public class SystemCleanerActivityTest {
    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // The static store of ActivityProvider is set to null through reflection, so each test
        // starts without it.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void rowsOpenTheirListsAndRemoveJunkAsksForAllFilesAccess() {
        // setup() takes the activity through create, start and resume, so its row views are ready
        // to click.
        SystemCleanerActivity activity = Robolectric.buildActivity(SystemCleanerActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen of the click just before it.
        activity.findViewById(R.id.cleanerDuplicates).performClick();
        assertEquals(DuplicatePhotoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cleanerScreenshots).performClick();
        assertEquals(ScreenShortActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.cleanerLargeVideos).performClick();
        assertEquals(LargeVideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Without all-files access remove junk asks for it first and opens nothing.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // MODE_ERRORED makes the all-files check fail for this app.
        allFilesAccess(app, android.app.AppOpsManager.MODE_ERRORED);
        activity.findViewById(R.id.cleanerRemoveJunk).performClick();
        // Running the main looper lets any work the click posted show its dialog before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AllFilesPermissionDialog);
        // No intent is queued here, since the three earlier ones were already taken.
        assertNull(shadow.getNextStartedActivity());

        // With the access granted, the junk scan opens.
        allFilesAccess(app, android.app.AppOpsManager.MODE_ALLOWED);
        activity.findViewById(R.id.cleanerRemoveJunk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent junk = shadow.getNextStartedActivity();
        // The junk activity is named as a string, so this test needs no reference to its class.
        assertEquals("com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity.RemoveJunkActivity",
                junk.getComponent().getClassName());
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this process's uid and the app's package to the
     * given mode.
     */
    private static void allFilesAccess(android.app.Application app, int mode) {
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }
}
