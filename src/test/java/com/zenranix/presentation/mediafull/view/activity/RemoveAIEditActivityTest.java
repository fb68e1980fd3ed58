package com.zenranix.presentation.mediafull.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.presentation.removebackground.sticker.StickerView;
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
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;

/**
 * Change background from the viewer's AI sheet (its "ChangeBG" tool opens the screen with the
 * photo's image_path): the subject is cut out over a background colour picked from the list, and
 * save writes the picture as a new image, after which the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveAIEditActivityTest {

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

    private static final int GROUND = Color.rgb(200, 120, 40);

    private static File photo(String name, Bitmap bitmap) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes());
            }
        }
        return file;
    }

    /** The viewer's AI sheet on the photo (a device with 8 GB, which the sheet offers it on; the home has stored the screen's size): its ChangeBG row's start. */
    private static Intent fromTheAiSheet(File photo) {
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 8L << 30;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        com.syvitec.gallery.photoeditor.photo.album.presentation.home.viewmodel.LoadScreenSizeKt.getScreenSize(host);
        app.editor.sheet.BrareLorSheet sheet = new app.editor.sheet.BrareLorSheet();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("image_path", photo.getPath());
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        RecyclerView options = sheet.getDialog().findViewById(R.id.rvBottomOption);
        options.measure(1080, 1920);
        options.layout(0, 0, 1080, 1920);
        int row = 0;
        while (!"ChangeBG".equals(((app.gallery.item.MediaFullBottomOption) sheet.tabs.get(row)).type)) {
            row++;
        }
        options.findViewHolderForAdapterPosition(row).itemView.performClick();
        for (Intent started; (started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null; ) {
            if (RemoveAIEditActivity.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError("the ChangeBG row opened no change-background screen");
    }

    /** The photo opened from the sheet, once its subject is cut out and the screen is ready. */
    private static RemoveAIEditActivity cutOut() throws Exception {
        // A red square (the subject) on an orange ground.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GROUND);
        for (int y = 10; y < 30; y++) {
            for (int x = 10; x < 30; x++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        File file = photo("photo.png", picture);
        // Robolectric's native graphics set themselves up on first use: decode once here first.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        Intent intent = fromTheAiSheet(file);
        RemoveAIEditActivity activity = Robolectric.buildActivity(RemoveAIEditActivity.class, intent).setup().get();

        StickerView subject = activity.findViewById(R.id.svImages);
        View compare = activity.findViewById(R.id.beforeImageShowIcon);
        View overlay = activity.findViewById(R.id.fullScreenOverlay);
        waitFor("the subject was not cut out", () -> subject.stickers.size() == 1
                && compare.getVisibility() == View.VISIBLE && overlay.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.ivSelectedImage).getVisibility());
        return activity;
    }

    @Test
    public void putsTheSubjectOnAPickedColourAndSavesANewImage() throws Exception {
        RemoveAIEditActivity activity = cutOut();
        View overlay = activity.findViewById(R.id.fullScreenOverlay);
        // The list's fourth swatch (the first plain colour after the pickers' rows).
        int colour = activity.getResources().getIntArray(R.array.remove_bg_color)[3];
        RecyclerView swatches = activity.findViewById(R.id.addBgColorRv);
        swatches.scrollToPosition(3);
        swatches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        swatches.layout(0, 0, 1080, 240);
        swatches.findViewHolderForAdapterPosition(3).itemView.performClick();
        View background = activity.findViewById(R.id.ivBackgroundColor);
        waitFor("the colour was not put behind the subject", () -> background.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) background.getBackground()).getColor() == colour && overlay.getVisibility() == View.GONE);

        activity.findViewById(R.id.saveBtn).performClick();
        File folder = new File(String.valueOf(LaunchPaths.outputDirectory));
        File[][] saved = new File[1][];
        waitFor("nothing saved in " + folder, () -> {
            saved[0] = folder.listFiles((d, name) -> name.startsWith("photo_") && name.endsWith(".png"));
            return saved[0] != null && saved[0].length == 1 && BitmapFactory.decodeFile(saved[0][0].getPath()) != null
                    && ShadowMediaScannerConnection.getSavedPaths().contains(saved[0][0].getAbsolutePath());
        });
        Bitmap result = BitmapFactory.decodeFile(saved[0][0].getPath());
        assertEquals(Color.RED, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        assertEquals(colour, result.getPixel(1, 1));
        // Robolectric's scanner never answers: answer as one that made no MediaStore row would.
        new ScanCompletedHandler(10, activity, saved[0][0].getPath()).onScanCompleted(saved[0][0].getPath(), null);
        waitFor("the screen stays open after saving", activity::isFinishing);
    }

    /** The list's first row picks a photo from the gallery instead: it becomes the background. */
    @Test
    public void putsTheSubjectOnAPickedImage() throws Exception {
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File ground = photo("ground.png", blue);
        RemoveAIEditActivity activity = cutOut();
        RecyclerView rows = activity.findViewById(R.id.addBgColorRv);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(activity);
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity.class.getName(),
                picker.getComponent().getClassName());
        screen.receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra(activity.getString(R.string.PATH), ground.getPath()));
        android.widget.ImageView background = activity.findViewById(R.id.ivBackgroundImg);
        waitFor("the picked photo is not behind the subject", () -> background.getVisibility() == View.VISIBLE
                && background.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && activity.findViewById(R.id.fullScreenOverlay).getVisibility() == View.GONE);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) background.getDrawable()).getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(1, 1));
        assertEquals(1, ((StickerView) activity.findViewById(R.id.svImages)).stickers.size());
    }

    /** A file that is no picture: the screen says the image is corrupted and closes. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        File file = photo("broken.png", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveAIEditActivity.class)
                .putExtra("image_path", file.getPath());
        RemoveAIEditActivity activity = Robolectric.buildActivity(RemoveAIEditActivity.class, intent).setup().get();
        waitFor("the screen stays open on a broken file", activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_corrupted_image),
                ShadowToast.getTextOfLatestToast());
    }
}
