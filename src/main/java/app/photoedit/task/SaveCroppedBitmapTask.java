/*
 * Runs as a coroutine body that takes the cropped bitmap from the crop view, shows it with a fade,
 * and saves it as a PNG at the activity's edited image path. When a bitmap exists it launches
 * FadeInImageTransitionTask, writes the file, sets showExitConfirm and launches
 * ApplyBitmapWithDimensionTask, all in GalleryUtils.mediaScope. With no view holder, crop view or
 * bitmap it launches HideEditorControlsTask instead. Unlike ApplyAdjustmentsTask, nothing is
 * caught for recovery: every throwable is passed on to the coroutine.
 */
package app.photoedit.task;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.selvenor.custom.crop.CropImageView;
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity;

import java.io.FileOutputStream;

import app.panel.ActivityPanelHolder;
import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveCroppedBitmapTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public SaveCroppedBitmapTask(PhotoEditActivity photoEditActivity, Continuation continuation) {
        super(2, continuation);
        activity = photoEditActivity;
    }
    public final PhotoEditActivity activity;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveCroppedBitmapTask(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveCroppedBitmapTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            Bitmap bitmap;
            CropImageView cropImageView;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            ActivityPanelHolder activityPanelHolder = activity.viewHolder;
            // A missing holder or crop view is treated the same as an empty crop result.
            if (activityPanelHolder == null || (cropImageView = (CropImageView) activityPanelHolder.cropView) == null) {
                bitmap = null;
            } else {
                bitmap = cropImageView.getCroppedBitmap(activity);
            }
            if (bitmap != null) {
                // Colour 0 is fully transparent, so the transition fades the cropped image in from
                // nothing.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                Resources resources = activity.getResources();
                TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{colorDrawable, new BitmapDrawable(resources, bitmap)});
                // The fade task is launched before the file write begins.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FadeInImageTransitionTask(activity, transitionDrawable, null));
                FileOutputStream fileOutputStream = new FileOutputStream(activity.editedImagePath);
                try {
                    Bitmap bitmap2 = bitmap;
                    // Writes lossless PNG; the quality argument has no effect for this format.
                    bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    activity.showExitConfirm = true;
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyBitmapWithDimensionTask(activity, bitmap, null));
                } catch (Throwable th) {
                    // Closes the stream and then rethrows the original error, matching the
                    // behaviour of a Kotlin use block.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileOutputStream, th);
                    }
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } else {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideEditorControlsTask(activity, null));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Checked exceptions such as FileNotFoundException from the stream leave this method
            // unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
