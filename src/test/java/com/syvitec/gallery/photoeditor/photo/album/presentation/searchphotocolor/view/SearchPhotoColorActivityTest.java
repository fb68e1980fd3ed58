/*
 * Checks the colour search from stored photos to the listed result. Three one-colour PNGs go into
 * the gallery database, and the memories-colour service runs until it stops itself. The colour
 * screen, opened with a swatch colour, is then polled until its list is filled and loading has
 * ended. Both tests start from openBlueSwatch: one reads the listed items, the other lays the grid
 * out and drives selection by long click and click.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.MemoriesColorFindService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The colour search: the memories search stores each photo's dominant colours, and the colour
 * screen (opened with the swatch's colour) lists the photos with a colour near it under their date.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchPhotoColorActivityTest {
    /**
     * Gives each test fresh files for the PNGs, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void pausedFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /**
     * Writes a 32×32 bitmap filled with one colour as a PNG, which is lossless, so the quality
     * value does not alter pixels. The id doubles as the date value, so lake (3) is larger than
     * sea (1), matching the order the listing test expects. All three share one date string, hence
     * a single header.
     */
    private GalleryModel photo(long id, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryModel model = new GalleryModel();
        model.setId(id);
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(file.getParent());
        model.setMediaType(1);
        model.setLastDate(id);
        model.setStringDate("15 Dec 2026");
        return model;
    }

    private SearchPhotoColorActivity openBlueSwatch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Runs work posted during application start before the database is taken from Koin.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryDatabase database = org.koin.java.KoinJavaComponent.get(GalleryDatabase.class);
        // Sea and lake are the two photos the listing expects; rose is the one left out.
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(
                photo(1, "sea.png", 0xFF2050E0), photo(2, "rose.png", 0xFFE02020), photo(3, "lake.png", 0xFF2252DC))));

        // the memories search (started by the search screen) stores each photo's colours
        MemoriesColorFindService service = Robolectric.buildService(MemoriesColorFindService.class).create().get();
        // A null intent with start id 1; the loop then waits up to 100 rounds of 100 ms for
        // stopSelf, idling the main looper each round so its posts run, and the assert fails if
        // the service had not finished in time.
        service.onStartCommand(null, 0, 1);
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(service).isStoppedBySelf());

        // the blue swatch
        Intent open = new Intent(app, SearchPhotoColorActivity.class).putExtra(app.getString(R.string.COLOR), 0xFF2050E0);
        SearchPhotoColorActivity screen = Robolectric.buildActivity(SearchPhotoColorActivity.class, open).setup().get();
        // Waits until items exist and the progress bar is no longer visible, at most 400 rounds;
        // there is no assert here, so a timeout shows up as a failed check in the caller.
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while ((screen.galleryAdapter.items.isEmpty() || screen.binding.progressBar.getVisibility() == View.VISIBLE)
                && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        return screen;
    }

    @Test
    public void aSwatchListsThePhotosOfItsColour() throws Exception {
        SearchPhotoColorActivity screen = openBlueSwatch();
        List<String> listed = new ArrayList<>();
        // Photos become file names and any other item, such as the date header, its bracketed
        // text, so the expected list reads header, lake.png, sea.png.
        for (Object item : screen.galleryAdapter.items) {
            listed.add(item instanceof GalleryModel ? ((GalleryModel) item).getFileName() : "[" + item + "]");
        }
        assertEquals(Arrays.asList("[15 Dec 2026]", "lake.png", "sea.png"), listed);
    }

    @Test
    public void tappingTheLastSelectedPhotoEndsTheSelectToolbar() throws Exception {
        SearchPhotoColorActivity screen = openBlueSwatch();
        RecyclerView grid = screen.binding.recyclerView;
        // An exact 1080×1920 layout binds holders without a frame.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Position 1 is the first photo, since position 0 holds the date header.
        View cell = grid.findViewHolderForAdapterPosition(1).itemView;
        // The long click starts selection with this photo, shown by the close button becoming
        // visible.
        cell.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.toolBarLayout.closeButton.getVisibility());

        // the tap takes the only selected photo out of the selection
        cell.performClick();
        // Idling runs the click's posted work before the toolbar is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.media_color), screen.binding.toolBarLayout.titleText.getText().toString());
        assertEquals(View.GONE, screen.binding.toolBarLayout.closeButton.getVisibility());
    }
}
