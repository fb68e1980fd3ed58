/*
 * Coroutine body that clears the bitmap cache for the recycle activity and then reloads its media
 * files through the view model, with RecycleBinCallbacks.INSTANCE as the callback. invoke builds a
 * new instance through create and runs invokeSuspend at once with Unit. The reload is issued only
 * after clearCache has returned.
 */
package app.recycle.bin;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import app.coroutine.TaskContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.media.tasks.BitmapUtilsKt;
import app.scope.TaskScope;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleActivity activity;

    public ClearCacheCoroutine(RecycleActivity recycleActivity, TaskContinuation continuation) {
        super(2, continuation);
        this.activity = recycleActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a TaskScope and the second a TaskContinuation, or the casts
        // throw.
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((TaskScope) obj, (TaskContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the continuation is kept; the scope argument is not used when building the new
        // instance.
        return new ClearCacheCoroutine(this.activity, (TaskContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecycleActivity recycleActivity = this.activity;
        // The activity is passed twice, for both parameters clearCache takes.
        BitmapUtilsKt.clearCache(recycleActivity, recycleActivity);
        RecycleActivity recycleActivity2 = this.activity;
        recycleActivity2.getViewModel().loadMediaFiles(this.activity, RecycleBinCallbacks.INSTANCE);
        return Unit.INSTANCE;
    }
}
