/*
 * Loads the activity's image file into a bitmap inside a coroutine, corrects its orientation from
 * EXIF data and hands the result to the UI thread. A loading-indicator task is launched on the
 * shared media scope before decoding starts. If no bitmap comes back, a corrupted-image toast task
 * is launched on that scope instead. Thrown exceptions and out-of-memory errors go to the
 * activity's progress update with a matching message. The bitmap travels in an ObjectRef, so the
 * posted runnable reads the final, rotated value.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.task.DispatchRunnable;

public final class BlurBgImageLoader extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final BlurBgActivity activity;

    public BlurBgImageLoader(
            BlurBgActivity blurBgActivity, Continuation continuation) {
        super(2, continuation);
        activity = blurBgActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurBgImageLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resume value. The scope argument is cast but not otherwise used, since
        // create ignores it.
        return ((BlurBgImageLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope mediaContext = GalleryUtils.mediaScope;
        final BlurBgActivity activity = this.activity;
        // Launched rather than run inline, so the loading task is only scheduled on the media
        // scope and this decode goes on without waiting for it.
        BuildersKt.launch(mediaContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoadingContinuation(activity, null));
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            final ObjectRef holder = new ObjectRef();
            Bitmap bitmap = BitmapFactory.decodeFile(activity.filePath, options);
            // The holder is filled straight after decoding and is overwritten with the rotated
            // bitmap, so the posted runnable sees the rotated version whenever rotation succeeds.
            holder.element = bitmap;
            if (bitmap != null) {
                bitmap = ImageUtils.rotateByExif(bitmap, activity.filePath);
                holder.element = bitmap;
            }
            // Null here means either decodeFile produced no bitmap or rotateByExif returned null.
            if (bitmap == null) {
                BuildersKt.launch(mediaContext, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorruptedImageToastContinuation(activity, null));
            } else {
                CropPanelHolder binding = activity.binding;
                
                if (binding != null) {
                    View view = binding.rotateButton;
                    if (view != null) {
                        // Posting to the view queues the hand-off on the UI thread. If binding or
                        // the button is null, nothing is posted and no toast is shown either.
                        view.post(
                                new DispatchRunnable(
                                        19, 
                                        holder,
                                        activity));
                    }
                }
            }
        } catch (Exception exception) {
            String message = exception.getMessage();
            System.out.println((Object) message);
            BlurBgActivity.updateProgress(activity, R.string.toast_corrupted_image);
        } catch (OutOfMemoryError outOfMemoryError) {
            String message = outOfMemoryError.getMessage();
            System.out.println((Object) message);
            BlurBgActivity.updateProgress(activity, R.string.outofmemory_msg);
        }
        return unit;
    }
}
