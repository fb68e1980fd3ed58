/*
 * Loads the image at the activity's galleryModel path for cropping. It decodes the file with
 * ImageUtils.decodeSafeBitmap, copies it to a mutable ARGB_8888 bitmap, downscales it with
 * ImageUtils.downscaleWithRenderScript, and launches SetCropBitmapCoroutine on
 * GalleryUtils.mediaScope with the result. Both the early return and the normal end launch
 * HideLoadingCoroutine, and a null second decode also launches CorruptedImageToastCoroutine.
 */
package app.crop;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;

import com.brarelor.crop.view.CropActivity;
import com.selvenor.model.GalleryModel;

import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropActivity activity;

    public LoadBitmapCoroutine(CropActivity cropActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cropActivity;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadBitmapCoroutine(this.activity, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadBitmapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CropActivity cropActivity = this.activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            GalleryModel currentModel = cropActivity.galleryModel;
            // The file is decoded twice: this first result serves only as a null check and is then
            // dropped, and the second decode is the one used. If this first decode returns null,
            // nothing is set and no toast is shown; only the loading layout is hidden.
            if (ImageUtils.decodeSafeBitmap(currentModel != null ? currentModel.getFilePath() : null) != null) {
                GalleryModel galleryModel = cropActivity.galleryModel;
                Bitmap bitmapDecodeSafeBitmap = ImageUtils.decodeSafeBitmap(galleryModel != null ? galleryModel.getFilePath() : null);
                if (bitmapDecodeSafeBitmap == null) {
                    // This return skips the HideLoadingCoroutine launch at the end, so it is
                    // launched here as well.
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorruptedImageToastCoroutine(cropActivity, null));
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingCoroutine(cropActivity, null));
                    return unit;
                }
                // copy with true gives a mutable bitmap. If copy returns null,
                // SetCropBitmapCoroutine is still launched, with a null bitmap.
                Bitmap bitmapCopy = bitmapDecodeSafeBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap scaledBitmap;
                if (bitmapCopy != null) {
                    GalleryModel galleryModel2 = cropActivity.galleryModel;
                    String filePath;
                    if (galleryModel2 == null || (filePath = galleryModel2.getFilePath()) == null) {
                        // A missing model or path is replaced by an empty string before the
                        // downscale call.
                        filePath = "";
                    }
                    scaledBitmap = ImageUtils.downscaleWithRenderScript(bitmapCopy, cropActivity, filePath);
                } else {
                    scaledBitmap = null;
                }
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCropBitmapCoroutine(cropActivity, scaledBitmap, null));
            }
        } catch (OutOfMemoryError e2) {
            System.out.println(e2.getMessage());
        } catch (Exception e3) {
            System.out.println(e3.getMessage());
        }
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideLoadingCoroutine(cropActivity, null));
        return unit;
    }
}
