/*
 * Loads the image at the activity's imagePath as a coroutine body and hands it to the UI, sending
 * each kind of failure to its own follow-up coroutine. Before decoding, it launches
 * ShowOverlaySuspend in GalleryUtils.mediaScope, which runs on its own without holding up the
 * decode. A decoded bitmap goes through ImageUtils.rotateByExif and is then posted to the
 * deleteImage view. A null result launches CorruptedImageToast, an OutOfMemoryError launches
 * OutOfMemoryFinish, and any other Exception launches ShowCorruptedImageToast.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.lambda.BitmapHolder;
import app.topic.ui.ModelPostRunnable;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.binding.MainLayoutBinding;

import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;

public final class LoadEditedImageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public LoadEditedImageTask(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadEditedImageTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadEditedImageTask loadEditedImageTask = (LoadEditedImageTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadEditedImageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOverlaySuspend(this.activity, null));
        // The bitmap lives in a holder rather than a local so the OutOfMemoryError handler can
        // still reach and recycle whatever was assigned before the failure.
        BitmapHolder bitmapHolder = new BitmapHolder();
        try {
            bitmapHolder.bitmap = BitmapFactory.decodeFile(this.activity.imagePath, new BitmapFactory.Options());
            Bitmap bitmap = (Bitmap) bitmapHolder.bitmap;
            if (bitmap != null) {
                RemoveAIEditActivity removeAIEditActivity = this.activity;
                bitmapHolder.bitmap = ImageUtils.rotateByExif(bitmap, removeAIEditActivity.imagePath);
            }
            // Null here means either decoding gave no bitmap, for example for an unreadable file,
            // or the rotation returned null. Both cases end in the corrupted-image path and return
            // early.
            if (bitmapHolder.bitmap == null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorruptedImageToast(this.activity, null));
                return Unit.INSTANCE;
            }
            MainLayoutBinding mainLayoutBinding = this.activity.binding;
            // The exception thrown for an unset binding is itself an Exception, so the catch below
            // takes it and it ends in ShowCorruptedImageToast rather than escaping.
            if (mainLayoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Posting to the view queues ModelPostRunnable on the UI thread, so the view is
            // touched there instead of inside this coroutine.
            mainLayoutBinding.deleteImage.post(new ModelPostRunnable(4, bitmapHolder, this.activity));
        } catch (OutOfMemoryError e) {
            System.out.println((Object) e.getMessage());
            Bitmap bitmap = (Bitmap) bitmapHolder.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                ((Bitmap) bitmapHolder.bitmap).recycle();
            }
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OutOfMemoryFinish(this.activity, null));
        } catch (Exception e2) {
            System.out.println((Object) e2.getMessage());
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToast(this.activity, null));
        }
        return Unit.INSTANCE;
    }
}
