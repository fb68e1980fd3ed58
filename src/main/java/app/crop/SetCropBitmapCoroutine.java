/*
 * Puts a decoded bitmap into the crop screen's CropImageView, found in the activity's
 * viewState.tertiary, and marks the image as loaded. LoadBitmapCoroutine launches it on
 * GalleryUtils.mediaScope. create rebinds the same activity and bitmap to a new continuation, and
 * the body runs without suspending.
 */
package app.crop;

import android.graphics.Bitmap;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.custom.crop.CropImageView;

import app.animation.ViewState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetCropBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropActivity activity;

    /**
     * May be null when LoadBitmapCoroutine's copy step failed, and it is passed to setImageBitmap
     * unchanged.
     */
    public final Bitmap bitmap;

    public SetCropBitmapCoroutine(CropActivity cropActivity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = cropActivity;
        this.bitmap = bitmap;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetCropBitmapCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((SetCropBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CropActivity cropActivity = this.activity;
        ViewState viewState = cropActivity.viewState;
        if (viewState != null) {
            CropImageView cropImageView = (CropImageView) viewState.tertiary;
            if (cropImageView != null) {
                // The old image is cleared before the new one is set. Both steps are skipped if
                // viewState or the view is null.
                cropImageView.clearImage();
            }
        }
        ViewState viewState2 = cropActivity.viewState;
        if (viewState2 != null) {
            CropImageView cropImageView2 = (CropImageView) viewState2.tertiary;
            if (cropImageView2 != null) {
                cropImageView2.setImageBitmap(this.bitmap);
            }
        }
        // Set unconditionally, even when no view was found or the bitmap is null.
        cropActivity.imageLoaded = true;
        return Unit.INSTANCE;
    }
}
