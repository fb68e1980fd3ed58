/*
 * Runs the photo editor, PhotoEditActivity, under Robolectric with native graphics, against local
 * AI and sticker servers set up before each test. Most tests go through openOnAPhoto, which writes
 * a bitmap as a PNG into Pictures/Trip, sets the fresh-edit preference, builds the editor from an
 * intent carrying a GalleryModel and waits for originalBitmap. A tool test lays out the tab
 * RecyclerView, clicks a tab by position, works the tool, presses its tick, waits for
 * showExitConfirm and decodes the working copy at editedImagePath to check its pixels. One test
 * drives the whole path from the home screen's photos tab through the viewer, with ScannedStore
 * answering the media provider's path lookups. The photo field is shared between openOnAPhoto and
 * that test.
 */
package com.lanrofen.presentation.photoedit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.rulerview.RulerView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.ActivityProvider;
import app.avatar.ui.ScanCompletedHandler;
import app.gallery.GalleryBinding;
import app.photo.widget.ArtOverlayView;
import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.lanrofen.presentation.sticker.view.activity.StickerActivity;
import org.robolectric.shadows.ShadowActivity;
import app.stub.server.AiHandler;
import app.stub.server.AiServerFixture;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;
import app.stub.server.StickerHandler;

/**
 * Photo editor job: opened from the viewer's edit button on a photo of the photos tab, the adjust
 * tab brightens the picture, its tick keeps the change, the top save writes a new image into the
 * photo's folder, and once it is scanned the viewer lists it first. The other tests open the editor
 * as the home screen's picker result opens it (a fresh edit of the picked GalleryModel).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {

    private AiServerFixture servers;
    private AiHandler ai;

    /** The app's servers on this machine, as the app's remote config points at them. */
    @Before
    public void setUp() throws Exception {
        servers = new AiServerFixture(true);
        ai = servers.ai;
        // The sticker handler is registered on the same server before start, so one server answers
        // both AI and sticker requests.
        new StickerHandler(ai).register(servers.server);
        // The news base url is given the server's own address.
        servers.start("news_base_url=" + servers.server.baseUrl());
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so each test runs against servers of its own.
        servers.stop();
    }

    /**
     * Polls at most 100 rounds. Each round advances the main looper's clock 100 ms and sleeps 100
     * ms of real time, so background threads can finish too, which makes about 10 seconds of each
     * at most. The final assert fails with what if the condition still does not hold.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Set by openOnAPhoto and by the viewer test, which later checks it was left unchanged by the
     * save.
     */
    private File photo;

    /** A grey photo in the device's Pictures/Trip folder, opened in the editor as the home picker opens it. */
    private PhotoEditActivity openOnAPhoto() throws Exception {
        // A 64 x 48 picture of grey 100 is the reference that keptPhoto and the pixel asserts
        // later compare against.
        Bitmap grey = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        return openOnAPhoto(grey);
    }

    /** The picture as a photo in the device's Pictures/Trip folder, opened in the editor as the home picker opens it. */
    private PhotoEditActivity openOnAPhoto(Bitmap picture) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        giveTheDeviceOpenGl();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        // mkdirs returns false when the folder already exists, so this helper can run only once
        // per test.
        assertTrue(folder.mkdirs());
        photo = new File(folder, "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the pixel values read back exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The model carries name, path, folder and size, as the home screen's picker result fills
        // it.
        GalleryModel model = new GalleryModel();
        model.setFileName(photo.getName());
        model.setFilePath(photo.getAbsolutePath());
        model.setFolderPath(folder.getAbsolutePath());
        model.setFileSize(photo.length());
        model.setMediaType(1);

        // What the home screen's picker result does before it opens the editor.
        ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication()).isFreshEdit().setBoolean(true);
        // The model travels under the key held in the DATA string resource.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PhotoEditActivity.class.getName())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.DATA), model);
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // originalBitmap set means the editor has decoded the photo, the point every caller starts
        // from.
        waitFor("the photo is not loaded", () -> activity.originalBitmap != null);
        return activity;
    }

    @Test
    public void editedFromTheViewerTheSavedCopyIsListedFirstInTheViewer() throws Exception {
        // The home screen's pulsing buttons animate without end: frames wait for the clock.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The sdcard directory is added, and the storage root is then set to the parent of the
        // public Pictures directory, not the added path as in openOnAPhoto.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        giveTheDeviceOpenGl();
        // ROWS is static and outlives a test, so it is cleared before the photo's row is added.
        // The new row's id computed later depends on this.
        FakeMediaStore.ROWS.clear();
        photo = FakeMediaStore.add("Trip", "beach.jpg");
        File folder = photo.getParentFile();
        Bitmap grey = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers ScannedStore under the media authority, so media queries reach its path
        // lookup.
        Robolectric.setupContentProvider(ScannedStore.class, "media");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // All-files access, as the editor's save asks for.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Installed from the store, as on a device.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Runs anything posted during this setup before the home screen is built.
        ShadowLooper.idleMainLooper();

        // The photos tab's photo opens the viewer, whose edit button opens the editor on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        waitFor("the photos tab lists no photo", () -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null
                && home.allMediaFragment.mediaAdapter.items.stream().anyMatch(i -> i instanceof GalleryModel));
        java.util.List<?> items = home.allMediaFragment.mediaAdapter.items;
        int position = 0;
        while (!(items.get(position) instanceof GalleryModel)) position++;
        RecyclerView grid = (RecyclerView) home.allMediaFragment.binding.extra;
        // A RecyclerView creates view holders only after measure and layout. Without them
        // findViewHolderForAdapterPosition stays null.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        // The lambda below needs a final copy of the loop variable.
        final int cell = position;
        waitFor("no cell for the photo", () -> grid.findViewHolderForAdapterPosition(cell) != null);
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        // Peeking leaves the intent in place for getNextStartedActivity to take.
        waitFor("the viewer does not open", () -> shadowOf(home).peekNextStartedActivity() != null);
        MediaFullScreenActivity viewer = Robolectric.buildActivity(MediaFullScreenActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The viewer lists exactly the one photo. After the save it must list 2.
        waitFor("the viewer shows no photo", () -> viewer.galleryData != null && viewer.galleryData.mediaList.size() == 1);
        viewer.binding.itemBottomLay.editBtn.performClick();
        // The editor is started for a result. The request intent is kept so the result can be fed
        // back to the viewer later.
        waitFor("the edit button opens no editor", () -> shadowOf(viewer).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(viewer).getNextStartedActivityForResult();
        assertEquals(PhotoEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, edit.intent).setup().get();
        waitFor("the photo is not loaded", () -> activity.originalBitmap != null);

        // The adjust tab, then the ruler to +10 brightness, then the panel's tick.
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        // Measured with unspecified sizes, then laid out at 1080 x 200 so the tab holders exist.
        // Position 1 is the adjust tab.
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        GalleryBinding adjust = activity.viewHolder.galleryBinding;
        assertEquals(android.view.View.VISIBLE, ((android.view.View) adjust.items).getVisibility());
        ((RulerView) adjust.idMap).setValue(10);
        activity.findViewById(R.id.adjustSave).performClick();
        // showExitConfirm turns true once a tool's change is kept, and every tool test waits on
        // it.
        waitFor("the adjustment is not kept", () -> activity.showExitConfirm);
        int kept = BitmapFactory.decodeFile(activity.editedImagePath).getPixel(10, 10);
        // The photo was grey 100, so a red channel above 130 means it was brightened by more than
        // 30 levels.
        assertTrue("not brighter: " + Color.red(kept), Color.red(kept) > 130);

        // The top save: a new picture in the photo's own folder, which the media scanner lists.
        activity.findViewById(R.id.saveBtn).performClick();
        // A one-slot array lets the lambda hand the listing out. Exactly one Image_*.png is
        // expected in the folder.
        File[][] saved = new File[1][];
        waitFor("nothing saved in " + folder, () -> {
            saved[0] = folder.listFiles((dir, name) -> name.startsWith("Image_") && name.endsWith(".png"));
            return saved[0] != null && saved[0].length == 1;
        });
        String copy = saved[0][0].getPath();
        // The file can be listed before it is fully written. Decoding until pixel (10, 10) equals
        // the kept working copy's value waits for the whole image.
        waitFor("the saved picture is not whole", () -> {
            Bitmap done = BitmapFactory.decodeFile(copy);
            return done != null && done.getPixel(10, 10) == kept;
        });
        Bitmap savedCopy = BitmapFactory.decodeFile(copy);
        // The save keeps the 64 x 48 size, and the original photo is still grey 100, so the save
        // wrote a new file rather than overwriting it.
        assertEquals("64 x 48", savedCopy.getWidth() + " x " + savedCopy.getHeight());
        assertEquals(Color.rgb(100, 100, 100), BitmapFactory.decodeFile(photo.getPath()).getPixel(10, 10));
        assertTrue("the copy is not scanned", org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().contains(copy));

        // Robolectric's scanner never answers: answer as the device's does, with the copy's new row.
        long id = FakeMediaStore.ROWS.size() + 1;
        // Media dates are in seconds, hence the division of milliseconds by 1000.
        long now = System.currentTimeMillis() / 1000;
        FakeMediaStore.ROWS.add(new Object[] {id, copy, now, now, saved[0][0].length(),
                android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/png", null, 64, 48});
        // The scan callback is called directly with the copy's path and an images content uri
        // built from the new id.
        new ScanCompletedHandler(3, activity, copy).onScanCompleted(copy,
                android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        waitFor("the editor stays open after saving", activity::isFinishing);
        // The editor has finished with RESULT_OK, which the viewer receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Back in the viewer, the saved copy is the first picture.
        shadowOf(viewer).receiveResult(edit.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        waitFor("the viewer does not list the saved copy", () -> viewer.galleryData.mediaList.size() == 2);
        // The viewer refreshes to 2 items with the new copy first.
        assertEquals(copy, viewer.galleryData.mediaList.get(0).getFilePath());
    }

    /** The device's media provider, whose path lookup answers with the row's columns the caller asks for. */
    public static class ScannedStore extends FakeMediaStore {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only path lookups, meaning a selection starting with _data plus a projection, are
            // answered here. Every other query goes to FakeMediaStore.
            if (selection == null || !selection.startsWith("_data") || projection == null) {
                return super.query(uri, projection, selection, args, order);
            }
            // The list mirrors the field order of each ROWS entry, so a projected name's index in
            // it picks the row's value. For example, width is index 8, giving 64 for the copy's
            // row.
            java.util.List<String> columns = java.util.Arrays.asList("_id", "_data", "date_added", "date_modified", "_size",
                    "media_type", "mime_type", "duration", "width", "height");
            // The cursor's columns are the caller's projection, in the caller's order.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // args[0] is the path bound to the selection. A path with no row gives an empty
                // cursor, not null.
                if (row[1].equals(args[0])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        int column = columns.indexOf(projection[i]);
                        // Names outside the list read null, except _display_name, which is the
                        // path's file name, such as beach.jpg for the photo's row.
                        values[i] = column >= 0 ? row[column]
                                : "_display_name".equals(projection[i]) ? new File((String) row[1]).getName() : null;
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }
    }

    private static void giveTheDeviceOpenGl() {
        // The device has OpenGL ES 2 (the GPU preview view requires it).
        ConfigurationInfo gl = new ConfigurationInfo();
        // The high 16 bits hold the major version and the low 16 bits the minor, so 0x20000 is
        // 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /**
     * Fixes a 360 x 640 dp screen at xxhdpi density for this test.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStickerPickedOnTheStickerScreenLandsOnThePicture() throws Exception {
        // The stored token is issued by the same AI handler whose server also serves the stickers.
        ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication()).getToken().setValue(ai.issueToken());
        PhotoEditActivity activity = openOnAPhoto();
        String before = activity.editedImagePath;
        // The photo's pixels before any edit, for comparison with the kept picture.
        int[] original = pixels(BitmapFactory.decodeFile(before));

        // The sticker tab opens the sticker screen for a result.
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 4 is the sticker tab, which starts StickerActivity for a result.
        tabs.findViewHolderForAdapterPosition(4).itemView.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), request.intent.getComponent().getClassName());

        // The user taps the first sticker there.
        StickerActivity stickers = Robolectric.buildActivity(StickerActivity.class, request.intent).setup().get();
        waitFor("no stickers listed", () -> ((java.util.List<?>) stickers.adapter.sticker).size() > 0);
        RecyclerView grid = (RecyclerView) stickers.binding.delegate;
        // A 1000 x 1000 layout gives the sticker grid its view holders.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a sticker finishes the sticker screen, and its result code and intent are handed
        // back to the editor.
        assertTrue(stickers.isFinishing());
        shadowOf(activity).receiveResult(request.intent, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());

        // The sticker is placed on the editor's picture, and keeping it writes the picture with it.
        PhotoEditorView editor = activity.viewHolder.photoEditorView;
        ArtOverlayView sticker = null;
        // The last ArtOverlayView among the editor's children is taken, and one is expected.
        for (int i = 0; i < editor.getChildCount(); i++) {
            if (editor.getChildAt(i) instanceof ArtOverlayView) {
                sticker = (ArtOverlayView) editor.getChildAt(i);
            }
        }
        assertNotNull("no sticker on the picture", sticker);
        // A final copy for the lambda below.
        ArtOverlayView placed = sticker;
        waitFor("the sticker's image is not loaded", () -> placed.imageView.getDrawable() != null);
        activity.findViewById(R.id.stickerSave).performClick();
        waitFor("the picture with the sticker is not kept", () -> activity.showExitConfirm);
        int[] kept = keptPhoto(before);
        assertTrue("the kept picture is the photo as it was", !java.util.Arrays.equals(original, kept));
        // The first sticker, the red heart, over the grey photo.
        assertTrue("no sticker in the kept picture", count(kept, Color.parseColor("#E53935")) > 0);
        // Grey pixels remain, so the sticker covers only part of the picture.
        assertTrue("no photo in the kept picture", count(kept, Color.rgb(100, 100, 100)) > 0);
    }

    /** The kept working copy: the photo at its own size, its corner (outside the edit) still the photo's grey. */
    private static int[] keptPhoto(String workingCopy) {
        // Decodes the working copy and checks it keeps the photo's size and grey corner before
        // returning its pixels.
        Bitmap kept = BitmapFactory.decodeFile(workingCopy);
        assertEquals("64 x 48", kept.getWidth() + " x " + kept.getHeight());
        assertEquals(Color.rgb(100, 100, 100), kept.getPixel(1, 1));
        return pixels(kept);
    }

    private static int count(int[] pixels, int color) {
        // Counts exact ARGB matches only, so blended edge pixels of a colour are not counted.
        int n = 0;
        for (int p : pixels) {
            if (p == color) {
                n++;
            }
        }
        return n;
    }

    private static int[] pixels(Bitmap bitmap) {
        // One int per pixel, 64 * 48 = 3072 for the test photo, in rows with a stride of the
        // width.
        int[] all = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(all, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return all;
    }

    @Test
    public void theSharpenRulerSharpensAnEdgeByItsFullStrength() throws Exception {
        // A photo grey 100 on its left half and 200 on its right: one edge between x 31 and 32.
        Bitmap halves = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.rgb(100, 100, 100));
        // x from 32 to 63 becomes grey 200, so x 31 and x 32 are the two sides of the edge.
        for (int x = 32; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                halves.setPixel(x, y, Color.rgb(200, 200, 200));
            }
        }
        PhotoEditActivity activity = openOnAPhoto(halves);

        // The adjust tab, its sharpen item, the ruler to 10 (strength 10 * 4 / 100 = 0.4), the tick.
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.adjust_bottom_navigation))
                .setSelectedItemId(R.id.sharpenId);
        ((RulerView) activity.viewHolder.galleryBinding.idMap).setValue(10);
        activity.findViewById(R.id.adjustSave).performClick();
        waitFor("the sharpening is not kept", () -> activity.showExitConfirm);

        // Each pixel gains 0.4 times its difference from its four neighbours: 100 - 0.4 * 100 by the
        // edge's dark side, 200 + 0.4 * 100 by its bright side; away from the edge nothing changes.
        Bitmap kept = BitmapFactory.decodeFile(activity.editedImagePath);
        assertEquals(Color.rgb(60, 60, 60), kept.getPixel(31, 10));
        assertEquals(Color.rgb(240, 240, 240), kept.getPixel(32, 10));
        // At x 10 all four neighbours are equal, so the difference and the change are zero.
        assertEquals(Color.rgb(100, 100, 100), kept.getPixel(10, 10));
    }

    @Test
    public void backClosesTheOpenPanelFirstAndAsksBeforeDroppingAKeptChange() throws Exception {
        PhotoEditActivity activity = openOnAPhoto();
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 1 opens the adjust panel over the tabs.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.view.View adjustPanel = (android.view.View) activity.viewHolder.galleryBinding.items;
        assertEquals(android.view.View.VISIBLE, adjustPanel.getVisibility());

        // Back with the adjust panel open closes the panel; the editor stays.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Lets the back handling's posted work run before visibilities are read.
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.GONE, adjustPanel.getVisibility());
        assertEquals(android.view.View.VISIBLE, tabs.getVisibility());
        assertTrue(!activity.isFinishing());

        // After a kept change, back asks before dropping it instead of leaving.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((RulerView) activity.viewHolder.galleryBinding.idMap).setValue(-10);
        activity.findViewById(R.id.adjustSave).performClick();
        waitFor("the adjustment is not kept", () -> activity.showExitConfirm);
        // The panel must be closed first, or back would only close it again instead of reaching
        // the discard question.
        waitFor("the adjust panel stays open", () -> adjustPanel.getVisibility() == android.view.View.GONE);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The latest dialog must be a showing DiscardChangesDialog while the activity stays open.
        assertTrue("no discard question", org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.DiscardChangesDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aPhotoThatIsGoneIsReportedAndTheEditorCloses() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        giveTheDeviceOpenGl();
        // No file is written at this path, and the fresh-edit flag is not set.
        GalleryModel model = new GalleryModel();
        File gone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gone.png");
        model.setFileName(gone.getName());
        model.setFilePath(gone.getAbsolutePath());
        model.setMediaType(1);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PhotoEditActivity.class.getName())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.DATA), model);
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // Lets the editor's posted work run, so the toast and finish happen before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.file_not_found),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // No working copy was made, so editedImagePath stays the empty string.
        assertEquals("", activity.editedImagePath);
    }

    @Test
    public void aBrushStrokeIsDrawnOnThePictureAndUndoTakesItBack() throws Exception {
        PhotoEditActivity activity = openOnAPhoto();
        String workingCopy = activity.editedImagePath;
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 3 opens the brush, which shows the drawing layer.
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        PhotoEditorView editor = activity.viewHolder.photoEditorView;
        app.photo.save.BrushDrawingView layer = activity.imageSource.getDrawingView();
        assertEquals(android.view.View.VISIBLE, layer.getVisibility());
        // The colour picker's selector ring shows only while a colour is picked from the picture.
        android.view.View ring = editor.getMImgSource().getSelectors().get(0).targetView;
        assertEquals(android.view.View.INVISIBLE, ring.getVisibility());

        // A finger stroke across the middle of the picture, undone and done again.
        int y = layer.getHeight() / 2;
        layer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, y, 0));
        layer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 500, y, 0));
        layer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 500, y, 0));
        // Undo removes the path and redo restores it, so the count goes 1, 0, 1.
        assertEquals(1, layer.getPaths().size());
        activity.findViewById(R.id.imgUndo).performClick();
        assertEquals(0, layer.getPaths().size());
        activity.findViewById(R.id.imgRedo).performClick();
        assertEquals(1, layer.getPaths().size());

        // The brush's tick keeps the picture with the stroke in the brush colour.
        activity.findViewById(R.id.brushSave).performClick();
        waitFor("the stroke is not kept", () -> activity.showExitConfirm);
        int[] kept = keptPhoto(workingCopy);
        // The kept picture must contain the brush's primaryColor exactly.
        assertTrue("no stroke in the kept picture", count(kept, activity.primaryColor) > 0);

        // Back in the brush, the picker's button shows the ring.
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.findViewById(R.id.brushColorPicker).performClick();
        assertEquals(android.view.View.VISIBLE, ring.getVisibility());
    }

    @Test
    public void aTextTypedInTheTextDialogIsPlacedOnThePictureAndKept() throws Exception {
        PhotoEditActivity activity = openOnAPhoto();
        String workingCopy = activity.editedImagePath;
        int[] original = pixels(BitmapFactory.decodeFile(workingCopy));
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 5 opens the text panel.
        tabs.findViewHolderForAdapterPosition(5).itemView.performClick();
        PhotoEditorView editor = activity.viewHolder.photoEditorView;

        // The text panel's plus opens the text dialog; the typed text is placed with "done".
        activity.findViewById(R.id.textPlus).performClick();
        // The dialog fragment is committed asynchronously, so the looper is idled before it is
        // looked up by its tag.
        ShadowLooper.idleMainLooper();
        app.editor.text.TextEditFragment dialog = (app.editor.text.TextEditFragment)
                activity.getSupportFragmentManager().findFragmentByTag("TextEditFragment10");
        assertNotNull("no text dialog", dialog);
        ((android.widget.EditText) dialog.requireView().findViewById(R.id.addText)).setText("Hi");
        dialog.requireView().findViewById(R.id.btnDone).performClick();
        // Idling lets the done click place the text view, which becomes selectedView inside the
        // editor.
        ShadowLooper.idleMainLooper();
        app.photo.widget.TextArtView text = activity.selectedView;
        assertNotNull("no text on the picture", text);
        assertEquals(editor, text.getParent());
        assertEquals("Hi", text.getTvElementView().getText().toString());

        // The text panel's tick keeps the picture with the text on it.
        activity.findViewById(R.id.textSave).performClick();
        waitFor("the text is not kept", () -> activity.showExitConfirm);
        int[] kept = keptPhoto(workingCopy);
        assertTrue("the kept picture is the photo as it was", !java.util.Arrays.equals(original, kept));
        // White pixels in the kept picture show the text was drawn into it, since the photo itself
        // is grey.
        assertTrue("no text in the kept picture", count(kept, Color.WHITE) > 0);
    }

    @Test
    public void theFilterPanelListsItsFiltersAndKeepsTheChosenOne() throws Exception {
        PhotoEditActivity activity = openOnAPhoto();
        String workingCopy = activity.editedImagePath;
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 2 opens the filter panel.
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();

        // Every filter of the view model is listed with its thumbnail (the GPU stand-in runs no shader).
        RecyclerView filters = activity.findViewById(R.id.filterRecycler);
        // The list is full when its count equals the view model's filter list and row 1 has a
        // holder to click.
        waitFor("the filter list is not filled", () -> filters.getAdapter().getItemCount() == activity.getStickerHelper().filters.size()
                && filters.findViewHolderForAdapterPosition(1) != null);
        android.view.View row = filters.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull("no thumbnail", ((android.widget.ImageView) row.findViewById(R.id.filterImage)).getDrawable());

        // The second filter, then the panel's tick: the working copy is written again and the change kept.
        row.performClick();
        activity.findViewById(R.id.filterSave).performClick();
        waitFor("the filter is not kept", () -> activity.showExitConfirm);
        // keptPhoto checks the rewritten copy keeps the 64 x 48 size and the grey corner.
        keptPhoto(workingCopy);
    }

    @Test
    public void theCropToolKeepsTheSquareFrameOfThePicture() throws Exception {
        PhotoEditActivity activity = openOnAPhoto();
        String workingCopy = activity.editedImagePath;
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        // Position 0 opens the crop view.
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        com.selvenor.custom.crop.CropImageView crop = activity.viewHolder.cropImageView;
        assertEquals(android.view.View.VISIBLE, crop.getVisibility());
        // An exact 640 x 480 measure and layout give the crop view a size to place its frame in.
        crop.measure(android.view.View.MeasureSpec.makeMeasureSpec(640, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY));
        crop.layout(0, 0, 640, 480);

        // The 1:1 preset, then the crop panel's tick.
        RecyclerView ratios = activity.findViewById(R.id.ratio_recycler);
        ratios.measure(0, 0);
        ratios.layout(0, 0, 1080, 200);
        // Position 1 of the ratio list is the 1:1 preset.
        ratios.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.cropSave).performClick();
        waitFor("the crop is not kept", () -> activity.showExitConfirm);
        Bitmap kept = BitmapFactory.decodeFile(workingCopy);
        // Equal width and height show the square crop was kept, and the centre is still the
        // photo's grey.
        assertEquals(kept.getWidth(), kept.getHeight());
        assertEquals(Color.rgb(100, 100, 100), kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2));
    }

    @Test
    public void aFileThatIsNoPictureIsReportedAsCorruptedAndTheEditorCloses() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        giveTheDeviceOpenGl();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        assertTrue(folder.mkdirs());
        File broken = new File(folder, "broken.png");
        // Text bytes under a .png name make a file that exists but does not decode as a picture.
        Files.writeString(broken.toPath(), "not a picture");
        GalleryModel model = new GalleryModel();
        model.setFileName(broken.getName());
        model.setFilePath(broken.getAbsolutePath());
        model.setMediaType(1);
        // Unlike the missing-file test, the fresh-edit flag is set here, as the picker result
        // would set it.
        ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication()).isFreshEdit().setBoolean(true);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PhotoEditActivity.class.getName())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.DATA), model);
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        // The editor finishes on its own, and the latest toast is the corrupted-image message.
        waitFor("the editor stays open on a file that is no picture", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_corrupted_image),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
