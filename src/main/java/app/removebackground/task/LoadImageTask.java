/*
 * Coroutine body that loads the full image for the background-removal screen. It first launches a
 * progress task on the media scope. It then decodes the file at the activity's image path and
 * passes the result through ImageUtils.rotateByExif. Finally it posts a DispatchRunnable to the
 * image view. A null result launches the corrupted-image-and-finish task. An OutOfMemoryError
 * recycles any bitmap already decoded and launches the out-of-memory message. Any other exception
 * launches the corrupted-image message.
 */
package app.removebackground.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.widget.AppCompatImageView;

import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;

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
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import kotlin.jvm.internal.Ref;
import app.panel.ActivityPanelHolder;
import app.task.DispatchRunnable;

public final class LoadImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public LoadImageTask(RemoveBgActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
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
        ResultKt.throwOnFailure(obj);
        final CoroutineScope scope = GalleryUtils.mediaScope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowProgress(activity, null));
        // The holder is declared before the try, so the OutOfMemoryError handler can still reach
        // and recycle a bitmap decoded before the failure. The posted runnable also receives this
        // holder.
        final Ref.ObjectRef holder = new Ref.ObjectRef();
        try {
            // Default options decode the file at its full size, with no subsampling.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap decodeFile = BitmapFactory.decodeFile(activity.imagePath, options);
            holder.element = decodeFile;
            if (decodeFile != null) {
                // Rotation replaces the holder's bitmap only when decoding succeeded. A null
                // decode skips rotation and falls through to the corrupted-image branch below.
                holder.element = ImageUtils.rotateByExif(decodeFile, activity.imagePath);
            }
            if (holder.element == null) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageAndFinish(activity, null));
            } else {
                ActivityPanelHolder binding = activity.binding;
                if (binding != null) {
                    RemoveBgActivity removeBgActivity = this.activity;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) binding.imageView;
                    if (appCompatImageView != null) {
                        // Posting queues the work on the view's UI thread. The runnable gets the
                        // holder rather than the bitmap. When the binding or the view is null, the
                        // decoded bitmap is not handed on.
                        appCompatImageView.post(new DispatchRunnable(20, holder, removeBgActivity));
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            // element may still be null if the error came from the decode itself, hence the null
            // check before recycling.
            Bitmap bitmap = (Bitmap) holder.element;
            if (bitmap != null && !bitmap.isRecycled()) {
                ((Bitmap) holder.element).recycle();
            }
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryMessage(activity, null));
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            // Exceptions other than OutOfMemoryError leave the bitmap as it is and only report the
            // image as corrupted.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageMessage(activity, null));
        }
        return unit;
    }
}
