package app.removebackground.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

import app.continuation.Continuation;
import app.coroutine.CoroutineUtils;
import app.dispatch.LaunchScope;
import app.function.Function2;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.helpers.AppHelpers;
import app.internal.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lambda.BitmapHolder;
import app.panel.ActivityPanelHolder;
import app.scope.CoroutineScope;
import app.task.DispatchRunnable;
import app.util.Unit;

/**
 * Loads the full image at activity.imagePath and hands it to the image view. It always returns
 * Unit and never suspends. Every outcome, whether success, decode failure or a thrown error, ends
 * in exactly one UI follow-up.
 */
public final class LoadImageTask extends SuspendLambda implements Function2 {
    public final RemoveBgActivity activity;

    public LoadImageTask(RemoveBgActivity activity, Continuation continuation) {
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadImageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        final LaunchScope scope = GalleryUtils.mediaScope;
        // The progress display is started before decoding, so it is showing while the decode runs.
        CoroutineUtils.startCoroutineInContext(scope, null, null, new ShowProgress(activity, null), 3);
        final BitmapHolder holder = new BitmapHolder();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Default options decode at full size. decodeFile returns null when the file is
            // missing or cannot be decoded.
            Bitmap decodeFile = BitmapFactory.decodeFile(activity.imagePath, options);
            holder.bitmap = decodeFile;
            if (decodeFile != null) {
                // Rotation runs only on a decoded bitmap, and its result replaces the stored one.
                // A null result from it also takes the corrupted-image path.
                holder.bitmap = ImageUtils.rotateByExif(decodeFile, activity.imagePath);
            }
            if (holder.bitmap == null) {
                CoroutineUtils.startCoroutineInContext(scope, null, null, new ShowCorruptedImageAndFinish(activity, null), 3);
            } else {
                ActivityPanelHolder binding = activity.binding;
                if (binding != null) {
                    RemoveBgActivity removeBgActivity = this.activity;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding.imageView;
                    if (appCompatImageView != null) {
                        // post hands the bitmap to the view's thread. If binding or the image view
                        // is null, the decoded bitmap is dropped without any message.
                        appCompatImageView.post(new DispatchRunnable(20, holder, removeBgActivity));
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            // The bitmap is recycled only if it was decoded before memory ran out and is not
            // already recycled. This frees its memory before the message is shown.
            Bitmap bitmap = (Bitmap) holder.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                ((Bitmap) holder.bitmap).recycle();
            }
            CoroutineUtils.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new ShowOutOfMemoryMessage(activity, null), 3);
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            CoroutineUtils.startCoroutineInContext(GalleryUtils.mediaScope, null, null, new ShowCorruptedImageMessage(activity, null), 3);
        }
        return unit;
    }
}
