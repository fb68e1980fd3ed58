package com.brarelor.magic_eraser.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.google.android.material.slider.Slider;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ads.launch.ActivityProvider;
import app.ads.launch.LaunchPaths;
import app.binding2.EditorToolbarBinding;

/**
 * The magic eraser as the AI tools picker opens it (by class name, with FILE_PATH, AI_TYPE,
 * IS_PREMIUM): a finger brushes over a dark square on a green picture, Erase sends the picture and
 * the brushed mask to the AI server, and the square comes back filled in from its surroundings; undo
 * and redo step between the two pictures; Next saves that picture into the gallery folder and closes
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicEraserActivityTest extends BrushScreenFixture {

    @Test
    public void aBrushedSquareIsErasedByTheServerAndTheResultSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = photo(app);
        Intent intent = new Intent().setClassName(app, AiToolActivity.MAGIC_ERASER_SCREEN)
                .putExtra(app.getString(R.string.AI_TYPE), app.getString(R.string.MAGIC_ERASER_AI))
                .putExtra(app.getString(R.string.FILE_PATH), photo.toString())
                .putExtra(app.getString(R.string.IS_PREMIUM), false);
        MagicEraserActivity activity = Robolectric.buildActivity(MagicEraserActivity.class, intent).setup().get();
        DrawingView drawing = (DrawingView) activity.binding.otherThumbs;
        waitFor(() -> activity.loadBitmapSize != null && drawing.getDrawingContext().bitmap.getWidth() == activity.loadBitmapSize.getFirst()
                && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        // The picture fills the drawing view's width.
        int scale = activity.loadBitmapSize.getFirst() / 40;
        assertTrue(scale >= 4);
        assertEquals(Color.BLACK, drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale));

        // The largest brush, strokes over the square.
        ((Slider) activity.binding.thumbnail).setValue(100f);
        brushOverTheSquare(drawing, scale);
        assertTrue(drawing.getDrawingContext().getBitmaps().mainBitmap.getPixel(20 * scale, 20 * scale) != Color.TRANSPARENT);

        activity.binding.extraView.performClick();
        waitFor(() -> activity.currentStep == 1 && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        assertEquals("eraser", ai.requests.get(0));
        // The square is filled in from its green surroundings, on screen and in the new step's file.
        assertTrue(isGreen(drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale)));
        Bitmap step = BitmapFactory.decodeFile(activity.stepFile(1).getPath());
        assertEquals(40, step.getWidth());
        assertTrue(isGreen(step.getPixel(20, 20)));
        // The strokes are gone from the brush layer.
        assertEquals(Color.TRANSPARENT, drawing.getDrawingContext().getBitmaps().mainBitmap.getPixel(20 * scale, 20 * scale));

        // Undo shows the picture as opened again, redo the erased one.
        assertEquals(View.VISIBLE, activity.binding.albumType.getVisibility());
        activity.binding.albumType.performClick();
        waitFor(() -> activity.currentStep == 0 && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        assertEquals(Color.BLACK, drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale));
        activity.binding.selected.performClick();
        waitFor(() -> activity.currentStep == 1 && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        assertTrue(isGreen(drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale)));

        // Next: the erased picture goes into the gallery folder and the screen closes.
        ((EditorToolbarBinding) activity.binding.showImageId).saveButton.performClick();
        waitFor(activity::isFinishing);
        File[] saved = new File(LaunchPaths.outputDirectory).listFiles((dir, name) -> name.startsWith("Image_"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getPath());
        assertTrue(isGreen(result.getPixel(20, 20)));
        assertTrue(isGreen(result.getPixel(2, 2)));
    }

    /** A file that is no picture: the corrupted-image message, and the screen closes. */
    @Test
    public void aFileThatIsNoPictureClosesTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File notes = new File(app.getCacheDir(), "notes.jpg");
        java.nio.file.Files.writeString(notes.toPath(), "not a picture");
        Intent intent = new Intent().setClassName(app, AiToolActivity.MAGIC_ERASER_SCREEN)
                .putExtra(app.getString(R.string.FILE_PATH), notes.toString());
        MagicEraserActivity activity = Robolectric.buildActivity(MagicEraserActivity.class, intent).setup().get();
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.toast_corrupted_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(ai.requests.isEmpty());
    }

    /** A token the server refuses (401): the erase is retried at once with a new token from the server. */
    @Test
    public void aRefusedTokenIsReplacedAndTheEraseGoesThrough() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = photo(app);
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        Intent intent = new Intent().setClassName(app, AiToolActivity.MAGIC_ERASER_SCREEN)
                .putExtra(app.getString(R.string.FILE_PATH), photo.toString());
        MagicEraserActivity activity = Robolectric.buildActivity(MagicEraserActivity.class, intent).setup().get();
        DrawingView drawing = (DrawingView) activity.binding.otherThumbs;
        waitFor(() -> activity.loadBitmapSize != null && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        int scale = activity.loadBitmapSize.getFirst() / 40;
        ((Slider) activity.binding.thumbnail).setValue(100f);
        brushOverTheSquare(drawing, scale);

        activity.binding.extraView.performClick();
        waitFor(() -> activity.currentStep == 1 && activity.binding.otherThumbCover.getVisibility() == View.GONE);
        // One erase reached the server: the refused one never did, the retry did with the new token.
        assertEquals(1, ai.requests.stream().filter("eraser"::equals).count());
        assertTrue(isGreen(BitmapFactory.decodeFile(activity.stepFile(1).getPath()).getPixel(20, 20)));
    }
}
