/*
 * Runs the vault media screen and the media picker it opens against a test external-storage
 * folder, moving real JPEG files into and out of the vault while checking the gallery database.
 * setUp resets the cached preference store, points external storage at an added "sdcard" directory
 * and grants the media and all-files permissions before any screen starts. Each test writes its
 * image files first, then drives the screens with clicks, long presses and confirmation dialogs,
 * and uses waitFor because file moves and list reloads finish off the main thread. itemView and
 * modelAt find the adapter row for a file path so that the click lands on the view a user would
 * touch.
 */
package com.belrito.presentation.vaultmedia;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaViewsKt;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;
import app.constants.LaunchConstants;
import app.gallery.GalleryBinding;
import app.binding2.EditorToolbarBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vault media: a gallery photo is hidden through the vault's add button and the picker (it moves
 * into the vault folder and leaves the gallery's list), the vault lists it, and unhide brings it
 * back to its folder and into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class VaultMediaActivityTest {

    /** See VaultLockActivityTest: Crashlytics' handler would end the JVM on a Firebase thread's error. */
    @BeforeClass
    public static void keepTheJvm() {
        // Printing instead of rethrowing keeps a background thread's failure in the log only.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        // The static store is cleared so that this test's application gets a store of its own.
        store.set(null, null);
        keepTheJvm();
        // Environment.getExternalStorageDirectory, which the tests use to place photos, then
        // resolves to this directory.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // Granted up front, so the permission requests on the way to the picker need no answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                // The all-files access the vault asks for before its picker (SdCardUtils.requestAllFilesAccess).
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Clears the global Koin context so that the next test's application can start it.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Idles the main looper until the condition holds, for up to 10 s (background work). */
    private static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            // Unlike the lock-screen tests' wait, this idles 20 ms of looper time before each
            // check, then also sleeps 20 ms of real time for the background threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after 500 failed checks, roughly 10 s of sleeping.
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lays out the list and returns the view of the adapter position that holds model. */
    private static View itemView(RecyclerView list, ArrayList<?> items, Object model) {
        // A RecyclerView binds no rows until it is measured and laid out; the phone-sized 1080 ×
        // 1920 leaves room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // If the model is absent, indexOf gives -1, no holder is found, and the next assert fails,
        // naming the model.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(items.indexOf(model));
        assertNotNull("no row for " + model, holder);
        return holder.itemView;
    }

    private static GalleryModel modelAt(ArrayList<?> items, String path) {
        if (items != null) {
            for (Object item : items) {
                // Entries of other types are skipped; paths are compared exactly, so the picker's
                // original path and the vault copy's path are told apart.
                if (item instanceof GalleryModel && path.equals(((GalleryModel) item).getFilePath())) {
                    return (GalleryModel) item;
                }
            }
        }
        // Null for a null list as well as for a path that no entry has.
        return null;
    }

    private static boolean inGallery(GalleryDatabase database, String path) {
        // Looks the path up among every path the image DAO returns.
        return database.imageDao().getFilePaths().contains(path);
    }

    @Test
    public void hiddenMediaMovesIntoTheVaultAndUnhideBringsItBack() throws IOException {
        File album = new File(Environment.getExternalStorageDirectory(), "Pictures/Trip");
        // Must create the folder, so a folder left behind from an earlier run fails here.
        assertTrue(album.mkdirs());
        File photo = new File(album, "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 × 8 bitmap is enough to give a decodable JPEG file on disk.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ActivityController<VaultMediaActivity> vaultController = Robolectric.buildActivity(VaultMediaActivity.class).setup();
        VaultMediaActivity vault = vaultController.get();
        // The test writes to the same database instance the vault's view model uses, so its row
        // and the screen's checks agree.
        GalleryDatabase database = vault.getViewModel().database;
        GalleryModel row = new GalleryModel();
        row.setFileName(photo.getName());
        row.setFilePath(photo.getPath());
        row.setFolderName(album.getName());
        row.setFolderPath(album.getPath());
        row.setMediaType(1);
        row.setDate(photo.lastModified());
        row.setLastDate(photo.lastModified());
        row.setStringDate("01 Jan 2026");
        // The gallery row for the photo has to exist before the hide so the test can later see it
        // leave and return.
        database.imageDao().insert(row);

        // The vault's first load (its folder, then the rescan of hidden files) ends before the user adds.
        waitFor("the vault's first load", () -> VaultMediaViewsKt.getHiddenFolderSync(vault.activityBinding).getVisibility() == View.GONE
                && VaultMediaViewsKt.getProgressLayout(vault.activityBinding).getVisibility() == View.GONE);
        // The add button opens the picker in its vault mode.
        VaultMediaViewsKt.getAddVaultButton(vault.activityBinding).performClick();
        // The add button's start is read at once; it opens the picker, which a picker intent with
        // no component would fail to show.
        Intent pick = shadowOf(vault).getNextStartedActivity();
        assertNotNull(pick);
        assertEquals(InternalSelectMediaActivity.class.getName(), pick.getComponent().getClassName());
        // The vault is paused and stopped while the picker runs, and restarted after it, as when
        // one screen covers another.
        vaultController.pause().stop();

        // Built from the vault's own intent, so the picker opens in the mode the vault asked for.
        InternalSelectMediaActivity picker = Robolectric.buildActivity(InternalSelectMediaActivity.class, pick).setup().get();
        waitFor("the picker's list", () -> picker.mediaAdapter != null && modelAt(picker.mediaAdapter.items, photo.getPath()) != null);
        GalleryBinding pickerBinding = picker.binding;
        itemView((RecyclerView) pickerBinding.secondary, picker.mediaAdapter.items,
                modelAt(picker.mediaAdapter.items, photo.getPath())).performClick();
        assertEquals(1, picker.mediaAdapter.selectedModels.size());
        ((EditorToolbarBinding) pickerBinding.owner).selectButton.performClick();
        // The hide is done once the picker finishes itself.
        waitFor("the hide", picker::isFinishing);

        File hidden = new File(LaunchConstants.VAULT_FOLDER_PATH, photo.getName());
        // The hide is a move: the original is gone, a file with the same name is in the vault
        // folder, and the gallery row is removed.
        assertFalse(photo.exists());
        assertTrue(hidden.exists());
        assertFalse(inGallery(database, photo.getPath()));

        // Back on the vault screen, the list shows the hidden photo.
        vaultController.restart().resume();
        waitFor("the vault's list", () -> modelAt(vault.mediaAdapter.items, hidden.getPath()) != null);

        // Long press selects it; the selection bar's unhide asks, and its confirmation unhides.
        itemView(VaultMediaViewsKt.getImageRecycler(vault.activityBinding), vault.mediaAdapter.items,
                modelAt(vault.mediaAdapter.items, hidden.getPath())).performLongClick();
        // Idling lets the long-press selection show its selection bar before its buttons are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The click on cacheHolder opens the confirmation dialog; only its btnOk starts the
        // unhide.
        vault.emptyMessageBinding.cacheHolder.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnOk).performClick();
        // Done when the vault file is gone and its row has left the list.
        waitFor("the unhide", () -> !hidden.exists() && modelAt(vault.mediaAdapter.items, hidden.getPath()) == null);

        // Back in its folder and in the gallery's list.
        assertTrue(photo.exists());
        // Unhide puts the file back at its original path and adds it to the gallery database
        // again.
        assertTrue(inGallery(database, photo.getPath()));
    }

    @Test
    public void theVaultSharesAndDeletesASelectedPhoto() throws IOException {
        File vaultFolder = new File(LaunchConstants.VAULT_FOLDER_PATH);
        // Either outcome leaves the folder in place, so an existing vault folder from an earlier
        // test does not fail here.
        assertTrue(vaultFolder.mkdirs() || vaultFolder.isDirectory());
        File hidden = new File(vaultFolder, "note.jpg");
        try (FileOutputStream out = new FileOutputStream(hidden)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        VaultMediaActivity vault = Robolectric.buildActivity(VaultMediaActivity.class).setup().get();
        // The file is written before the screen opens, so the first load is expected to list it.
        waitFor("the vault's list", () -> modelAt(vault.mediaAdapter.items, hidden.getPath()) != null);
        itemView(VaultMediaViewsKt.getImageRecycler(vault.activityBinding), vault.mediaAdapter.items,
                modelAt(vault.mediaAdapter.items, hidden.getPath())).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Share hands the file to the share sheet.
        vault.emptyMessageBinding.cache.performClick();
        // Sharing wraps a SEND intent in a chooser, read here without waiting.
        Intent chooser = shadowOf(vault).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream's URI has to point at this vault file.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/.Vault/note.jpg"));

        // Delete asks, and its confirmation removes the file and its place in the list.
        vault.emptyMessageBinding.flagStatement.performClick();
        // The click on flagStatement opens a dialog, and its btnYes confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The delete removes both the file and its list row.
        waitFor("the delete", () -> !hidden.exists() && modelAt(vault.mediaAdapter.items, hidden.getPath()) == null);
    }
}
