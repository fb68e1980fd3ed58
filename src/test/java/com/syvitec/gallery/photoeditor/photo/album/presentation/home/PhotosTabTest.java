/*
 * Runs the home screen's photos tab against a fake media store holding two folders, then shares
 * one selected photo and deletes it. The class setup writes a remote config whose addresses are
 * loopback, and each test's setup refills the fake store with four entries, three photos and one
 * video, and registers it as the "media" provider. The test waits on the polling helper until the
 * tab lists those four. It shares the cat photo through the select bar, then deletes it and waits
 * until the file and its list entry are gone.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photos tab (its own JVM: the gallery database of the other home tests stays out). */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabTest {
    private File trips;

    @BeforeClass
    public static void localServers() throws Exception {
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        // Both base URLs point at the loopback address, so any request the app makes stays on this
        // machine.
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Before
    public void mediaInTwoFolders() throws Exception {
        // With frames paused, drawing only advances when the tests idle the main looper
        // themselves.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // shared storage holds Pictures, as on a device (the share sheet's file provider serves it)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // The rows list is static, so a run that skips this clear would list an earlier test's
        // media too.
        FakeMediaStore.ROWS.clear();
        // The returned file's parent is the Trips folder, kept to find Pets beside it and to check
        // beach.jpg later.
        trips = FakeMediaStore.add("Trips", "beach.jpg").getParentFile();
        FakeMediaStore.add("Trips", "hill.jpg");
        FakeMediaStore.add("Pets", "cat.jpg");
        // The video makes four media in all, which is the count the test waits for.
        FakeMediaStore.add("Pets", "dog.mp4");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // Runs the main-thread work queued by the setup above before any activity is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time (System.currentTimeMillis is the device's clock here)
        while (!condition.getAsBoolean() && rounds++ < 400) {
            // Both steps are needed: idleFor runs queued main-thread tasks up to the advanced
            // clock, while the sleep gives background loaders real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns the first adapter index holding a GalleryModel whose path ends with name; date
     * headers (Strings) are skipped, and an AssertionError is thrown when no entry matches.
     */
    private static int photoAt(app.gallery.adapter.GalleryAdapter adapter, String name) {
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof GalleryModel && ((GalleryModel) item).getFilePath().endsWith(name)) return i;
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void photosTabListsSharesAndDeletes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.photosTabBtn.performClick();
        // Passes once the fragment and its adapter exist and four GalleryModel entries (the three
        // photos and the video) are listed.
        await(() -> home.allMediaFragment != null && home.allMediaFragment.mediaAdapter != null
                && home.allMediaFragment.mediaAdapter.items.stream().filter(i -> i instanceof GalleryModel).count() == 4);
        app.gallery.adapter.GalleryAdapter photos = home.allMediaFragment.mediaAdapter;
        // all media under their date header
        assertTrue(photos.items.get(0) instanceof String);

        // share the selected photo through the home select bar
        photos.toggleSelection(photoAt(photos, "cat.jpg"));
        // Lets the selection reach the select bar before its share button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.shareBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertNotNull("the share sheet", chooser);
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getAction(), Intent.ACTION_SEND.equals(send.getAction()) || Intent.ACTION_SEND_MULTIPLE.equals(send.getAction()));

        // delete it for good (the delete dialog's answer)
        File cat = new File(new File(trips.getParentFile(), "Pets"), "cat.jpg");
        home.allMediaFragment.deleteSelectedItems(true);
        // Four entries minus the deleted cat leaves three.
        await(() -> !cat.exists() && photos.items.stream().filter(i -> i instanceof GalleryModel).count() == 3);
        // Shows the delete removed only the selected photo.
        assertTrue(new File(trips, "beach.jpg").exists());
    }
}
