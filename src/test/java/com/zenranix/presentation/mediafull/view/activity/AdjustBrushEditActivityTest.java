package com.zenranix.presentation.mediafull.view.activity;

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
import com.brarelor.magic_eraser.view.activity.BrushScreenFixture;
import com.google.android.material.slider.Slider;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.ads.launch.ActivityProvider;
import app.ads.launch.LaunchPaths;
import app.avatar.ui.ScanCompletedHandler;
import app.binding2.EditorToolbarBinding;

/**
 * The remover as the viewer's AI sheet opens it (by class name, with image_path): Remove with
 * nothing brushed only asks for a selection; a brushed dark square goes to the AI server with the
 * picture (refused once for its token, then sent again with a new one) and comes back filled in; Save copies the result into the gallery folder and, once it is
 * scanned, the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustBrushEditActivityTest extends BrushScreenFixture {

    @Test
    public void aBrushedObjectIsRemovedByTheServerAndTheResultSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = photo(app);
        // A token the server refuses: the removal's answer (401) retries at once with a new token.
        ActivityProvider.getPreferenceStore(app).getToken().setValue("not-a-token");
        Intent intent = new Intent().setClassName(app, "com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity")
                .putExtra("image_path", photo.getPath());
        AdjustBrushEditActivity activity = Robolectric.buildActivity(AdjustBrushEditActivity.class, intent).setup().get();
        DrawingView drawing = (DrawingView) activity.binding.toolbar;
        waitFor(() -> activity.loadBitmapSize != null && drawing.getDrawingContext().bitmap.getWidth() == activity.loadBitmapSize.getFirst()
                && activity.binding.secondPanel.getVisibility() == View.GONE);
        int scale = activity.loadBitmapSize.getFirst() / 40;
        assertEquals(Color.BLACK, drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale));

        // Nothing brushed: Remove asks for a selection and sends nothing.
        activity.binding.bottomBar.performClick();
        assertEquals("Select an object first", ShadowToast.getTextOfLatestToast());
        assertTrue(ai.requests.isEmpty());

        ((Slider) activity.binding.overlayView).setValue(100f);
        brushOverTheSquare(drawing, scale);
        activity.binding.bottomBar.performClick();
        waitFor(() -> activity.currentIndex == 2 && activity.binding.secondPanel.getVisibility() == View.GONE);
        assertEquals(java.util.List.of("eraser"), ai.requests);
        assertTrue(isGreen(drawing.getDrawingContext().bitmap.getPixel(20 * scale, 20 * scale)));
        assertEquals(View.VISIBLE, activity.binding.deleteImage.getVisibility());
        Bitmap step = BitmapFactory.decodeFile(activity.currentFile.getPath());
        assertEquals(40, step.getWidth());
        assertTrue(isGreen(step.getPixel(20, 20)));

        // Save: no ad is served, the result is copied into the gallery folder and scanned; the
        // scanner's answer (Robolectric's never comes: the test answers as one that made no row)
        // closes the screen.
        ((EditorToolbarBinding) activity.binding.firstPanel).saveButton.performClick();
        waitFor(() -> activity.outputFile != null);
        File saved = activity.outputFile;
        assertEquals(new File(LaunchPaths.IMAGE_DIR), saved.getParentFile());
        assertTrue(isGreen(BitmapFactory.decodeFile(saved.getPath()).getPixel(20, 20)));
        new ScanCompletedHandler(5, activity, saved.getPath()).onScanCompleted(saved.getPath(), null);
        waitFor(activity::isFinishing);
    }
}
