/*
 * Loads the image at activity.imagePath for the blur editor and hands the result to the UI. It
 * first queues ShowPreviewCoroutine on mediaScope to show the ruler frame. It then decodes the
 * file and passes a non-null bitmap through ImageUtils.resizeAndRotate. Finally it posts a
 * ModelPostRunnable that carries the BitmapHolder to the rightArrow view. A null result launches
 * CorruptedImageCoroutine instead, while an exception or an OutOfMemoryError calls
 * BlurEditActivity.runProgress with a matching message resource.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import app.binding3.RulerViews;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.lambda.BitmapHolder;
import app.topic.ui.ModelPostRunnable;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DecodeImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public DecodeImageCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecodeImageCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = GalleryUtils.mediaScope;
        BlurEditActivity activity = this.activity;
        // Queued before decoding starts, so showing the frame does not wait for the decode.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowPreviewCoroutine(activity, null));

        try {
            // These are default options with no sample size set, so the file is decoded at its
            // stored size.
            BitmapFactory.Options options = new BitmapFactory.Options();
            BitmapHolder bitmapHolder = new BitmapHolder();
            Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath, options);
            // The raw decode is stored first. If it is null, the holder stays null,
            // resizeAndRotate is skipped, and the check below catches it.
            bitmapHolder.bitmap = bitmap;
            if (bitmap != null) {
                bitmapHolder.bitmap = ImageUtils.resizeAndRotate(bitmap, activity.imagePath);
            }
            // This covers both a file that BitmapFactory cannot decode and resizeAndRotate
            // returning null.
            if (bitmapHolder.bitmap == null) {
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CorruptedImageCoroutine(activity, null));
                return unit;
            }

            RulerViews rulerViews = activity.binding;
            View view = rulerViews != null ? rulerViews.rightArrow : null;
            if (view != null) {
                // View.post runs the handoff on the UI thread. If binding or rightArrow is null,
                // nothing is posted.
                view.post(new ModelPostRunnable(2, bitmapHolder, activity));
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            System.out.println(msg);
            // Exceptions thrown while decoding or resizing end here with the corrupted-image
            // message, not through CorruptedImageCoroutine.
            BlurEditActivity.runProgress(activity, R.string.toast_corrupted_image);
        } catch (OutOfMemoryError e) {
            String msg = e.getMessage();
            System.out.println(msg);
            BlurEditActivity.runProgress(activity, R.string.outofmemory_msg);
        }
        return unit;
    }
}
