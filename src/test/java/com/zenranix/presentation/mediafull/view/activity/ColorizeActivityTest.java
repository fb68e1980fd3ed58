package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;

/**
 * Colorize from the viewer's AI sheet (its "Colorize" tool opens the screen with the photo's
 * image_path): the subject stays in colour over the photo put through the colour filter, and save
 * writes the picture as a new image, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorizeActivityTest {

    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static Bitmap shown(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private static boolean hasPixel(Bitmap bitmap, java.util.function.IntPredicate test) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (test.test(bitmap.getPixel(x, y))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final int GROUND = Color.rgb(200, 120, 40);
    private static final int GREY = Color.rgb(200, 200, 200);

    /** The viewer's AI sheet on the photo (a device with 8 GB, which the sheet offers colorize on): its Colorize row's start. */
    private static Intent fromTheAiSheet(File photo) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        app.editor.sheet.BrareLorSheet sheet = new app.editor.sheet.BrareLorSheet();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("image_path", photo.getPath());
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView options = sheet.getDialog().findViewById(R.id.rvBottomOption);
        options.measure(1080, 1920);
        options.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!"Colorize".equals(((app.gallery.item.MediaFullBottomOption) sheet.tabs.get(row)).type)) {
            row++;
        }
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The sheet's dismiss opens the viewer again beside the tool's screen.
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null; ) {
            if (ColorizeActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the Colorize row opened no colorize screen");
    }

    @Test
    public void keepsTheSubjectInColourAndSavesANewImage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        // A red square (the subject) on an orange ground.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GROUND);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen decodes the photo on two IO threads at once; Robolectric's native graphics set
        // themselves up on first use, which two threads must not race for: decode once here first.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        Intent intent = fromTheAiSheet(file);
        assertEquals(file.getPath(), intent.getStringExtra("image_path"));
        ColorizeActivity activity = Robolectric.buildActivity(ColorizeActivity.class, intent).setup().get();

        ImageView subject = activity.findViewById(R.id.imageObject);
        ImageView picture = activity.findViewById(R.id.imageView);
        waitFor("the subject was not cut out", () -> shown(subject) != null);
        Bitmap cut = shown(subject);
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        // The ruler becomes usable once the filtered photo is shown: the blue ground turned grey.
        waitFor("the colour filter was not applied", () -> activity.binding.rulerView.getVisibility() == 0
                && shown(picture) != null && shown(picture) != activity.sourceBitmap);
        // The filter's matrix takes each colour's red level as its grey (the orange ground's 200).
        assertEquals(GREY, shown(picture).getPixel(1, 1));
        // Holding the compare button shows the original photo in place of the result.
        View compare = activity.findViewById(R.id.beforeImageShowIcon);
        View original = activity.findViewById(R.id.beforeImageView);
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        assertEquals(View.GONE, picture.getVisibility());
        compare.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, original.getVisibility());
        assertEquals(View.VISIBLE, picture.getVisibility());

        activity.findViewById(R.id.saveBtn).performClick();
        File folder = new File(String.valueOf(LaunchPaths.outputDirectory));
        File[][] saved = new File[1][];
        waitFor("nothing saved in " + folder, () -> {
            saved[0] = folder.listFiles((d, name) -> name.startsWith("photo_") && name.endsWith(".png"));
            return saved[0] != null && saved[0].length == 1 && BitmapFactory.decodeFile(saved[0][0].getPath()) != null;
        });
        Bitmap result = BitmapFactory.decodeFile(saved[0][0].getPath());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertTrue("no grey ground in the saved picture", hasPixel(result, c -> c == GREY));
        assertFalse("the ground is still orange", hasPixel(result, c -> c == GROUND));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0][0].getAbsolutePath()));

        // Robolectric's scanner never answers: answer as one that made no MediaStore row would.
        new ScanCompletedHandler(7, activity, saved[0][0].getPath()).onScanCompleted(saved[0][0].getPath(), null);
        waitFor("the screen stays open after saving", activity::isFinishing);
    }

    /** A file that is no picture: the screen says the image is corrupted and closes, saving nothing. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, "broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a picture".getBytes());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColorizeActivity.class)
                .putExtra("image_path", file.getPath());
        ColorizeActivity activity = Robolectric.buildActivity(ColorizeActivity.class, intent).setup().get();
        waitFor("the screen stays open on a broken file", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_corrupted_image),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.binding.rulerView.getVisibility());
    }
}
