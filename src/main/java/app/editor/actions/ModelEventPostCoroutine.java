/*
 * Coroutine body that posts a GalleryCarrier wrapping one GalleryModel to the EventBus singleton,
 * with no suspension point. create copies the model into a fresh instance for each start, and
 * invoke builds that instance and runs its body at once.
 */
package app.editor.actions;

import app.concurrent.EventBus;
import app.gallery.event.GalleryCarrier;
import com.selvenor.model.GalleryModel;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ModelEventPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryModel model;

    public ModelEventPostCoroutine(GalleryModel galleryModel, Continuation continuation) {
        super(2, continuation);
        this.model = galleryModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModelEventPostCoroutine(this.model, continuation);
    }

    @Override
// kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body runs synchronously and the result is always
        // Unit.
        ModelEventPostCoroutine modelEventPostCoroutine = (ModelEventPostCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        modelEventPostCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in is rethrown before posting, so no event is sent in that case.
        ResultKt.throwOnFailure(obj);
        EventBus.getInstance().post(new GalleryCarrier(this.model));
        return Unit.INSTANCE;
    }
}
