/*
 * Checks the viewer's more-menu and bottom-bar actions using the shared ViewerTestBase viewer:
 * slideshow timing, printing, setting a wallpaper, opening the editor, and playing short and long
 * videos. Printing and wallpaper size use Robolectric shadows declared here. The print shadow
 * records the job handed to the print manager, and the wallpaper shadow reports a desired height
 * of 1920. For the video tests, the row at index 3 of the fake media store is swapped for a video
 * that is either built as a minimal three-second MP4 in memory or is just a few bytes. The viewer
 * is then opened on that page. Asynchronous steps are awaited through the base class's await.
 */
package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.zenranix.presentation.wallpaper.view.activity.WallpaperActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The viewer's more menu and bottom bar: slideshow, print, set as wallpaper, edit; a video's play buttons. */
@RunWith(RobolectricTestRunner.class)
public class ViewerMenuTest extends ViewerTestBase {

    /**
     * Worked timeline, starting from the 2 s speed, which moves to the next photo at 2 s. At 2100
     * ms the viewer is on page 1. The speed now is 3 s, so at 4600 ms (2600 ms after the move) it
     * is still on page 1. At 5100 ms (3100 ms after the move) it reaches page 2. After close, 10 s
     * pass without another move.
     */
    @Test
    public void slideshowFollowsItsSpeedAndStopsOnClose() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        moreMenu(viewer, R.id.slideShowBtn).performClick();
        assertEquals("2s", viewer.binding.priceText.getText().toString());
        viewer.binding.videoAdCloseBtn.performClick(); // the speed control: 3 s a photo from the next one on
        assertEquals("3s", viewer.binding.priceText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, viewer.getViewModel().pendingCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1, viewer.getViewModel().pendingCount);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, viewer.getViewModel().pendingCount);
        viewer.binding.slideShowClose.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(2, viewer.getViewModel().pendingCount);
        // Closing the slideshow leaves the viewer's isHidden flag false.
        assertFalse(viewer.isHidden);
    }


    /** The device's print service: records the job the app hands it. */
    @org.robolectric.annotation.Implements(android.print.PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Static, so each value outlives a single test. The adapter is reset before the print
         * click so that the await sees only this print's adapter.
         */
        static String jobName;
        static android.print.PrintDocumentAdapter adapter;

        @org.robolectric.annotation.Implementation
        protected android.print.PrintJob print(String name, android.print.PrintDocumentAdapter documentAdapter,
                android.print.PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            // Hands back no job object. The test only needs the arguments that were passed.
            return null;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RecordingPrintManager.class)
    public void printHandsThePhotoToThePrintService() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        // Writes real JPEG content so the print adapter has a decodable photo to lay out.
        writeJpeg(new File(current(viewer).getFilePath()));
        RecordingPrintManager.adapter = null;
        moreMenu(viewer, R.id.printBtn).performClick();
        await(() -> RecordingPrintManager.adapter != null);
        // the print service lays the job out: one photo page
        android.print.PrintDocumentInfo[] info = new android.print.PrintDocumentInfo[1];
        // Lays the document out for A4 media the way a print service would. The callback stores
        // the resulting document info in a one-element array, because the anonymous class can't
        // assign a local variable.
        RecordingPrintManager.adapter.onLayout(null, new android.print.PrintAttributes.Builder()
                        .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4).build(), null,
                new android.print.PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(android.print.PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, null);
        // The photo is laid out on one page and marked as photo content.
        assertEquals(1, info[0].getPageCount());
        assertEquals(android.print.PrintDocumentInfo.CONTENT_TYPE_PHOTO, info[0].getContentType());
    }

    /** The device's wallpaper service, whose launcher asks for a wallpaper of the screen's height. */
    @org.robolectric.annotation.Implements(WallpaperManager.class)
    public static class ScreenWallpaperManager extends org.robolectric.shadows.ShadowWallpaperManager {
        /**
         * Reports the desired wallpaper height that the set-as test then expects the applied
         * bitmap to have.
         */
        @org.robolectric.annotation.Implementation
        protected int getDesiredMinimumHeight() {
            return 1920;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = ScreenWallpaperManager.class)
    public void setAsWallpaperFromTheMenu() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        String path = current(viewer).getFilePath();
        writeJpeg(new File(path));
        moreMenu(viewer, R.id.setAsBtn).performClick();
        // The menu action starts the wallpaper screen right away, so no wait is needed before
        // reading the started intent.
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra(viewer.getString(R.string.FILE_PATH)));

        // The applied bitmap's height equals the 1920 that the shadow reports as the desired
        // minimum height.
        assertEquals(1920, homeScreenWallpaper(open).getHeight());
    }

    /** A launcher that asks for no wallpaper size (desired height 0): the photo fills the screen's height. */
    @Test
    public void setAsWallpaperForALauncherThatAsksNoSize() throws Exception {
        // Opens the wallpaper screen directly, without the viewer. Without the shadow above, the
        // desired height is 0, and the expected height falls back to the display's height in
        // pixels.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "lake.jpg");
        writeJpeg(photo);
        Intent open = new Intent(app, WallpaperActivity.class).putExtra(app.getString(R.string.FILE_PATH), photo.getPath());
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, homeScreenWallpaper(open).getHeight());
    }

    /** The photo is deleted elsewhere while the wallpaper screen is open: the progress goes and the user is told. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // decodes as a device does
    public void setAsWallpaperOfAPhotoDeletedMeanwhile() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "gone.jpg");
        // A real JPEG is written first, so the screen loads normally before the file is removed.
        writeJpeg(photo);
        Intent open = new Intent(app, WallpaperActivity.class).putExtra(app.getString(R.string.FILE_PATH), photo.getPath());
        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, open).setup().get();
        // Lets the screen finish loading the photo before it is deleted.
        shadowOf(Looper.getMainLooper()).idle();
        // The delete must succeed, or the test would not be exercising a missing file.
        assertTrue(photo.delete());
        ((android.view.View) wallpaper.binding.scrollImage).performClick();
        ((android.view.View) wallpaper.binding.applyButton).performClick();
        // Runs the apply click's work so that the choice dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.homeScreen).performClick();
        // The progress bar going away marks the end of the failed apply. The toast assertion after
        // this expects the "something went wrong" text.
        await(() -> wallpaper.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(app.getString(R.string.something_went_wrong), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A failed apply leaves the wallpaper screen open.
        assertFalse(wallpaper.isFinishing());
    }

    /** The wallpaper screen as opened: the whole photo, applied to the home screen. */
    private static android.graphics.Bitmap homeScreenWallpaper(Intent open) throws Exception {
        // Shared by the two size tests. It loads the screen, picks the scrollable (whole-photo)
        // mode, applies, and chooses the home screen in the dialog. It then waits until the shadow
        // wallpaper manager holds a system-wallpaper bitmap and returns that bitmap.
        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.View) wallpaper.binding.scrollImage).performClick(); // scrollable: the whole photo
        ((android.view.View) wallpaper.binding.applyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.homeScreen).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(wallpaper);
        await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        return shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /**
     * A three-second MP4 (ftyp, moov, mdat): one 16 x 16 H.264 track of three one-second frames, each an
     * IDR slice of one grey I_PCM macroblock. Robolectric's device has no decoder for it, so the player
     * plays it on its own clock, as a device plays a video whose codec it lacks.
     */
    private static byte[] threeSecondMp4() {
        byte[] sps = {0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xDD, (byte) 0xE4}; // baseline, 1 x 1 macroblock
        byte[] pps = {0x68, (byte) 0xCE, 0x38, (byte) 0x80};
        // One frame is a 4-byte length prefix followed by 390 bytes (5 + 384 + 1), for 394 bytes
        // in all. The loop below fills whatever is left after the 5 header bytes.
        ByteBuffer frame = ByteBuffer.allocate(4 + 5 + 384 + 1).putInt(5 + 384 + 1)
                .put(new byte[] {0x65, (byte) 0x88, (byte) 0x84, (byte) 0x86, (byte) 0x80}); // I slice, mb_type I_PCM
        while (frame.remaining() > 0) frame.put((byte) 0x80); // 256 luma and 128 chroma samples, then the stop bit
        // The file-type box is built first, because its length sets where the later boxes start.
        byte[] ftyp = box("ftyp", "isom".getBytes(), ints(0x200), "isommp41".getBytes());
        // The packed int 16 << 16 | 16 stores a width of 16 in the upper 16 bits and a height of
        // 16 in the lower 16 bits.
        ByteBuffer entry = ByteBuffer.allocate(78).putShort(6, (short) 1).putInt(24, 16 << 16 | 16)
                .putInt(28, 0x480000).putInt(32, 0x480000).putShort(40, (short) 1).putShort(74, (short) 24).putShort(76, (short) -1);
        ByteBuffer avcC = ByteBuffer.allocate(11 + sps.length + pps.length).put(new byte[] {1, 0x42, (byte) 0xC0, 0x0A, (byte) 0xFF, (byte) 0xE1})
                .putShort((short) sps.length).put(sps).put((byte) 1).putShort((short) pps.length).put(pps);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] moov = null;
        // The chunk offset must point at the first frame, but it depends on the moov box's own
        // length. The first pass uses ftyp.length + 8 and builds moov only to learn its size. The
        // offset is a fixed 4-byte field, so moov's length is the same in both passes. The second
        // pass therefore writes ftyp.length + moov.length + 8, where the 8 is the mdat box header.
        for (int pass = 0; pass < 2; pass++) { // the second pass knows where the frames start
            int offset = ftyp.length + (moov == null ? 0 : moov.length) + 8;
            // A timescale of 1000 with a duration of 3000 gives 3 s. The stts box lists 3 samples
            // of 1000 units each, stsc puts all 3 samples in one chunk, and stsz gives each sample
            // the frame's 394 bytes.
            moov = box("moov",
                    box("mvhd", ints(0, 0, 0, 1000, 3000, 0x10000, 0x1000000, 0, 0), ints(matrix), new byte[24], ints(2)),
                    box("trak", box("tkhd", ints(7, 0, 0, 1, 0, 3000, 0, 0, 0, 0), ints(matrix), ints(16 << 16, 16 << 16)),
                            box("mdia", box("mdhd", ints(0, 0, 0, 1000, 3000, 0x55C40000)),
                                    box("hdlr", ints(0, 0), "vide".getBytes(), new byte[13]),
                                    box("minf", box("stbl",
                                            box("stsd", ints(0, 1), box("avc1", entry.array(), box("avcC", avcC.array()))),
                                            box("stts", ints(0, 1, 3, 1000)), box("stsc", ints(0, 1, 1, 3, 1)),
                                            box("stsz", ints(0, frame.capacity(), 3)), box("stco", ints(0, 1, offset)))))));
        }
        // The media data holds the same frame three times, back to back from the offset given in
        // stco.
        return join(ftyp, moov, box("mdat", frame.array(), frame.array(), frame.array()));
    }

    /**
     * Concatenates the arrays in order. With no arguments it returns an empty array.
     */
    private static byte[] join(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    /** An MP4 box: its size, its type, its fields and boxes. */
    private static byte[] box(String type, byte[]... parts) {
        // The size field counts the 4-byte size and the 4-byte type along with the body, hence 8 +
        // body.length.
        byte[] body = join(parts);
        return join(ints(8 + body.length), type.getBytes(), body);
    }

    /**
     * ByteBuffer writes big-endian by default, which is the byte order MP4 fields use.
     */
    private static byte[] ints(int... values) {
        ByteBuffer out = ByteBuffer.allocate(4 * values.length);
        for (int value : values) out.putInt(value);
        return out.array();
    }

    /**
     * Pets holds the video {@code name} in place of its photo, dated before the album's photos as the photo was
     * (a second may have passed since they were listed): its path.
     */
    private String petsVideo(String name, byte[] bytes) throws java.io.IOException {
        // Takes out the row at index 3. The added video's row is then read back at the same index.
        FakeMediaStore.ROWS.remove(3);
        String video = FakeMediaStore.add(pets, name, bytes).getPath();
        Object[] row = FakeMediaStore.ROWS.get(3);
        // The video gets row 2's date_added minus one for both date columns, so it stays dated
        // before that row, as the photo it replaces was.
        row[2] = row[3] = ((Number) FakeMediaStore.ROWS.get(2)[2]).longValue() - 1; // date_added, date_modified
        return video;
    }

    @Test
    public void playOnAShortVideosPagePlaysPausesResumesAndEnds() throws Exception {
        // Three seconds keeps this on the short-video path, where the play button sits in the
        // bottom bar.
        String video = petsVideo("walk.mp4", threeSecondMp4()); // a short video
        // the device's media retriever finds its video track
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video,
                android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        MediaFullScreenActivity viewer = openViewer(3);
        assertEquals(video, current(viewer).getFilePath());
        // Lays the window out by hand so the bottom bar's buttons are measured and can be clicked.
        layout(viewer.getWindow().getDecorView()); // the page as the device has drawn it
        android.widget.ImageView play = viewer.binding.itemBottomLay.shortPlayBtn;
        play.performClick();
        // Playing starts asynchronously, so the test waits for a player to exist and report
        // isPlaying.
        await(() -> viewer.galleryData.player != null && viewer.galleryData.player.isPlaying());
        // Held in a local variable because the viewer drops its reference when playback ends.
        androidx.media3.exoplayer.ExoPlayer player = viewer.galleryData.player;
        assertEquals(R.drawable.ic_short_video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick(); // pauses
        // Pausing is checked through playWhenReady, which turns false straight away, rather than
        // isPlaying.
        await(() -> !player.getPlayWhenReady());
        assertEquals(R.drawable.ic_short_video_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick(); // resumes
        await(player::isPlaying);
        assertEquals(R.drawable.ic_short_video_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The player is released after the three seconds, and the button goes back to the play
        // icon.
        await(() -> viewer.galleryData.player == null); // at its end the player is let go
        assertEquals(R.drawable.ic_short_video_play, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aLongVideosPlayButtonOpensItInTheVideoPlayer() throws Exception {
        // Four bytes are no real video. This test only follows the button that opens another
        // screen, which needs the stored duration rather than playback.
        String video = petsVideo("trip.mp4", new byte[] {1, 2, 3, 4});
        // 90,000 ms (90 s) in the duration column puts the video on the long-video path.
        FakeMediaStore.ROWS.get(3)[7] = 90_000L; // its duration column: a minute and a half
        MediaFullScreenActivity viewer = openViewer(3);
        assertEquals(video, current(viewer).getFilePath());
        layout(viewer.getWindow().getDecorView());
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) viewer.binding.contentPager.getChildAt(0);
        // On the long-video path the play control is the action view of the page's own view
        // holder, not the bottom bar's short-play button.
        View play = (View) ((app.gallery.ui.ThumbnailHolder) pages.findViewHolderForAdapterPosition(3)).binding.actionView;
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        // The video path is passed under the key from the VIDEOPATH string resource.
        assertEquals(video, open.getStringExtra(viewer.getString(R.string.VIDEOPATH)));
    }

    @Test
    public void editOpensThePhotoInTheEditor() throws Exception {
        // Opens on the photo at index 1 so the editor receives a photo other than the first.
        MediaFullScreenActivity viewer = openViewer(1);
        GalleryModel photo = current(viewer);
        viewer.binding.itemBottomLay.editBtn.performClick();
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        // The photo is handed over as a Serializable GalleryModel under the key from the DATA
        // string resource, and is matched by file path.
        GalleryModel handed = (GalleryModel) edit.getSerializableExtra(viewer.getString(R.string.DATA));
        assertEquals(photo.getFilePath(), handed.getFilePath());
        // Opening the editor leaves the viewer running underneath.
        assertFalse(viewer.isFinishing());
    }
}
