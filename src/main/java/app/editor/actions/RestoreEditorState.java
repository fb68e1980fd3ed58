/*
 * Coroutine body that restores the editor once a bitmap is ready. It fits the captured bitmap to
 * the activity's loaded size, installs it in the drawing view's context and resets that context.
 * It then clears loading and returns the screen to its editing layout. Sizing and installing
 * happen only when the binding exists, but every run that gets past throwOnFailure clears loading
 * and updates the views. loadBitmapSize must be set before this runs; otherwise, with a binding
 * present, an UninitializedPropertyAccessException is thrown.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.MainLayoutBinding;
import app.gallery.task.ImageUtils;
import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.google.android.material.slider.Slider;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreEditorState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;
    public final Bitmap bitmap;

    public RestoreEditorState(AdjustBrushEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RestoreEditorState(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RestoreEditorState lambda = (RestoreEditorState) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * The binding is read from the activity again before each view is touched. A null binding at
     * any point skips only that view.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdjustBrushEditActivity activity = this.activity;
        MainLayoutBinding mainLayoutBinding = activity.binding;
        Slider slider = null;
        if (mainLayoutBinding != null) {
            Bitmap scaledBitmap = this.bitmap;
            // With loadBitmapSize 1080x1920, a 540x960 bitmap is scaled to 1080x1920, and so is a
            // 1080x960 bitmap.
            int width = scaledBitmap.getWidth();
            // loadBitmapSize is a Pair holding width first and height second. Each read of it is
            // checked again and throws if the field was never set.
            Pair bitmapSize = activity.loadBitmapSize;
            if (bitmapSize == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                throw null;
            }
            // rescaled when either width or height differs from the loaded size
            if (width != ((Number) bitmapSize.getFirst()).intValue() || scaledBitmap.getHeight() != ((Number) bitmapSize.getSecond()).intValue()) {
                int height = scaledBitmap.getHeight();
                bitmapSize = activity.loadBitmapSize;
                if (bitmapSize == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                    throw null;
                }
                // Repeats the outer width and height test against a fresh read of the field.
                // Unless the field changes in between, the inner branch is taken whenever the
                // outer one is.
                if (height != ((Number) bitmapSize.getSecond()).intValue() || width != ((Number) bitmapSize.getFirst()).intValue()) {
                    bitmapSize = activity.loadBitmapSize;
                    if (bitmapSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                        throw null;
                    }
                    // Target width and height come from separate reads of the field, and
                    // scaleBitmap's result replaces scaledBitmap. A bitmap whose size already
                    // matches is passed on unchanged.
                    int targetWidth = ((Number) bitmapSize.getFirst()).intValue();
                    bitmapSize = activity.loadBitmapSize;
                    if (bitmapSize == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                        throw null;
                    }
                    scaledBitmap = ImageUtils.scaleBitmap(scaledBitmap, targetWidth, ((Number) bitmapSize.getSecond()).intValue());
                }
            }
            // The drawing view sits in the binding's toolbar slot. reset is called only after
            // setBitmap, so it acts on the context that already holds the restored bitmap.
            View drawingView = mainLayoutBinding.toolbar;
            ((DrawingView) drawingView).getDrawingContext().setBitmap(scaledBitmap);
            ((DrawingView) drawingView).getDrawingContext().reset();
        }
        // Loading is cleared even when the binding is null, so a null binding cannot leave the
        // busy state on.
        activity.setLoading(false);
        MainLayoutBinding mainLayoutBinding2 = activity.binding;
        View view;
        if (mainLayoutBinding2 != null) {
            view = (FrameLayout) mainLayoutBinding2.secondPanel;
        } else {
            view = null;
        }
        // 8 is View.GONE, and the delete button and footer below are set to 0, View.VISIBLE,
        // returning the screen from the panel view to its editing controls.
        if (view != null) {
            view.setVisibility(8);
        }
        MainLayoutBinding mainLayoutBinding3 = activity.binding;
        View deleteImage = mainLayoutBinding3 != null ? mainLayoutBinding3.deleteImage : null;
        if (deleteImage != null) {
            deleteImage.setVisibility(0);
        }
        MainLayoutBinding mainLayoutBinding4 = activity.binding;
        View footerView = mainLayoutBinding4 != null ? mainLayoutBinding4.footerView : null;
        if (footerView != null) {
            footerView.setVisibility(0);
        }
        MainLayoutBinding mainLayoutBinding5 = activity.binding;
        if (mainLayoutBinding5 != null) {
            slider = (Slider) mainLayoutBinding5.overlayView;
        }
        // The slider in the binding's overlay slot is re-enabled last, after the bitmap and layout
        // have been restored.
        if (slider != null) {
            slider.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
