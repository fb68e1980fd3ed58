/*
 * Coroutine body that wraps a gallery model in a GalleryHolder event and posts it on the shared
 * EventBus, skipping a null model; it never suspends, so it finishes in one invokeSuspend call.
 */
package app.screenshot;

import com.selvenor.model.GalleryModel;

import app.concurrent.EventBus;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.event.GalleryHolder;

public final class ModelUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel model;

    public ModelUpdateTask(GalleryModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the model into a fresh instance bound to the given continuation, so each start
        // runs on its own object.
        return new ModelUpdateTask(this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ModelUpdateTask task = (ModelUpdateTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned in its place, which holds
        // since the body never suspends.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        GalleryModel model = this.model;
        if (model != null) {
            EventBus.getInstance().post(new GalleryHolder(model));
        }
        return Unit.INSTANCE;
    }
}
