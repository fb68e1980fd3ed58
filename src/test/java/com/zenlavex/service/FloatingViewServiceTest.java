/*
 * Tests the floating popup player service under Robolectric, with real one-second WAV clips played
 * by the media player on background threads. Each test puts two clip entries into the Koin-held
 * ItemLists, which the video player activity and the service share. Each test then starts the
 * service on index 1 and polls with waitFor, which advances the main looper and also sleeps in
 * real time so the player's threads can progress. The first test reaches the service through the
 * activity's pop-out button and checks the hand-back on close. The other two tests start the
 * service directly, with a repeat setting written beforehand, and check what follows the last
 * clip.
 */
package com.zenlavex.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.viewmodel2.ItemLists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating popup player as the video player's pop-out button starts it: it shows its window
 * over other apps, plays the handed-over video, and its button hands the list back to the full
 * player and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {
    private Context context;

    /** Firebase's session thread outlives each application; its failure must not end the JVM. */
    @BeforeClass
    public static void keepTheJvm() {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Clears ActivityProvider's static store before each test, so a value built for an earlier
        // test's application is not reused by this one.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        keepTheJvm();
        // writeClip puts its files in the public Movies directory, so external storage must exist
        // before any clip is written.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The application's start-up starts Koin, so it is stopped after each test to let the next
        // application start it again.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** A second of 8 kHz mono u-law sound in a WAV container (the device has no codec: media3 plays it on its clock). */
    private static File writeClip(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        int rate = 8000;
        // The WAV header is 44 bytes, little-endian as RIFF requires. The RIFF size is 36 plus the
        // data length (8000). The fmt chunk has length 16, format tag 7 (the u-law of the doc
        // comment), 1 channel, sample rate 8000, byte rate 8000 (1 byte per sample), block align 1
        // and 8 bits per sample.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + rate).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 7).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes()).putInt(rate);
        byte[] samples = new byte[rate];
        // A 440 Hz sine, one byte per sample around 0x80 with amplitude 60, so the values run from
        // 68 to 188 and the cast to byte keeps those bit patterns.
        for (int i = 0; i < rate; i++) {
            samples[i] = (byte) (0x80 + 60 * Math.sin(2 * Math.PI * 440 * i / rate));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(samples);
        }
        return file;
    }

    /** Idles the main looper and waits real time for the player's threads, for up to 10 s. */
    private static boolean waitFor(BooleanSupplier condition) {
        // Each round idles 10 ms of looper time and then sleeps at least 20 ms of real time, so
        // 500 rounds give the player at least 10 s. The condition is checked before any sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait is reported as failed, rather than
                // looping on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    @Test
    public void thePoppedOutVideoPlaysInTheFloatingWindowAndGoesBackToThePlayer() throws IOException {
        File first = writeClip("first.wav");
        File second = writeClip("second.wav");
        // ItemLists comes from Koin, so the entries added here are the same list the activity and
        // the service read; index 1 is the second clip.
        ItemLists lists = KoinJavaComponent.get(ItemLists.class);
        for (File file : new File[]{first, second}) {
            GalleryModel model = new GalleryModel();
            model.setFileName(file.getName());
            model.setFilePath(file.getPath());
            model.setMediaType(2);
            lists.items.add(model);
        }
        Intent open = new Intent(context, VideoPlayerActivity.class)
                .putExtra(context.getString(R.string.VIDEOPATH), second.getPath())
                .putExtra(context.getString(R.string.INDEX), 1);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        // The pop-out is clicked only once the activity's player is actually playing the clip.
        assertTrue(waitFor(() -> player.exoPlayer != null && player.exoPlayer.isPlaying()));
        // Overlay permission is granted before the click, since the floating window is drawn over
        // other apps.
        ShadowSettings.setCanDrawOverlays(true);
        player.binding.getVideoFloatingBtn().performClick();
        Intent start = shadowOf(player).getNextStartedService();
        // The activity may start other services first, so intents are skipped until one names
        // FloatingViewService. start ends as null if there is none, and the assertion then fails.
        while (start != null && !FloatingViewService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(player).getNextStartedService();
        }
        assertNotNull(start);
        Intent started = start;

        // The service is built with the exact intent the activity sent, so it sees the extras the
        // pop-out handed over.
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, started)
                .create().startCommand(0, 1).get();

        assertNotNull(service.binding);
        // A root attached to a window shows the service added its view to the window manager.
        assertTrue("the window is shown", service.binding.getRoot().isAttachedToWindow());
        assertTrue(waitFor(() -> service.player != null && service.player.isPlaying()));
        // The service plays the clip at the handed-over index, second.wav, as a file Uri.
        assertEquals(Uri.fromFile(second), service.player.getCurrentMediaItem().localConfiguration.uri);

        service.binding.closeBtn.performClick();

        // Closing must reopen VideoPlayerActivity at index 1 and leave both list entries in place.
        // The service must stop itself and release its player, leaving the field null.
        Intent back = shadowOf(service).getNextStartedActivity();
        assertNotNull(back);
        assertEquals(VideoPlayerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(1, back.getIntExtra(context.getString(R.string.INDEX), -1));
        assertEquals(2, lists.items.size());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(service.player == null);
    }

    /** Starts the floating player on the last of two clips, as the pop-out does, with the given repeat setting. */
    private FloatingViewService startOnLastClip(int repeatMode) throws IOException {
        File first = writeClip("first.wav");
        File second = writeClip("second.wav");
        com.selvenor.utility.PreferenceStore store = com.selvenor.utility.PreferenceStore.getInstance(context);
        app.prefs2.IntPref repeat = store.isNoRepeat();
        // The repeat value is written straight into the preference's own SharedPreferences under
        // its key. commit is synchronous, so the service reads the new value when it is created.
        repeat.prefs.edit().putInt(repeat.key, repeatMode).commit();
        ItemLists lists = KoinJavaComponent.get(ItemLists.class);
        for (File file : new File[]{first, second}) {
            GalleryModel model = new GalleryModel();
            model.setFileName(file.getName());
            model.setFilePath(file.getPath());
            model.setMediaType(2);
            lists.items.add(model);
        }
        // Index 1 is the last of the two clips, so each repeat test watches what happens when that
        // one-second clip ends.
        Intent start = new Intent(context, FloatingViewService.class)
                .putExtra(context.getString(R.string.INDEX), 1)
                .putExtra(context.getString(R.string.ISPLAY), true);
        return Robolectric.buildService(FloatingViewService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void atTheEndOfTheListItStopsOnTheLastVideo() throws IOException {
        FloatingViewService service = startOnLastClip(0);
        assertTrue(waitFor(() -> service.player != null && service.player.isPlaying()));

        // With repeat mode 0, the end of the last clip clears playWhenReady.
        assertTrue("it stops when the last clip ends", waitFor(() -> !service.player.getPlayWhenReady()));
        // The index stays on the last clip and the position is back at 0.
        assertEquals(1, service.index);
        assertEquals(0L, service.player.getCurrentPosition());
    }

    @Test
    public void withRepeatAllTheLastVideoIsFollowedByTheFirst() throws IOException {
        FloatingViewService service = startOnLastClip(2);
        assertTrue(waitFor(() -> service.player != null && service.player.isPlaying()));

        // With repeat mode 2, the end of the last clip moves the index to 0 and loads first.wav as
        // the current item.
        assertTrue("it wraps to the first clip", waitFor(() -> service.index == 0 && service.player != null
                && service.player.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("first.wav")));
    }
}
