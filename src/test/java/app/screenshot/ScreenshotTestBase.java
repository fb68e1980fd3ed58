package app.screenshot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.selvenor.model.AlbumModel;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.FakeMediaStore;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The home screen open on one photo (Trips/beach.jpg) in the device's shared storage, with the process
 * lifecycle following it, for the screenshot watcher's tests; each test is its own class, as the
 * process-wide start-up (androidx.startup's initializers, ProcessLifecycleOwner) runs once a JVM.
 */
public abstract class ScreenshotTestBase {
    /** The device's shared storage, where the app's screenshot-folder strings point. */
    private static final Path STORAGE = Paths.get("/storage/emulated/0");
    /** The first of its folders this test makes (removed with all in it afterwards), or null. */
    private Path made;
    private ActivityController<HomeActivity> controller;
    protected HomeActivity home;

    @BeforeClass
    public static void localServers() throws Exception {
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=http://127.0.0.1:9/\nnews_base_url=http://127.0.0.1:9/\n");
        System.setProperty("gallery.remote.config", config.toString());
    }

    @Before
    public void homeWithOnePhoto() throws Exception {
        made = null;
        for (Path up = STORAGE; up.getParent() != null && !Files.exists(up); up = up.getParent()) made = up;
        ShadowEnvironment.addExternalDir(STORAGE.toString());
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        FakeMediaStore.ROWS.clear();
        FakeMediaStore.add("Trips", "beach.jpg");
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        shadowOf(Looper.getMainLooper()).idle();

        // the device starts the manifest's providers with the app (Robolectric leaves them to the test)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        await(() -> album(R.integer.ALL_IMAGE).size() == 1);
    }

    @After
    public void closeHome() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        if (made == null) {
            for (Object[] row : FakeMediaStore.ROWS) new File((String) row[1]).delete();
            return;
        }
        try (Stream<Path> tree = Files.walk(made)) {
            tree.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** A PNG saved in Pictures/Screenshots, listed in MediaStore, and the change reported as the system does. */
    protected File screenshot() throws Exception {
        File shot = FakeMediaStore.add("Screenshots", "Screenshot_1.png");
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Object[] row = FakeMediaStore.ROWS.get(FakeMediaStore.ROWS.size() - 1);
        row[4] = shot.length();
        row[6] = "image/png";
        notifyChange(((Number) row[0]).longValue());
        return shot;
    }

    protected void notifyChange(long id) {
        home.getContentResolver().notifyChange(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null);
    }

    /** The items of the albums tab's album of that type (none: an empty list). */
    protected List<GalleryModel> album(int typeId) {
        if (home.albumsFragment == null || home.albumsFragment.albumAdapter == null) return List.of();
        int type = home.getResources().getInteger(typeId);
        for (Object item : home.albumsFragment.albumAdapter.albums) {
            if (item instanceof AlbumModel && ((AlbumModel) item).getType() == type) return ((AlbumModel) item).getData();
        }
        return List.of();
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        int rounds = 0; // 400 rounds of at least 25 ms: 10 s of real time
        while (!condition.getAsBoolean() && rounds++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
