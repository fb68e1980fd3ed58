/*
 * Coroutine body that loads a bitmap into the MagicEraserActivity drawing view and then returns
 * the screen from loading to its editable state. The bitmap is resized to the activity's
 * loadBitmapSize when its dimensions differ. It then becomes the drawing context's image and the
 * context is reset. Then loading is turned off, the loading overlay is hidden, two other views are
 * shown and the slider is enabled. Each view step is skipped on its own when the activity's
 * binding is null.
 */
package app.eraser.task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.magic_eraser.view.activity.MagicEraserActivity;
import com.google.android.material.slider.Slider;

import app.crop.binding.AlbumGridItemBinding;
import app.gallery.task.ImageUtils;

public final class RestoreEditorViewsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MagicEraserActivity this$0;
    /**
     * Bitmap to display; it is replaced locally by a scaled copy when rescaling applies.
     */
    public final Bitmap $bitmap;

    public RestoreEditorViewsLambda(MagicEraserActivity magicEraserActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = magicEraserActivity;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreEditorViewsLambda(this.this$0, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return ((RestoreEditorViewsLambda) create((CoroutineScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Pair size;
        View rootView;
        Slider slider = null;

        ResultKt.throwOnFailure(obj);
        AlbumGridItemBinding albumgriditembinding = this.this$0.binding;
        // With no binding the drawing step is skipped, but the loading state is still cleared
        // below.
        if (albumgriditembinding != null) {
            Bitmap bitmap = this.$bitmap;
            int width = bitmap.getWidth();
            size = this.this$0.loadBitmapSize;
            // loadBitmapSize must be set before this runs; a null value throws the lateinit-style
            // uninitialized-property error.
            if (size == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                throw null;
            }
            // The bitmap is rescaled only when both its width and height differ from the loaded size
            if (width != ((Number) size.getFirst()).intValue()) {
                int height = bitmap.getHeight();
                size = this.this$0.loadBitmapSize;
                if (size == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                    throw null;
                }
                if (height != ((Number) size.getSecond()).intValue()) {
                    size = this.this$0.loadBitmapSize;
                    if (size == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                        throw null;
                    }
                    int targetWidth = ((Number) size.getFirst()).intValue();
                    size = this.this$0.loadBitmapSize;
                    if (size == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadBitmapSize");
                        throw null;
                    }
                    // With loadBitmapSize 1080x1920, a 540x960 bitmap is scaled to 1080x1920; a
                    // 1080x960 bitmap is passed through unscaled because its width already
                    // matches.
                    bitmap = ImageUtils.scaleBitmap(bitmap, targetWidth, ((Number) size.getSecond()).intValue());
                }
            }
            DrawingView drawingView = (DrawingView) albumgriditembinding.thumbTitle;
            // The bitmap is set before reset, so the reset applies to the drawing context holding
            // the new image.
            drawingView.getDrawingContext().setBitmap(bitmap);
            drawingView.getDrawingContext().reset();
        }
        this.this$0.setLoading(false);
        AlbumGridItemBinding albumgriditembinding2 = this.this$0.binding;
        if (albumgriditembinding2 != null) {
            rootView = (FrameLayout) albumgriditembinding2.loadingOverlay;
        } else {
            rootView = null;
        }
        if (rootView != null) {
            // 8 is View.GONE, hiding the overlay and freeing its layout space.
            rootView.setVisibility(8);
        }
        AlbumGridItemBinding albumgriditembinding3 = this.this$0.binding;
        View appCompatImageView;
        if (albumgriditembinding3 != null) {
            appCompatImageView = (AppCompatImageView) albumgriditembinding3.openTitle;
        } else {
            appCompatImageView = null;
        }
        if (appCompatImageView != null) {
            // 0 is View.VISIBLE.
            appCompatImageView.setVisibility(0);
        }
        AlbumGridItemBinding albumgriditembinding4 = this.this$0.binding;
        View progressView;
        if (albumgriditembinding4 != null) {
            progressView = albumgriditembinding4.loadingProgressBar;
        } else {
            progressView = null;
        }
        if (progressView != null) {
            progressView.setVisibility(0);
        }
        AlbumGridItemBinding albumgriditembinding5 = this.this$0.binding;
        if (albumgriditembinding5 != null) {
            slider = (Slider) albumgriditembinding5.thumbnail;
        }
        if (slider != null) {
            // Re-enables the slider so the user can adjust it once loading has finished.
            slider.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
