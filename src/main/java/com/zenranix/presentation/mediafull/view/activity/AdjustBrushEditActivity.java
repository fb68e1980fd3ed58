package com.zenranix.presentation.mediafull.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.lanrofen.custom.CustomDrawingView;

import app.ads.splash.AdBaseActivity;
import app.binding.MainLayoutBinding;
import app.gallery.event.GalleryAction;
import kotlin.Pair;

/**
 * The remover (the viewer's AI sheet opens it by class name with image_path): the picture under a
 * brush layer, the brushed object removed by the AI server as the magic eraser does. The fields and
 * methods are the ones its helpers (app/editor/actions AdjustBrush*, BrushEditAction...) and the
 * shared eraser helpers read.
 */
public final class AdjustBrushEditActivity extends AdBaseActivity {
    public static final int REQUEST_CODE = 1011;

    public MainLayoutBinding binding;
    /** The size the picture is shown at (the screen's width, the height under the toolbar). */
    public Pair<Integer, Integer> showBitmapSize;
    /** A picture that arrived before the layout gave its size. */
    public Bitmap mediaDetailDeleteGuideShowed;
    public float brushSize = 40f;
    public float brushRatio = 0.4f;

    public AdjustBrushEditActivity() {
        super(null);
    }

    @Override
    public final void onEventReceived(GalleryAction event) {
    }

    @Override
    public final void onContentReady() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** The brush's size from the slider (1 to 100) on the brush layer, and on its preview circle. */
    public static void applyBrushSize(AdjustBrushEditActivity activity) {
        ((DrawingView) activity.binding.toolbar).getDrawingContext().brushConfig.value = Math.min(1f, activity.brushSize / 100f);
        ((CustomDrawingView) activity.binding.topBar).paint.setStrokeWidth(activity.brushSize);
    }

    /** Shows a picture on the drawing view (kept until the layout gave the drawing view its size). */
    public static void displayBitmap(AdjustBrushEditActivity activity, Bitmap bitmap) {
        DrawingView drawingView = (DrawingView) activity.binding.toolbar;
        if (drawingView.getWidth() == 0) {
            activity.mediaDetailDeleteGuideShowed = bitmap;
            return;
        }
        activity.mediaDetailDeleteGuideShowed = null;
        drawingView.getDrawingContext().setBitmap(app.gallery.task.ImageUtils.scaleBitmap(bitmap, activity.showBitmapSize.getFirst(), activity.showBitmapSize.getSecond()));
        drawingView.requestLayout();
        drawingView.invalidate();
    }
}
