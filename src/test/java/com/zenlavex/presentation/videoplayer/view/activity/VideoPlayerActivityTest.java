package com.zenlavex.presentation.videoplayer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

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
import org.robolectric.shadows.ShadowToast;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video player as the viewer opens it on a video: the list of videos is handed over in the
 * shared ItemLists, the intent names the tapped one's index.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private Context context;

    /** Firebase's session thread outlives each application; its failure must not end the JVM. */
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
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * A second of 8 kHz mono µ-law sound in a WAV container, written to the shared Movies folder.
     * Robolectric's device has no codec for it, so the player plays it on its own clock (as it
     * would a video whose codec the device lacks).
     */
    private static File writeClip(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        int rate = 8000;
        int dataSize = rate;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 7).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        header.put("data".getBytes()).putInt(dataSize);
        ByteBuffer samples = ByteBuffer.allocate(dataSize);
        for (int i = 0; i < rate; i++) {
            samples.put((byte) (0x80 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(samples.array());
        }
        return file;
    }

    private static GalleryModel video(File file) {
        GalleryModel model = new GalleryModel();
        model.setFileName(file.getName());
        model.setFilePath(file.getPath());
        model.setMediaType(2);
        return model;
    }

    /** Idles the main looper, letting simulated time and the player's own thread move, for up to 10 s. */
    private static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // Real time for the player's loading and playback threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Opens the player on the video at index of the files, as the viewer does. */
    private VideoPlayerActivity open(int index, File... files) {
        ItemLists lists = KoinJavaComponent.get(ItemLists.class);
        for (File file : files) {
            lists.items.add(video(file));
        }
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra(context.getString(R.string.VIDEOPATH), files[index].getPath())
                .putExtra(context.getString(R.string.INDEX), index);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    @Test
    public void aVideoOfTheListOpensPlaysAndItsPlayButtonPausesAndResumes() throws IOException {
        File first = writeClip("first.wav");
        File second = writeClip("second.wav");
        VideoPlayerActivity activity = open(1, first, second);

        assertTrue("the player starts on the tapped video", waitFor(() -> activity.exoPlayer != null));
        ExoPlayer player = activity.exoPlayer;
        assertEquals(Uri.fromFile(second), player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals("second.wav", activity.binding.getTitle().getText().toString());
        boolean playing = waitFor(player::isPlaying);
        assertTrue("it plays (state " + player.getPlaybackState() + ", error " + player.getPlayerError()
                + ", buffered " + player.getBufferedPosition() + ", loading " + player.isLoading() + ")", playing);

        activity.binding.getVideoPlayBtn().performClick();
        assertFalse(player.getPlayWhenReady());
        assertFalse(activity.isPlaying);

        activity.binding.getVideoPlayBtn().performClick();
        assertTrue(player.getPlayWhenReady());
        assertTrue(waitFor(player::isPlaying));

        // The previous button moves to the first video of the list.
        activity.binding.getVideoPreviousBtn().performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer != player));
        assertEquals(Uri.fromFile(first), activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
        assertNotNull(activity.exoPlayer);
    }

    /** A tap on the video, then a drag up on its right half: the volume rises from where it was. */
    @Test
    public void aVolumeDragAfterATapStartsFromTheCurrentVolume() throws IOException {
        AudioManager audio = context.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VideoPlayerActivity activity = open(0, writeClip("clip.wav"));
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.gestureListener != null));
        View player = activity.binding.playerView;
        float x = player.getWidth() * 0.9f;
        long start = SystemClock.uptimeMillis();
        touch(player, start, start, MotionEvent.ACTION_DOWN, x, 400);
        touch(player, start, start + 50, MotionEvent.ACTION_UP, x, 400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        long drag = SystemClock.uptimeMillis();
        touch(player, drag, drag, MotionEvent.ACTION_DOWN, x, 400);
        for (int step = 1; step <= 5; step++) {
            touch(player, drag, drag + 20 * step, MotionEvent.ACTION_MOVE, x, 400 - 40 * step);
        }
        touch(player, drag, drag + 120, MotionEvent.ACTION_UP, x, 200);
        assertTrue("volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 7);
    }

    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        // the player view's own touch listener, as the device hands it the touch
        shadowOf(view).getOnTouchListener().onTouch(view, event);
        event.recycle();
    }

    /** Without repeat the last video has no next; the repeat button's third mode (loop, stored) wraps. */
    @Test
    public void nextAfterTheLastVideoStopsUnlessTheRepeatButtonChoseLoop() throws IOException {
        File first = writeClip("first.wav");
        File second = writeClip("second.wav");
        VideoPlayerActivity activity = open(1, first, second);
        assertTrue(waitFor(() -> activity.exoPlayer != null));
        ExoPlayer player = activity.exoPlayer;

        activity.binding.getVideoNextBtn().performClick();
        assertEquals(context.getString(R.string.no_next_video), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.exoPlayer == player);

        // The preference is written on a background scope, one write a press: the second press
        // waits for the first write, which could otherwise land after it.
        activity.binding.getVideoRepeatBtn().performClick();
        assertTrue(waitFor(() -> activity.getPreferenceStore().isNoRepeat().read(-1) == 1));
        activity.binding.getVideoRepeatBtn().performClick();
        assertTrue(waitFor(() -> activity.getPreferenceStore().isNoRepeat().read(-1) == 2));
        assertEquals(context.getString(R.string.loop), activity.binding.getVideoRepeatTxt().getText().toString());

        activity.binding.getVideoNextBtn().performClick();
        assertTrue(waitFor(() -> activity.exoPlayer != player));
        assertEquals(0, activity.currentIndex);
        assertEquals(Uri.fromFile(first), activity.exoPlayer.getCurrentMediaItem().localConfiguration.uri);
    }

    /** The speed popup pauses the video while it is open; closing it without a choice plays on. */
    @Test
    public void closingTheSpeedPopupResumesTheVideoItPaused() throws IOException {
        VideoPlayerActivity activity = open(0, writeClip("clip.wav"));
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.isPlaying()));
        ExoPlayer player = activity.exoPlayer;

        activity.binding.getVideoSpeedBtn().performClick();
        assertNotNull(activity.popupWindow);
        assertTrue(activity.popupWindow.isShowing());
        assertFalse(player.getPlayWhenReady());

        activity.popupWindow.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getPlayWhenReady());
        assertTrue(activity.isPlaying);
    }

    /** A video of the list that was deleted meanwhile: the player says so and closes, playing nothing. */
    @Test
    public void aVideoWhoseFileIsGoneClosesThePlayer() throws IOException {
        File gone = writeClip("gone.wav");
        assertTrue(gone.delete());
        VideoPlayerActivity activity = open(0, gone);

        assertTrue(waitFor(activity::isFinishing));
        assertEquals(context.getString(R.string.video_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.exoPlayer == null);
    }

    /** A video without subtitle tracks: the subtitle button says so and playback goes on. */
    @Test
    public void theSubtitleButtonOfAVideoWithoutSubtitlesSaysSoAndKeepsPlaying() throws IOException {
        VideoPlayerActivity activity = open(0, writeClip("clip.wav"));
        assertTrue(waitFor(() -> activity.exoPlayer != null && activity.exoPlayer.isPlaying()));

        activity.binding.getSubBtn().performClick();
        assertEquals(context.getString(R.string.subtitle_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.exoPlayer.getPlayWhenReady());
    }

    /**
     * The pop-out button with the overlay permission: the list goes to the floating player (by the
     * shared view model), which starts on the same video, and the player closes saying so.
     */
    @Test
    public void thePopOutButtonHandsTheListToTheFloatingPlayerAndCloses() throws IOException {
        File first = writeClip("first.wav");
        File second = writeClip("second.wav");
        VideoPlayerActivity activity = open(1, first, second);
        assertTrue(waitFor(() -> activity.exoPlayer != null));
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);

        activity.binding.getVideoFloatingBtn().performClick();

        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(VideoPlayerActivity.FLOATING_SERVICE, service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra(context.getString(R.string.INDEX), -1));
        ItemLists lists = KoinJavaComponent.get(ItemLists.class);
        assertEquals(2, lists.items.size());
        assertEquals(second.getPath(), ((GalleryModel) lists.items.get(1)).getFilePath());
        assertTrue(activity.mediaList.isEmpty());
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(context.getString(R.string.ISCLOSE), false));
    }
}
