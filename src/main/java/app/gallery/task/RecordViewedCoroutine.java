/*
 * Coroutine body that broadcasts a GalleryHolder wrapping the model on the default EventBus, then
 * runs a no-argument callback. create copies the model and callback into a fresh instance per
 * continuation, and invoke runs that instance's body straight away. A failed resume result is
 * rethrown before anything is posted.
 */
package app.gallery.task;

import com.selvenor.model.GalleryModel;

import app.concurrent.EventBus;
import app.gallery.event.GalleryHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that posts an event carrying the GalleryModel, then invokes a callback.
 */
public final class RecordViewedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel model;
    public final Function0 callback;

    public RecordViewedCoroutine(GalleryModel model, Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        GalleryModel model = this.model;
        Function0 function0 = this.callback;
        return new RecordViewedCoroutine(model, function0, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        RecordViewedCoroutine self = (RecordViewedCoroutine) create((CoroutineScope) p1, (Continuation<? super Unit>) p2);
        Unit result = Unit.INSTANCE;
        self.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Posting comes first, so if post throws, the callback is never invoked.
        EventBus.getDefault().post(new GalleryHolder(model));
        callback.invoke();
        return Unit.INSTANCE;
    }
}
