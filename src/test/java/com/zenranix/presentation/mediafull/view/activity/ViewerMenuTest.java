package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The viewer's more menu and bottom bar: slideshow, print, set as wallpaper, edit. */
@RunWith(RobolectricTestRunner.class)
public class ViewerMenuTest extends ViewerTestBase {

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
        assertFalse(viewer.isHidden);
    }


    /** The device's print service: records the job the app hands it. */
    @org.robolectric.annotation.Implements(android.print.PrintManager.class)
    public static class RecordingPrintManager {
        static String jobName;
        static android.print.PrintDocumentAdapter adapter;

        @org.robolectric.annotation.Implementation
        protected android.print.PrintJob print(String name, android.print.PrintDocumentAdapter documentAdapter,
                android.print.PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            return null;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RecordingPrintManager.class)
    public void printHandsThePhotoToThePrintService() throws Exception {
        MediaFullScreenActivity viewer = openViewer(0);
        writeJpeg(new File(current(viewer).getFilePath()));
        RecordingPrintManager.adapter = null;
        moreMenu(viewer, R.id.printBtn).performClick();
        await(() -> RecordingPrintManager.adapter != null);
        // the print service lays the job out: one photo page
        android.print.PrintDocumentInfo[] info = new android.print.PrintDocumentInfo[1];
        RecordingPrintManager.adapter.onLayout(null, new android.print.PrintAttributes.Builder()
                        .setMediaSize(android.print.PrintAttributes.MediaSize.ISO_A4).build(), null,
                new android.print.PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(android.print.PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, null);
        assertEquals(1, info[0].getPageCount());
        assertEquals(android.print.PrintDocumentInfo.CONTENT_TYPE_PHOTO, info[0].getContentType());
    }

    /** The device's wallpaper service, whose launcher asks for a wallpaper of the screen's height. */
    @org.robolectric.annotation.Implements(WallpaperManager.class)
    public static class ScreenWallpaperManager extends org.robolectric.shadows.ShadowWallpaperManager {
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
        Intent open = shadowOf(viewer).getNextStartedActivity();
        assertEquals(WallpaperActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(path, open.getStringExtra(viewer.getString(R.string.FILE_PATH)));

        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.View) wallpaper.binding.scrollImage).performClick(); // scrollable: the whole photo
        ((android.view.View) wallpaper.binding.applyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.homeScreen).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(wallpaper);
        await(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(1920, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());
    }

    @Test
    public void playOnAVideosPageStartsItsPlayer() throws Exception {
        FakeMediaStore.ROWS.remove(3); // Pets holds a video in place of its photo
        String video = FakeMediaStore.add("Pets", "walk.mp4").getPath();
        // the device's media decoder finds its video track (the test file is four bytes)
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(video,
                android.media.MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        MediaFullScreenActivity viewer = openViewer(3);
        assertEquals(video, current(viewer).getFilePath());
        View screen = viewer.getWindow().getDecorView(); // the page as the device has drawn it
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        viewer.binding.itemBottomLay.shortPlayBtn.performClick();
        await(() -> viewer.galleryData.player != null);
        assertNotNull(viewer.galleryData.currentBinding);
    }

    @Test
    public void editOpensThePhotoInTheEditor() throws Exception {
        MediaFullScreenActivity viewer = openViewer(1);
        GalleryModel photo = current(viewer);
        viewer.binding.itemBottomLay.editBtn.performClick();
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(PhotoEditActivity.class.getName(), edit.getComponent().getClassName());
        GalleryModel handed = (GalleryModel) edit.getSerializableExtra(viewer.getString(R.string.DATA));
        assertEquals(photo.getFilePath(), handed.getFilePath());
        assertFalse(viewer.isFinishing());
    }
}
