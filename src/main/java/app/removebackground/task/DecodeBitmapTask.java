/*
 * Coroutine body that, when the activity's view binding exists, decodes a scaled bitmap from the
 * activity's image path into resultBitmap and launches ShowPreviewTask on the media scope to show
 * it. After that check it launches LoadImageTask on the I/O scope to load the full image. All
 * state is shared through fields of the RemoveBgActivity it holds, and the body runs to the end
 * without suspending.
 */
package app.removebackground.task;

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
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;

public final class DecodeBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBgActivity activity;

    public DecodeBitmapTask(RemoveBgActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to the same activity, so no state
        // carries over between runs.
        return new DecodeBitmapTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DecodeBitmapTask task = (DecodeBitmapTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The preview path needs the binding, because ShowPreviewTask reaches the image view
        // through it.
        if (activity.binding != null) {
            // resultBitmap is assigned before ShowPreviewTask is launched, so that task reads the
            // new bitmap.
            activity.resultBitmap = ImageUtils.decodeScaledBitmap(activity, activity.imagePath);
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowPreviewTask(activity, null));
        }
        // This sits outside the binding check, so the full-size load starts even when no preview
        // was set up.
        BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageTask(activity, null));
        return Unit.INSTANCE;
    }
}
