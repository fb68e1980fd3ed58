/*
 * Checks that both media pickers hand the tapped photo back to their caller. Each test first
 * builds the home screen once and waits until its background sync has copied the two fake
 * media-store rows into the gallery table. It then opens a picker, polls until the picker's
 * adapter lists the photo, lays out the list, clicks the row and reads the activity's result.
 * setUp rebuilds shared static state (preference store, remote-config property, fake rows), and
 * tearDown stops Koin's global context. The single pickers finish on the tap; the multiple request
 * finishes only on the select button.
 */
package com.caldebex.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity;
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ads.launch.ActivityProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media pickers hand the picked photo back to their caller. The device's media store holds the photos;
 * the app has been started once, whose home screen reads them into the gallery table the pickers list
 * (the external picker neither starts nor waits for that sync: see the README's viewer part).
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {
    /**
     * Files FakeMediaStore created in setUp; the tests find rows by these paths, since tapRow and
     * lists compare GalleryModel file paths.
     */
    private File photo;
    private File second;

    /** See VaultLockActivityTest: Crashlytics' handler would end the JVM on a Firebase thread's error. */
    @BeforeClass
    public static void keepTheJvm() throws IOException {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        // The temporary file's path goes into the gallery.remote.config system property; both base
        // URLs name port 9 on the loopback address.
        java.nio.file.Path config = java.nio.file.Files.createTempFile("remote-config", ".properties");
        java.nio.file.Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void setUp() throws ReflectiveOperationException, IOException {
        // ActivityProvider's static store field outlives a test; nulling it by reflection keeps a
        // preference store from an earlier test's application from being reused by this one.
        java.lang.reflect.Field store = ActivityProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        // Repeats the class setup so each test reinstalls the handler and writes a fresh config
        // file.
        keepTheJvm();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the home's endless shimmer
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // Grants the media-read permissions so permission checks for the photos pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setInstallSourceInfo(
                RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending", "com.android.vending");
        // ROWS is static and survives between tests; leftover rows would break startedOnce's wait
        // for exactly two paths.
        FakeMediaStore.ROWS.clear();
        photo = FakeMediaStore.add("Camera", "sunset.jpg"); // MediaStore id 1
        second = FakeMediaStore.add("Camera", "dawn.jpg"); // id 2
        // Registers FakeMediaStore for the "media" authority that MediaStore content URIs use,
        // with the two rows just added.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        shadowOf(Looper.getMainLooper()).idle(); // the app's start-up (its remote config) settles
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** The app's start on the device: its home screen has read the media store into the gallery table. */
    private static void startedOnce() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Two is the count of photos added in setUp; if the sync never reaches it, waitFor fails
        // after about 10 s.
        waitFor("the home's MediaStore sync", () -> home.getViewModel().database.imageDao().getFilePaths().size() == 2);
    }

    /** Idles the main looper until the condition holds, for up to 10 s (background work). */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Each of the 500 rounds advances the main looper's clock by 20 ms, so delayed main-thread
        // tasks run, then sleeps 20 ms of real time for background threads. That makes at least 10
        // s in all before the AssertionError naming what was awaited.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void tapRow(RecyclerView list, ArrayList<?> items, String path) {
        // Positions count every item, GalleryModel or not, so the index matches the adapter
        // position; the loop has no break, so the last matching row wins, and with no match it
        // stays -1.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GalleryModel && path.equals(((GalleryModel) items.get(i)).getFilePath())) {
                position = i;
            }
        }
        // The RecyclerView binds view holders only when measured and laid out; a row that does not
        // fit in 1080 by 1920 has no holder and fails the assertNotNull below, as does position
        // -1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row for " + path, holder);
        holder.itemView.performClick();
    }

    /**
     * True as soon as any GalleryModel item has the given path; items of other types are skipped.
     */
    private static boolean lists(ArrayList<?> items, String path) {
        for (Object item : items) {
            if (item instanceof GalleryModel && path.equals(((GalleryModel) item).getFilePath())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theInternalPickerReturnsThePickedPhotoToTheEditor() throws InterruptedException {
        // The picker lists the gallery table, so the sync must have filled it first.
        startedOnce();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // As the home screen's editor tile opens it (ActionDispatcher kind 27).
        Intent pick = new Intent(caller, InternalSelectMediaActivity.class)
                .putExtra(caller.getString(R.string.ALBUMNAME), "")
                .putExtra(caller.getString(R.string.IS_SINGLE), true)
                .putExtra(caller.getString(R.string.TYPE), 3)
                .putExtra(caller.getString(R.string.EDIT_TYPE), 0);
        InternalSelectMediaActivity picker = Robolectric.buildActivity(InternalSelectMediaActivity.class, pick).setup().get();
        waitFor("the picker's list", () -> picker.mediaAdapter != null && lists(picker.mediaAdapter.items, photo.getPath()));

        tapRow((RecyclerView) picker.binding.secondary, picker.mediaAdapter.items, photo.getPath());

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The result carries the path twice: as a plain string extra and inside the serialized
        // GalleryModel.
        assertEquals(photo.getPath(), result.getStringExtra(picker.getString(R.string.PATH)));
        assertEquals(photo.getPath(), ((GalleryModel) result.getSerializableExtra(picker.getString(R.string.DATA))).getFilePath());
    }

    @Test
    public void theExternalPickerAnswersAnotherAppsRequestWithThePhotosUri() throws InterruptedException {
        // Another app's request, resolved through the manifest's GET_CONTENT filter.
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Restricting the request to this package makes the resolve check below test this app's
        // own GET_CONTENT filter.
        request.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ExternalSelectMediaActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(request, 0).activityInfo.name);
        startedOnce();
        ExternalSelectMediaActivity picker = Robolectric.buildActivity(ExternalSelectMediaActivity.class, request).setup().get();
        // Id 1 is sunset.jpg, the first row added after ROWS was cleared; the picker answers with
        // this content URI, not the file path.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        waitFor("the picker's list", () -> picker.mediaAdapter != null && lists(picker.mediaAdapter.items, photo.getPath()));

        tapRow((RecyclerView) picker.binding.secondary, picker.mediaAdapter.items, photo.getPath());

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(uri, shadowOf(picker).getResultIntent().getData());
    }

    @Test
    public void aMultipleRequestGetsEveryPickedPhotoThroughTheSelectButton() throws InterruptedException {
        startedOnce();
        // With EXTRA_ALLOW_MULTIPLE set, a tap selects a row instead of finishing the picker.
        Intent request = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        ExternalSelectMediaActivity picker = Robolectric.buildActivity(ExternalSelectMediaActivity.class, request).setup().get();
        // Waits for the second photo's path so that both rows are listed before the taps.
        waitFor("the picker's list", () -> picker.mediaAdapter != null && lists(picker.mediaAdapter.items, second.getPath()));

        RecyclerView list = (RecyclerView) picker.binding.secondary;
        tapRow(list, picker.mediaAdapter.items, photo.getPath());
        tapRow(list, picker.mediaAdapter.items, second.getPath());
        // Two taps must leave the picker open; only the toolbar's select button below ends it.
        assertTrue(!picker.isFinishing());
        ((app.binding2.EditorToolbarBinding) picker.binding.owner).selectButton.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The ClipData holds one URI per picked photo, ids 1 then 2, the same order as the taps.
        android.content.ClipData picked = shadowOf(picker).getResultIntent().getClipData();
        assertEquals(2, picked.getItemCount());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), picked.getItemAt(0).getUri());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), picked.getItemAt(1).getUri());
    }
}
