package com.brarelor.presentation.blurandgraybg.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.brarelor.crop.view.CropActivity;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.model.GalleryModel;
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

import app.gallery.task.GalleryUtils;

/**
 * Blur background, as the AI tools list reaches it (the picked photo's crop screen hands it on by
 * its AI type): the subject stays sharp over the blurred photo, and next saves the picture as a
 * new image beside the photo and, for an ad-free user, opens the result screen with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurBgActivityTest {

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

    private static void drag(View ruler, float dx) {
        long t = android.os.SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx / 2, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100 + dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    /** Blue mixed with the subject's red: what blurring leaves of the ground near the subject. */
    private static boolean blurred(int color) {
        return Color.alpha(color) == 255 && Color.red(color) > 20 && Color.blue(color) > 20;
    }

    @Test
    public void theSubjectStaysSharpOverTheBlurredPhotoAndNextSavesANewImage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        // A red square (the subject) on a blue ground.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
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
        // Robolectric's native graphics set themselves up on first use: decode once here, before
        // the screen's threads do.
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));

        GalleryModel model = new GalleryModel();
        model.setFilePath(file.getAbsolutePath());
        model.setMediaType(1);
        Intent cropIntent = new Intent(app, CropActivity.class)
                .putExtra(app.getString(R.string.GALLERY_MODEL), model)
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.BLUR_BACKGROUND_AI))
                .putExtra(app.getString(R.string.IS_FOR_AI_EDITOR), true);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
        CropActivity.launchWithImage(crop, file.getPath());
        Intent intent = shadowOf(crop).getNextStartedActivity();
        assertEquals(BlurBgActivity.class.getName(), intent.getComponent().getClassName());

        BlurBgActivity activity = Robolectric.buildActivity(BlurBgActivity.class, intent).setup().get();
        ImageView subject = activity.findViewById(R.id.blurAndGraySave);
        ImageView background = activity.findViewById(R.id.imageView);
        waitFor("the subject was not cut out", () -> shown(subject) != null);
        Bitmap cut = shown(subject);
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        // The photo behind it is blurred at the ruler's 25: the ground takes on the subject's red.
        waitFor("the photo was not blurred", () -> activity.binding.ruler.getVisibility() == 0
                && shown(background) != null && blurred(shown(background).getPixel(2, 2)));
        // Dragging the ruler to its start shows the photo unblurred; back to its end, blurred again.
        drag(activity.binding.ruler, 5000);
        waitFor("the ruler's 0 did not unblur the photo", () -> activity.binding.ruler.getValue() == 0
                && shown(background).getPixel(2, 2) == Color.BLUE);
        drag(activity.binding.ruler, -5000);
        waitFor("the ruler's 25 did not blur the photo", () -> activity.binding.ruler.getValue() == 25
                && blurred(shown(background).getPixel(2, 2)));

        // The screens' purchase checks (the store stand-in owns nothing) have run by now; the user is
        // ad-free from here on.
        GalleryUtils.setAdFree(app, true);
        activity.findViewById(R.id.saveBtn).performClick();
        Intent[] next = new Intent[1];
        waitFor("no result screen opened", () -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AiToolsResultSaveActivity.class.getName(), next[0].getComponent().getClassName());
        String saved = next[0].getStringExtra(app.getString(R.string.AFTER_IMAGE_URL));
        assertNotEquals(file.getPath(), saved);
        assertEquals(dir.getPath(), new File(saved).getParent());
        Bitmap result = BitmapFactory.decodeFile(saved);
        // Saved at the photo's size: the sharp subject in the middle, blurred ground above it.
        assertEquals(40, result.getWidth());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertTrue(blurred(result.getPixel(20, 5)));
        assertEquals(file.getPath(), next[0].getStringExtra(app.getString(R.string.BEFORE_IMAGE_URL)));
    }

    @Test
    public void aFileThatIsNoPictureClosesTheScreenWithTheCorruptedImageMessage() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sdcard").toPath());
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, "broken.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not a picture".getBytes());
        }
        // Decoded once here first, so that Robolectric's native graphics are set up before the screen's threads.
        assertNull(BitmapFactory.decodeFile(file.getPath()));
        Intent intent = new Intent(app, BlurBgActivity.class)
                .putExtra(app.getString(R.string.FILE_PATH), file.getPath())
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.BLUR_BACKGROUND_AI));
        BlurBgActivity activity = Robolectric.buildActivity(BlurBgActivity.class, intent).setup().get();
        waitFor("the screen stayed open", activity::isFinishing);
        assertEquals(app.getString(R.string.toast_corrupted_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
