/*
 * Coroutine body that calls the activity's refreshMap once. It has no suspension point, and after
 * rethrowing any failed result it ends by returning Unit. It behaves the same as RefreshMapTask.
 */
package app.map.callbacks;

import com.syvitec.gallery.photoeditor.photo.album.presentation.map.view.activity.MapActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshMapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapActivity activity;

    public RefreshMapSuspend(MapActivity mapActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mapActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the new instance only keeps the activity and is bound to
        // the given continuation.
        return new RefreshMapSuspend(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds its own instance through create, so repeated launches never share
        // continuation state.
        return ((RefreshMapSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = MapActivity.mapFlag;
        // refreshMap runs on whichever dispatcher the launching scope uses, since this body does
        // not switch context.
        this.activity.refreshMap();
        return Unit.INSTANCE;
    }
}
