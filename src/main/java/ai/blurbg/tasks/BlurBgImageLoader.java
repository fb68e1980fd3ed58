package ai.blurbg.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.crop.binding.CropPanelHolder;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import ai.jvm.ObjectRef;
import ai.coroutines.Continuation;
import ai.intrinsics.CoroutineSingletons;
import ai.suspend.SuspendLambda;
import ai.functions.Function2;
import ai.scope.CoroutineScope;
import ai.core.Unit;
import oOOO0O0O.oO00o00.R7N8DF4OVS;
import oOOO0O0O.o0OOOoO0.OooO0o;
import app.task.DispatchRunnable;
import oOOO0O0O.o0OOo000.BsUTWEAMAI;

/**
 * Coroutine body that decodes the image at activity.filePath, rotates it by its EXIF data and
 * hands it to the UI thread. Failures end in a toast message instead of an uncaught error.
 */
public final class BlurBgImageLoader extends SuspendLambda
        implements Function2 {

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
        return ((BlurBgImageLoader) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        OooO0o.throwOnFailure(obj);
        R7N8DF4OVS mediaContext = GalleryUtils.mediaScope;
        final BlurBgActivity activity = this.activity;
        BsUTWEAMAI.OooOOO0(
                mediaContext,
                null,
                null,
                new ShowLoadingContinuation(activity, null),
                3);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The posted runnable reads the bitmap through this holder. It is updated after
            // rotation so the runnable gets the rotated bitmap, not the raw decode.
            final ObjectRef holder = new ObjectRef();
            // decodeFile returns null for a missing or undecodable file. Default options decode at
            // full size.
            Bitmap bitmap = BitmapFactory.decodeFile(activity.filePath, options);
            holder.element = bitmap;
            if (bitmap != null) {
                bitmap = ImageUtils.rotateByExif(bitmap, activity.filePath);
                holder.element = bitmap;
            }
            // A null from either the decode or the EXIF rotation is reported as a corrupted image.
            if (bitmap == null) {
                BsUTWEAMAI.OooOOO0(mediaContext, null, null, new CorruptedImageToastContinuation(activity, null), 3);
            } else {
                CropPanelHolder binding = activity.binding;
                
                // With no binding or rotate button, nothing is posted and the loaded bitmap goes
                // unused.
                if (binding != null) {
                    View view = binding.rotateButton;
                    if (view != null) {
                        // view.post runs the runnable on the UI thread, where the views may be
                        // touched.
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
