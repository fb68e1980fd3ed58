package com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.AnimatedFindService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;
import app.concurrent.EventBus;
import app.events.SearchFinishedEvent;
import app.binding2.EditorToolbarBinding;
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
public class AlnoTorListActivityTest {
    private Application app;
    private GalleryDatabase database;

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
        app = RuntimeEnvironment.getApplication();
        GalleryDatabase.instance = null;
        database = GalleryDatabaseProvider.getDatabase(app);
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        database.close();
        GalleryDatabase.instance = null;
    }

    @Test
    public void animatedItemsAreListedAndTheSelectionIsDeleted() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Fun");
        File dance = insert(album, "dance.gif", 3000L, 1);
        File wave = insert(album, "wave.gif", 2000L, 1);
        File still = insert(album, "still.jpg", 1000L, 0);

        AlnoTorListActivity activity = Robolectric.buildActivity(AlnoTorListActivity.class).setup().get();
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(service -> AnimatedFindService.class.getName().equals(service.getComponent().getClassName())));
        // The search's end (its service posts it; Robolectric's decoder tells no animation) lists the rows again.
        EventBus.getDefault().post(new SearchFinishedEvent());
        waitFor(() -> models(activity).size() == 2 && !activity.isScanning());
        assertTrue(activity.adapter.items.get(0) instanceof String);
        assertEquals("dance.gif", models(activity).get(0).getFileName());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLayout).getVisibility());

        // A long press selects; select all takes both; the select menu's delete, confirmed, removes them.
        cell(activity, 1).performLongClick();
        assertEquals(1, activity.adapter.selectedModels.size());
        ((EditorToolbarBinding) activity.binding.includedItem).selectAllText.performClick();
        assertEquals(2, activity.adapter.selectedModels.size());
        activity.findViewById(R.id.mediaDeleteLay).performClick();
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.binding).btnYes.performClick();
        waitFor(() -> models(activity).isEmpty() && !dance.exists() && !wave.exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLayout).getVisibility());
        assertTrue(still.exists());
        assertEquals(1, database.imageDao().getGalleryPage(0).size());
        assertFalse(database.imageDao().getAnimatedImages().iterator().hasNext());
    }

    @Test
    public void theSelectMenuFavouritesTheSelection() throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Fun");
        insert(album, "dance.gif", 3000L, 1);
        insert(album, "wave.gif", 2000L, 1);

        AlnoTorListActivity activity = Robolectric.buildActivity(AlnoTorListActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 2);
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
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Fun");
        File dance = insert(album, "dance.gif", 3000L, 1);
        File wave = insert(album, "wave.gif", 2000L, 1);

        AlnoTorListActivity activity = Robolectric.buildActivity(AlnoTorListActivity.class).setup().get();
        waitFor(() -> models(activity).size() == 2);
        cell(activity, 1).performLongClick();
        // the album picker's answer: a new album "Party"
        new app.alnotor.actions.MediaListMenuHandler(activity, 5).invoke("Party");
        File party = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Party");
        waitFor(() -> new File(party, "dance.gif").exists() && !dance.exists() && !activity.isProcessing);
        assertTrue(wave.exists());
        assertTrue(activity.adapter.selectedModels.isEmpty());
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

    private File insert(File dir, String name, long lastDate, int animatedType) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {'G', 'I', 'F', '8', '9', 'a'});
        }
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getPath());
        model.setFileName(name);
        model.setFolderPath(dir.getPath());
        model.setMediaType(name.endsWith(".gif") ? 4 : 1);
        model.setLastDate(lastDate);
        model.setAnimatedType(animatedType);
        database.imageDao().insertAll(new ArrayList<>(Arrays.asList(model)));
        return file;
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }
}
