/*
 * Checks that hiding a photo from the photos tab moves its file into the vault folder and updates
 * the gallery database. Setup lists beach.jpg in Trips and cat.jpg in Pets, then grants all-files
 * access through the AppOpsManager shadow. The test opens the photos tab, waits until its adapter
 * lists both photos, selects cat.jpg by path and taps hide. It then waits for the file to appear
 * under VAULT_FOLDER_PATH and for the list to drop to one photo. Last, it checks the vault paths
 * and the image paths in the database.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.constants.LaunchConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photos tab's hide to the vault (its own JVM: the gallery database of the other home tests stays out). */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabHideTest {
    /**
     * The File that FakeMediaStore.add returned for Pets/cat.jpg, kept so the test can find the
     * adapter row by path and later check that the original is gone.
     */
    private File cat;

    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    /**
     * Stops Koin's global context so the next test's application can start it again.
     */
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void media() throws Exception {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard").toPath());
        // Rows are cleared first and the provider is registered after both files, so the first
        // load lists exactly two photos.
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        cat = FakeMediaStore.add("Pets", "cat.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // all-files access granted, as the hide asks for (its check reads the device's first external dir)
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Idling here lets the application's startup work run before an activity is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * At most 400 rounds run; the final check after the loop decides pass or time-out.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The adapter's items mix GalleryModel rows with other objects, so only GalleryModel entries
     * are counted as photos.
     */
    private static long photos(app.gallery.adapter.GalleryAdapter adapter) {
        return adapter.items.stream().filter(i -> i instanceof GalleryModel).count();
    }

    @Test
    public void hideMovesThePhotoIntoTheVault() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        await(() -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null
                && photos(home.allMediaFragment.mediaAdapter) == 2);
        app.gallery.adapter.GalleryAdapter list = home.allMediaFragment.mediaAdapter;
        // Selection is by position, so every item is scanned and only the one whose path equals
        // cat's is toggled; beach.jpg stays unselected.
        for (int i = 0; i < list.items.size(); i++) {
            Object item = list.items.get(i);
            if (item instanceof GalleryModel && ((GalleryModel) item).getFilePath().equals(cat.getPath())) list.toggleSelection(i);
        }
        // Lets any main-thread work queued by the selection run before the hide button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.hideBtn.performClick();
        File hidden = new File(LaunchConstants.VAULT_FOLDER_PATH, "cat.jpg");
        com.selvenor.database.GalleryDatabase database = home.getHomeViewModel().database;
        // Both must hold: the file in the vault and the adapter down from 2 photos to 1.
        await(() -> hidden.exists() && photos(list) == 1);
        assertFalse(cat.exists());
        // The vault row gets its own wait rather than a plain assertion, so it may land after the
        // file move and list update.
        await(() -> database.vaultDao().queryVaultPaths().contains(hidden.getPath()));
        assertFalse(database.imageDao().getFilePaths().contains(cat.getPath()));
    }
}
