package com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.StartedServices;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;
import app.binding2.EditorToolbarBinding;
import app.common.RecyclePaths;
import app.dialog.AppDialog;
import app.dialog.DialogDeleteBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The animated list: it starts the animated search, lists the rows the search marked animated
 * under their date, and a selection (long press, then select all) is deleted from the select menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlnoTorListActivityTest {
    private Application app;
    private GalleryDatabase database;
    private File dance;
    private File wave;
    private File still;

    @BeforeClass
    public static void keepTheJvm() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // the app's API base URL points at this machine (nothing listens: the home's AI tools list fails)
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(app);
        // two animated GIFs and a still one in the album Fun, as the device holds them
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Fun");
        FakeMediaStore.ROWS.clear();
        dance = FakeMediaStore.add(album, "dance.gif", gif(3));
        wave = FakeMediaStore.add(album, "wave.gif", gif(2));
        still = FakeMediaStore.add(album, "still.gif", gif(1));
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        database.close();
        GalleryDatabase.instance = null;
    }

    @Test
    public void animatedItemsAreListedAndTheSelectionIsDeleted() throws Exception {
        AlnoTorListActivity activity = open();
        waitFor(() -> !activity.isScanning());
        assertTrue(activity.adapter.items.get(0) instanceof String);
        assertEquals("dance.gif", models(activity).get(0).getFileName());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());

        // A long press selects; select all takes both; the select menu's delete, confirmed with its box ticked, removes them for good.
        cell(activity, 1).performLongClick();
        assertEquals(1, activity.adapter.selectedModels.size());
        ((EditorToolbarBinding) activity.binding.includedItem).selectAllText.performClick();
        assertEquals(2, activity.adapter.selectedModels.size());
        activity.findViewById(R.id.mediaDeleteLay).performClick();
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.binding).btnYes.performClick();
        waitFor(() -> models(activity).isEmpty() && !dance.exists() && !wave.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        // the screen is usable at once: no progress over it, select mode over
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertFalse(activity.adapter.selectMode);
        assertTrue(still.exists());
        assertEquals(1, database.imageDao().getGalleryPage(0).size());
        assertFalse(database.imageDao().getAnimatedImages().iterator().hasNext());
        assertFalse(new File(RecyclePaths.RECYCLE_DIR, "dance.gif").exists());
    }

    @Test
    public void theSelectMenuFavouritesTheSelection() throws Exception {
        AlnoTorListActivity activity = open();
        cell(activity, 1).performLongClick();
        activity.findViewById(R.id.mediaFavLay).performClick();
        waitFor(() -> database.imageDao().getFavorites().size() == 1 && !activity.isProcessing);
        assertEquals("dance.gif", database.imageDao().getFavorites().get(0).getFileName());
        assertTrue(models(activity).get(0).isFavorite());
    }

    @Test
    public void aPickedAlbumTakesTheSelectionOnceTheTreeIsAllowed() throws Exception {
        // all-files access given: the tree picker's step runs at once
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        AlnoTorListActivity activity = open();
        cell(activity, 1).performLongClick();
        // the select menu's add-to: the sheet's "create album" tile, then the new album's name "Party"
        activity.findViewById(R.id.mediaAddToLay).performClick();
        com.syvitec.gallery.photoeditor.photo.album.presentation.home.AlbumsTabTestBase.tapSheetRow(activity, activity.getString(R.string.create_album));
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.albumName)).setText("Party");
        name.findViewById(R.id.okButton).performClick();
        File party = new File(Environment.getExternalStorageDirectory(), "Party");
        waitFor(() -> new File(party, "dance.gif").exists() && !dance.exists() && !activity.isProcessing
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertTrue(wave.exists());
        assertTrue(activity.adapter.selectedModels.isEmpty());
        assertFalse(activity.adapter.selectMode);
    }

    private static ArrayList<GalleryModel> models(AlnoTorListActivity activity) {
        ArrayList<GalleryModel> models = new ArrayList<>();
        for (Object item : activity.adapter.items) {
            if (item instanceof GalleryModel) {
                models.add((GalleryModel) item);
            }
        }
        return models;
    }

    /** The app's start (the home reads the media store), then the animated list, whose search marks the rows it lists. */
    private AlnoTorListActivity open() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartedServices.await(DuplicateFindService.class);
        AlnoTorListActivity activity = Robolectric.buildActivity(AlnoTorListActivity.class).setup().get();
        StartedServices.run(AnimatedFindService.class);
        waitFor(() -> models(activity).size() == 2);
        return activity;
    }

    /** A 4 x 4 GIF of frames frames, each with its own red dot. */
    private static byte[] gif(int frames) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int i = 0; i < frames; i++) {
                BufferedImage frame = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
                frame.setRGB(i, 0, 0xFF0000);
                writer.writeToSequence(new IIOImage(frame, null, null), null);
            }
            writer.endWriteSequence();
        }
        return bytes.toByteArray();
    }

    /** The grid's cell at position, laid out as on a phone screen. */
    private static View cell(AlnoTorListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.imageRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Polls for up to 10 s: the list and the delete run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // the clock moves on: the home's paused frames (and the layout they hold back) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
