/*
 * Decodes a scaled bitmap from the activity's image path into activity.bitmap. It then queues a
 * ShowBlurPreview coroutine on GalleryUtils.mediaScope and calls BlurEditActivity.startBlurJob.
 * The body has no suspension point, so it runs once from start to end. create builds a fresh
 * instance bound to the same activity, invoke starts it, and invokeSuspend does the work.
 */
package app.editor.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyBlurCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ApplyBlurCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance. The scope argument is not kept because the body only
        // needs the captured activity.
        return new ApplyBlurCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the raw Function2 arguments to a scope and a continuation, then runs a fresh copy
        // with Unit as the starting result.
        return ((ApplyBlurCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if the result passed in is a failure. invoke always passes Unit, so on
        // that path this does nothing.
        ResultKt.throwOnFailure(obj);
        BlurEditActivity activity = this.activity;
        // The bitmap is assigned before the launch, so the preview coroutine reads the newly
        // decoded value whenever it runs.
        activity.bitmap = ImageUtils.decodeScaledBitmap(activity, activity.imagePath);
        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowBlurPreview(activity, null));

        // The preview is launched, not awaited, so the blur job starts without waiting for it.
        BlurEditActivity.startBlurJob(activity);
        return Unit.INSTANCE;
    }
}
