package com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.removeJunk.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The junk scan: it lists the temp files of the shared storage, the confirmed removal deletes them, then the result screen opens. */
@RunWith(RobolectricTestRunner.class)
public class RemoveJunkActivityTest {
    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        // The remove button's ripple runs for ever: frames run only as the test moves the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void scanListsTempFilesAndTheConfirmedRemovalDeletesThem() throws IOException {
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        assertTrue(download.mkdirs() || download.isDirectory());
        File junk = new File(download, "upload.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        File photo = new File(download, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }

        RemoveJunkActivity activity = Robolectric.buildActivity(RemoveJunkActivity.class).setup().get();
        waitFor(() -> activity.isCleaningDone);
        assertEquals(1, ((java.util.List) activity.junkItemsByTitle.get(R.string.temp_file)).size());
        assertTrue(activity.startTime >= 4096);

        activity.getBinding().actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(confirm), confirm instanceof app.dialog.AppDialog);
        confirm.findViewById(R.id.btnYes).performClick();

        // The cleaning ends with the done animation. Robolectric keeps the window of a paused-frame
        // test at GONE window visibility, so the animation's drawable is never told it is shown:
        // the test does that part of the window manager once the animation is on screen.
        com.airbnb.lottie.LottieAnimationView done = activity.getBinding().loadingAnimation;
        waitFor(() -> done.isShown() && done.getComposition() != null);
        done.onVisibilityAggregated(true);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(JunkClearedActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(junk.exists());
        assertTrue(photo.exists());
    }

    /** The result screen leads on to the other cleaners: its rows open duplicates, screenshots and large videos. */
    @Test
    public void resultRowsOpenTheOtherCleaners() {
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), JunkClearedActivity.class)
                .putExtra(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.TOTAL_CHECKED_SIZE), 4096L);
        JunkClearedActivity activity = Robolectric.buildActivity(JunkClearedActivity.class, start).setup().get();
        activity.findViewById(R.id.junkClearedDuplicates).performClick();
        assertEquals(com.duplicatelibrary.presentation.duplicatephoto.view.activity.DuplicatePhotoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.junkClearedScreenshots).performClick();
        assertEquals(com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.screenshort.view.activity.ScreenShortActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.junkClearedLargeVideos).performClick();
        assertEquals(com.syvitec.gallery.photoeditor.photo.album.presentation.systemcleaner.largeVideo.view.activity.LargeVideoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the done button leaves the result screen as its back arrow does
        activity.findViewById(R.id.junkClearedButton).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Runs the main looper's clock and waits (up to 10 s) for background work to reach the condition. */
    private static void waitFor(BooleanSupplier condition) {
        int rounds = 0; // 500 rounds of at least 20 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
