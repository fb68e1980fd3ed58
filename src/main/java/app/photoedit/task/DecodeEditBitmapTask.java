/*
 * Decodes the picture at the activity's editedImagePath and makes a mutable ARGB_8888 copy of it.
 * The copy is downscaled with ImageUtils.downscaleWithRenderScript, and ShowEditedBitmapTask is
 * launched on GalleryUtils.mediaScope to show the result. Each failure launches a different task
 * on that scope instead: ShowCorruptedImageTask for a null decode, ShowOutOfMemoryToastTask for an
 * OutOfMemoryError and ShowCorruptedImageToastTask for any other Exception. The activity is the
 * only state the task holds; it is read for the path and passed on to whichever follow-up task
 * runs.
 */
package app.photoedit.task;

import android.graphics.Bitmap;

import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeEditBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoEditActivity activity;

    public DecodeEditBitmapTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = photoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeEditBitmapTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other tasks in this package, invoke returns invokeSuspend's result directly;
        // the body has no suspension point, so that result is always Unit.
        return ((DecodeEditBitmapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        PhotoEditActivity photoEditActivity = activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any decoding starts.
        ResultKt.throwOnFailure(obj);
        try {
            // A null first decode (the working copy is no picture) reports a corrupted image, as a
            // null second decode does.
            if (ImageUtils.decodeSafeBitmap(photoEditActivity.editedImagePath) == null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageTask(photoEditActivity, null));
            } else {
                // The bitmap from the null check above is not kept, so the file is decoded a
                // second time here.
                Bitmap decodeSafeBitmap = ImageUtils.decodeSafeBitmap(photoEditActivity.editedImagePath);
                if (decodeSafeBitmap == null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageTask(photoEditActivity, null));
                } else {
                    // copy(..., true) gives a mutable ARGB_8888 bitmap; copy can return null,
                    // which the next line guards before downscaling.
                    Bitmap copy = decodeSafeBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap downscaleWithRenderScript = copy != null ? ImageUtils.downscaleWithRenderScript(copy, photoEditActivity, photoEditActivity.editedImagePath) : null;
                    // A null copy or a null downscale result throws NullPointerException here. The
                    // Exception catch below then launches the corrupted-image toast rather than
                    // the corrupted-image task.
                    Intrinsics.checkNotNull(downscaleWithRenderScript);
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowEditedBitmapTask(photoEditActivity, downscaleWithRenderScript, null));
                }
            }
        } catch (OutOfMemoryError e) {
            // Only the message is printed; the user sees the out-of-memory case through its own
            // toast task.
            System.out.println(e.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryToastTask(photoEditActivity, null));
        } catch (Exception e2) {
            System.out.println(e2.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToastTask(photoEditActivity, null));
        }
        return unit;
    }
}
