/*
 * Robolectric tests with native graphics cover the crop screen. openOnAPhoto writes a 400 x 300
 * two-colour PNG to external storage, opens CropActivity with the AI extras, polls until
 * imageLoaded is set and lays out the ratio row. cropWith taps a preset and "next", then polls the
 * media scanner shadow for the cropped file's path. The tests check the cut's size and colours,
 * hand the path to ScanCompletedHandler to reach the AI process screen, and cover an unreadable
 * file and the online route. Koin is stopped after each test.
 */
package com.brarelor.crop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.avatar.ui.ScanCompletedHandler;

/**
 * Crop job: the crop screen, opened with the extras the home's AI-tool pick sends, shows the
 * picture; choosing 1:1 and "next" saves the framed square, and the cropped file goes on to the AI
 * tool screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /**
     * Runs after every test so the next application's Koin start does not find one already
     * running.
     */
    @After
    public void stopKoin() {
        // GalleryApplication starts Koin for each test's application.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /** The crop screen as HomeActivityResultHandler opens it after an AI tool's picture is picked: a 400 x 300 photo, left quarter red, the rest blue. */
    private static CropActivity openOnAPhoto() throws Exception {
        // External storage is reset on each call, so the photo's DCIM folder is created under a
        // fresh directory.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Columns 0 to 99 are red and 100 to 399 are blue, so any crop's horizontal position shows
        // up as a colour boundary.
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                photo.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
            }
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getAbsolutePath());
        // Media type 1 marks the model as a photo for the screen.
        model.setMediaType(1);
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.GALLERY_MODEL), model)
                .putExtra(app.getString(R.string.AI_TYPE), "CARTOONIZE_AI")
                .putExtra(app.getString(R.string.AI_SUB_TYPE), "style")
                .putExtra(app.getString(R.string.IS_FOR_AI_EDITOR), true);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // Decoding finishes off the main thread, so this polls up to 100 × 50 ms, about 5 s, and
        // idles the main looper each round to run posted results.
        for (int i = 0; i < 100 && !crop.imageLoaded; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the picture was not loaded", crop.imageLoaded);
        // viewState.quaternary is the ratio preset row. It gets a 2000 x 200 layout so view
        // holders exist for the row taps.
        RecyclerView ratios = (RecyclerView) crop.viewState.quaternary;
        ratios.measure(2000, 200);
        ratios.layout(0, 0, 2000, 200);
        return crop;
    }

    /** Taps the preset row and "next"; the path of the cut picture, as it is handed to the media scanner. */
    private static String cropWith(CropActivity crop, int row) throws Exception {
        ((RecyclerView) crop.viewState.quaternary).findViewHolderForAdapterPosition(row).itemView.performClick();
        // "next" is tapped right after the preset, so the save uses that preset's frame.
        crop.findViewById(R.id.tvNext).performClick();
        String saved = null;
        // Polls up to 100 × 50 ms and takes the first path handed to the media scanner as the
        // saved crop.
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            ArrayList<String> paths = new ArrayList<>(ShadowMediaScannerConnection.getSavedPaths());
            saved = paths.isEmpty() ? null : paths.get(0);
        }
        assertNotNull("no cropped file was scanned", saved);
        return saved;
    }

    @Test
    public void squarePresetCropsThePictureAndHandsItToTheAiTool() throws Exception {
        CropActivity crop = openOnAPhoto();
        android.content.Context app = crop;
        // Row 1 is the 1:1 preset. On the 400 x 300 photo the square takes the full height, so it
        // is 300 x 300 and starts at (400 - 300) / 2 = 50.
        String saved = cropWith(crop, 1);
        Bitmap cropped = BitmapFactory.decodeFile(saved);
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // The square is centred: its left edge is x = 50 of the photo (red), its right edge blue.
        assertEquals(Color.RED, cropped.getPixel(10, 150));
        assertEquals(Color.BLUE, cropped.getPixel(290, 150));

        // The device's media scanner reports the scan done to the listener the screen gave it.
        new ScanCompletedHandler(1, crop, saved).onScanCompleted(saved, null);
        // The scan callback above is driven by hand. This loop advances the looper clock 100 ms a
        // round for up to 200 rounds so delayed posts run before the started intent is read.
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(crop).getNextStartedActivity();
        }
        assertNotNull("the crop screen opened no AI tool", next);
        // AI_PROCESS_SCREEN holds the class name the crop screen starts, so it is compared as a
        // string.
        assertEquals(CropActivity.AI_PROCESS_SCREEN, next.getComponent().getClassName());
        assertEquals(saved, next.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertEquals("CARTOONIZE_AI", next.getStringExtra(app.getString(R.string.AI_TYPE)));
        // Requires the cropped file to have content, not just a name in the scanner's list.
        assertFalse(new File(saved).length() == 0);
    }

    @Test
    public void thePresetsCutTheRatiosTheEditorCutsForTheSameRows() throws Exception {
        // The second row is named and cut 4:5, as the editor's crop panel cuts it.
        CropActivity crop = openOnAPhoto();
        // Row 2's label is read before cropping, to check that the shown name and the cut ratio
        // agree.
        View row = ((RecyclerView) crop.viewState.quaternary).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4:5", ((android.widget.TextView) row.findViewById(R.id.ratioText)).getText().toString());
        Bitmap cropped = BitmapFactory.decodeFile(cropWith(crop, 2));
        assertEquals(300, cropped.getHeight());
        // 4:5 on a 300-high photo gives width 300 × 4 / 5 = 240. The delta of 1 allows for
        // rounding in the cut.
        assertEquals(240, cropped.getWidth(), 1);
    }

    @Test
    public void aFileThatIsNoPictureLeavesNothingToCropAndNextSavesNothing() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File file = new File(Environment.getExternalStorageDirectory(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Text bytes under a .jpg name, so the picture fails to decode.
            out.write("not a picture".getBytes());
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getAbsolutePath());
        model.setMediaType(1);
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.GALLERY_MODEL), model)
                .putExtra(app.getString(R.string.AI_TYPE), "CARTOONIZE_AI");
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // viewState.delegate is the loading layout. It is polled until it hides, which happens
        // even though the decode failed.
        View loading = (View) crop.viewState.delegate;
        for (int i = 0; i < 100 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("the loading layout stayed up", View.GONE, loading.getVisibility());
        assertFalse(crop.imageLoaded);

        crop.findViewById(R.id.tvNext).performClick();
        // There is no event to wait for when nothing should happen, so this runs a fixed 40 × 25
        // ms, about 1 s, before checking that nothing was saved.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // Passes if the "crop" folder is missing or empty.
        assertFalse(new File(crop.getFilesDir(), "crop").exists() && new File(crop.getFilesDir(), "crop").list().length > 0);
        assertEquals(null, shadowOf(crop).getNextStartedActivity());
    }

    @Test
    public void onlineTheCroppedFileGoesOnAfterTheInterstitialStep() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi is up, so the crop screen goes through the interstitial (no ad is served) first.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Capabilities with a Wi-Fi transport registered for the active network, so the screen
        // sees itself online.
        android.net.NetworkCapabilities wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // As the viewer's AI sheet opens it: the sub type comes as SUBCATEGORY.
        Intent intent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.AI_TYPE), "CARTOONIZE_AI")
                .putExtra(app.getString(R.string.SUBCATEGORY), "style");
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // This test writes nothing at this path. Only the path itself is checked as it travels on
        // to the next screen.
        String saved = new File(crop.getFilesDir(), "crop_1.png").getAbsolutePath();

        new ScanCompletedHandler(1, crop, saved).onScanCompleted(saved, null);
        Intent next = null;
        // Same 200-round poll as the first test, leaving time for the online step to finish before
        // the next screen starts.
        for (int i = 0; i < 200 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(crop).getNextStartedActivity();
        }
        assertNotNull("the crop screen opened no AI tool after the ad step", next);
        assertEquals(CropActivity.AI_PROCESS_SCREEN, next.getComponent().getClassName());
        assertEquals(saved, next.getStringExtra(app.getString(R.string.FILE_PATH)));
        assertEquals("style", next.getStringExtra(app.getString(R.string.AI_SUB_TYPE)));
    }
}
