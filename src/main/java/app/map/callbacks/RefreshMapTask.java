/*
 * Coroutine body that rethrows any failed result and then calls the activity's refreshMap once,
 * returning Unit without suspending. It does the same as RefreshMapSuspend.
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

public final class RefreshMapTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapActivity activity;

    public RefreshMapTask(MapActivity mapActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mapActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies only the activity into a new instance tied to the supplied continuation; the
        // scope object is dropped.
        return new RefreshMapTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke goes through create first, so each call runs on a fresh instance with its own
        // continuation.
        return ((RefreshMapTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = MapActivity.mapFlag;
        // Nothing here changes threads, so refreshMap runs in the context of the scope that
        // launched this.
        this.activity.refreshMap();
        return Unit.INSTANCE;
    }
}
