/*
 * Coroutine body that reads the auto-delete preference and asks the activity's view model to
 * reload media files, handing it an AlbumDeleteAction built from that flag and the activity.
 * invoke creates a fresh instance bound to the given continuation and runs its body directly,
 * which finishes in that one call because the body never suspends.
 */
package app.recycle.bin;

import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity;

import app.callbacks3.AlbumDeleteAction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.prefs2.BooleanPreference;
import kotlinx.coroutines.CoroutineScope;

public final class AutoDeleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecycleActivity activity;

    public AutoDeleteCoroutine(RecycleActivity recycleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = recycleActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AutoDeleteCoroutine autoDeleteCoroutine = (AutoDeleteCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        autoDeleteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoDeleteCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        RecycleActivity recycleActivity = this.activity;
        BooleanPreference isAutoDelete = recycleActivity.getPreferenceStore().isAutoDelete();
        // A missing preference object counts as auto-delete off.
        boolean autoDelete = isAutoDelete != null ? isAutoDelete.getBoolean(false) : false;
        recycleActivity.getViewModel().loadMediaFiles(recycleActivity, new AlbumDeleteAction(autoDelete, recycleActivity, 8));
        return Unit.INSTANCE;
    }
}
