package com.duplicatelibrary.presentation.duplicatephoto.view.activity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.duplicatelibrary.presentation.duplicatephoto.service.DuplicateFindService;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.StartedServices;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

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
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.billing.GalleryDatabaseProvider;
import app.dialog.AppDialog;
import app.dialog.DialogDeleteBinding;
import app.gallery.task.GalleryUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The duplicates screen over the duplicate scan: images of equal content are listed as a group,
 * "keep best" chooses the copy and the confirmed delete takes it out of its album.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoActivityTest {
    private Application app;
    private GalleryDatabase database;

    @BeforeClass
    public static void keepTheJvm() throws IOException {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // the app's API base URL points at this machine (nothing listens: the home's AI tools list fails)
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // frames wait for the clock: the home screen's pulsing buttons animate without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        FakeMediaStore.ROWS.clear();
        // Each test's application gets its own gallery table.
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
    public void theCopyOfAPhotoIsFoundChosenAndDeleted() throws Exception {
        File[] files = scanAlbum("Trip");
        File original = files[0], other = files[1], copy = files[2];
        // A premium user deletes without an ad.
        GalleryUtils.setAdFree(app, true);
        waitFor(() -> GalleryUtils.isAdFree2(app));

        DuplicatePhotoActivity activity = openAndChooseTheCopy(copy);
        activity.findViewById(R.id.delBtn).performClick();
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.binding).btnYes.performClick();
        waitFor(() -> !copy.exists() && activity.adapter.getItemCount() == 0);

        assertTrue(original.exists());
        assertTrue(other.exists());
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            assertFalse(row.getFilePath().equals(copy.getPath()));
        }
    }

    /** A free user's delete waits for the delete ad (the premium check stays); with no ad served, nothing is deleted and a toast says why. */
    @Test
    public void withoutTheDeleteAdAFreeUsersCopyStays() throws Exception {
        File[] files = scanAlbum("Walk");
        File copy = files[2];
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        DuplicatePhotoActivity activity = openAndChooseTheCopy(copy);
        activity.findViewById(R.id.delBtn).performClick();
        AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
        ((DialogDeleteBinding) confirm.binding).btnYes.performClick();
        // No ad is served: the user is told why nothing was deleted.
        String noAd = app.getString(R.string.cannot_delete_media_as_ads_can_not_be_loaded_please_try_later);
        waitFor(() -> noAd.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(copy.exists());
        assertEquals(1, activity.adapter.selectedItems.size());
        boolean listed = false;
        for (GalleryModel row : database.imageDao().getGalleryPage(0)) {
            listed |= row.getFilePath().equals(copy.getPath());
        }
        assertTrue(listed);
    }

    /** A photo, another one and a copy of the first in a new album of the device; the app's start finds the copy. */
    private File[] scanAlbum(String name) throws Exception {
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        File original = FakeMediaStore.add(album, "beach.jpg", new byte[]{1, 2, 3, 4});
        File other = FakeMediaStore.add(album, "forest.jpg", new byte[]{9, 9, 9});
        File copy = FakeMediaStore.add(album, "beach copy.jpg", new byte[]{1, 2, 3, 4});
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(Looper.getMainLooper()).idle();
        // the home reads the media store and starts the duplicate search in the background
        Robolectric.buildActivity(HomeActivity.class).setup();
        StartedServices.run(DuplicateFindService.class);
        return new File[]{original, other, copy};
    }

    /** The screen lists the group (its title and two images); keep best chooses the copy. */
    private static DuplicatePhotoActivity openAndChooseTheCopy(File copy) throws InterruptedException {
        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() == 3);
        activity.findViewById(R.id.keepBestSwitch).performClick();
        assertEquals(1, activity.adapter.selectedItems.size());
        assertEquals(copy.getPath(), ((GalleryModel) activity.adapter.selectedItems.get(0)).getFilePath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.delBtn).getVisibility());
        // on a phone's screen the groups' list has room between the keep-best row and the delete button
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        assertTrue(activity.findViewById(R.id.duplicateRecycler).getHeight() > 0);
        return activity;
    }

    /** Polls for up to 10 s: the scan, the list and the delete run on background threads. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // the clock moves on: the home's paused frames (and the layout they hold back) run
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
