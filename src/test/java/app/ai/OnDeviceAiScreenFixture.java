package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.crop.view.CropActivity;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.LoadScreenSizeKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;
import app.editor.sheet.BrareLorSheet;
import app.gallery.item.MediaFullBottomOption;
import app.gallery.task.GalleryUtils;

/**
 * The on-device AI screens' shared set-up (blur, colour splash, colorize, remove and change
 * background): photos in the shared Pictures folder, the screens' starts from the crop screen or the
 * viewer's AI sheet, the waits for their background work, and their save and close steps.
 */
public abstract class OnDeviceAiScreenFixture {

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    /** Up to 100 real-time rounds of 100 ms, the main looper run on each. */
    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    protected static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The subject cut out of the photo: red in its middle, clear in its corner (at corner, corner). */
    protected static void assertCutOut(ImageView subject, int corner) throws InterruptedException {
        waitFor("the subject was not cut out", () -> shown(subject) != null);
        Bitmap cut = shown(subject);
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(corner, corner)));
    }

    /** The shared Pictures folder on the device's storage. */
    protected static File pictures() {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        return dir;
    }

    /** The bitmap as a PNG named name in Pictures; with no bitmap, a file that is no picture. */
    protected static File picture(String name, Bitmap bitmap) throws Exception {
        File file = new File(pictures(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes());
            }
        }
        return file;
    }

    /**
     * Pictures/photo.png: a red block (the subject, columns 10..29, rows top..bottom-1) on a 40 x 40
     * ground. Decoded once here: Robolectric's native graphics set themselves up on first use, which
     * the screen's threads must not race for.
     */
    protected static File photo(int ground, int top, int bottom) throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(ground);
        for (int y = top; y < bottom; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = picture("photo.png", photo);
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        return file;
    }

    /**
     * The AI tools list's path: the photo picked for aiType (a string id) on the crop screen, which
     * hands it on to screen; with screenWidth, the width the home screen stores at start first.
     */
    protected static Intent fromCrop(int aiType, File file, Class<?> screen, boolean screenWidth) {
        Application app = RuntimeEnvironment.getApplication();
        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getAbsolutePath());
        model.setMediaType(1);
        Intent cropIntent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.GALLERY_MODEL), model)
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(aiType))
                .putExtra(app.getString(R.string.IS_FOR_AI_EDITOR), true);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        if (screenWidth) {
            // (LoadScreenSize)
            crop.getPreferenceStore().getScreenWidth().write(app.getResources().getDisplayMetrics().widthPixels);
        }
        CropActivity.launchWithImage(crop, file.getPath());
        Intent intent = shadowOf(crop).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The viewer's AI sheet on the photo (a device with 8 GB, which the sheet offers the tools on;
     * with screenSize, the home has stored the screen's size): the start of its row of type.
     */
    protected static Intent fromTheAiSheet(File photo, String type, Class<?> screen, boolean screenSize) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (screenSize) {
            LoadScreenSizeKt.getScreenSize(host);
        }
        BrareLorSheet sheet = new BrareLorSheet();
        Bundle args = new Bundle();
        args.putString("image_path", photo.getPath());
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        RecyclerView options = sheet.getDialog().findViewById(R.id.rvBottomOption);
        options.measure(1080, 1920);
        options.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!type.equals(((MediaFullBottomOption) sheet.tabs.get(row)).type)) {
            row++;
        }
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The sheet's dismiss opens the viewer again beside the tool's screen.
        for (Intent started; (started = shadowOf(host).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the " + type + " row opened no " + screen.getSimpleName());
    }

    /** The screen started as the viewer starts it, with the file's image_path. */
    protected static <T extends Activity> T start(Class<T> screen, File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("image_path", file.getPath());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen closes with the corrupted-image message. */
    protected static void assertClosedAsCorrupted(Activity activity) throws InterruptedException {
        waitFor("the screen stays open on a broken file", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_corrupted_image),
                ShadowToast.getTextOfLatestToast());
    }

    /** The next screen the activity starts. */
    protected static Intent nextStarted(Activity activity, String what) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(what, () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The user made ad-free (the screens' purchase checks, the store stand-in owning nothing, have
     * run by now), next: the result screen opens with a new image beside the photo.
     */
    protected static Intent savedForTheResultScreen(Activity activity, File photo) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        GalleryUtils.setAdFree(app, true);
        activity.findViewById(R.id.saveBtn).performClick();
        Intent next = nextStarted(activity, "no result screen opened");
        assertEquals(AiToolsResultSaveActivity.class.getName(), next.getComponent().getClassName());
        String saved = next.getStringExtra(app.getString(R.string.AFTER_IMAGE_URL));
        assertNotEquals(photo.getPath(), saved);
        assertEquals(photo.getParent(), new File(saved).getParent());
        assertEquals(photo.getPath(), next.getStringExtra(app.getString(R.string.BEFORE_IMAGE_URL)));
        return next;
    }

    /** Save: the one new photo_*.png in the gallery folder, once it decodes and is sent to the scanner. */
    protected static File savedInTheGallery(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.saveBtn).performClick();
        File folder = new File(String.valueOf(LaunchPaths.outputDirectory));
        File[][] saved = new File[1][];
        waitFor("nothing saved in " + folder, () -> {
            saved[0] = folder.listFiles((d, name) -> name.startsWith("photo_") && name.endsWith(".png"));
            return saved[0] != null && saved[0].length == 1 && BitmapFactory.decodeFile(saved[0][0].getPath()) != null
                    && ShadowMediaScannerConnection.getSavedPaths().contains(saved[0][0].getAbsolutePath());
        });
        return saved[0][0];
    }

    /** Robolectric's scanner never answers: answer as one that made no MediaStore row would; the screen closes. */
    protected static void scannedAndClosed(int kind, Activity activity, File saved) throws InterruptedException {
        new ScanCompletedHandler(kind, activity, saved.getPath()).onScanCompleted(saved.getPath(), null);
        waitFor("the screen stays open after saving", activity::isFinishing);
    }
}
