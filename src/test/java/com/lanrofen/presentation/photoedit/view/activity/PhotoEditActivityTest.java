package com.lanrofen.presentation.photoedit.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.selvenor.custom.rulerview.RulerView;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ads.launch.ActivityProvider;
import app.avatar.ui.ScanCompletedHandler;
import app.gallery.GalleryBinding;
import app.stub.server.AiHandler;
import app.stub.server.AppServer;
import app.stub.server.StickerHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Photo editor job: opened on a photo as the home screen's picker result opens it (a fresh edit of
 * the picked GalleryModel), the adjust tab brightens the picture, its tick keeps the change, and
 * the top save writes a new image into the photo's folder, which goes back to the caller once it
 * is scanned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {

    private AppServer server;

    /** The app's servers on this machine, as the app's remote config points at them. */
    @Before
    public void setUp() throws Exception {
        // Firebase's session thread outlives the test's application; Crashlytics' handler would end the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        AiHandler ai = new AiHandler();
        server = new AppServer();
        ai.register(server);
        new StickerHandler(ai).register(server);
        server.start();
        Path config = Files.createTempFile("remote-config", ".properties");
        Files.writeString(config, "base_url=" + server.baseUrl() + "\n");
        System.setProperty(FirebaseRemoteConfig.SETTING, config.toString());
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    @After
    public void tearDown() {
        server.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void adjustBrightnessAndSaveWritesANewImage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // The device has OpenGL ES 2 (the GPU preview view requires it).
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip");
        assertTrue(folder.mkdirs());
        File photo = new File(folder, "beach.png");
        Bitmap grey = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            grey.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryModel model = new GalleryModel();
        model.setFileName(photo.getName());
        model.setFilePath(photo.getAbsolutePath());
        model.setFolderPath(folder.getAbsolutePath());
        model.setFileSize(photo.length());
        model.setMediaType(1);

        // What the home screen's picker result does before it opens the editor.
        ActivityProvider.getPreferenceStore(RuntimeEnvironment.getApplication()).isFreshEdit().setBoolean(true);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), PhotoEditActivity.class.getName())
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.DATA), model);
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        waitFor("the photo is not loaded", () -> activity.originalBitmap != null);
        assertEquals(new File(activity.getFilesDir(), "image.png").getPath(), activity.editedImagePath);

        // The adjust tab, then the ruler to +10 brightness, then the panel's tick.
        RecyclerView tabs = activity.findViewById(R.id.rvTab);
        tabs.measure(0, 0);
        tabs.layout(0, 0, 1080, 200);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        GalleryBinding adjust = activity.viewHolder.galleryBinding;
        assertEquals(android.view.View.VISIBLE, ((android.view.View) adjust.items).getVisibility());
        ((RulerView) adjust.idMap).setValue(10);
        activity.findViewById(R.id.adjustSave).performClick();
        waitFor("the adjustment is not kept", () -> activity.showExitConfirm);
        int kept = BitmapFactory.decodeFile(activity.editedImagePath).getPixel(10, 10);
        assertTrue("not brighter: " + Color.red(kept), Color.red(kept) > 130);

        // The top save: a new picture in the photo's own folder.
        activity.findViewById(R.id.saveBtn).performClick();
        File[][] saved = new File[1][];
        waitFor("nothing saved in " + folder, () -> {
            saved[0] = folder.listFiles((dir, name) -> name.startsWith("Image_") && name.endsWith(".png"));
            return saved[0] != null && saved[0].length == 1;
        });
        Bitmap copy = BitmapFactory.decodeFile(saved[0][0].getPath());
        assertNotNull(copy);
        assertEquals(kept, copy.getPixel(10, 10));
        assertEquals(Color.rgb(100, 100, 100), BitmapFactory.decodeFile(photo.getPath()).getPixel(10, 10));

        // Robolectric's scanner never answers: answer as a scanner that made no MediaStore row.
        new ScanCompletedHandler(3, activity, saved[0][0].getPath()).onScanCompleted(saved[0][0].getPath(), null);
        waitFor("the editor stays open after saving", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
