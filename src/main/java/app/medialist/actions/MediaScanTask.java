/*
 * Scans the activity's vaultPath when launched as a coroutine; the work is one call that does not
 * suspend.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.gallery.util.MediaUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that scans the activity's vault folder.
 */
public final class MediaScanTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final MediaListActivity activity;

    public MediaScanTask(MediaListActivity activity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return new MediaScanTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit.
        return ((MediaScanTask) create(
                (CoroutineScope) scope, (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        MediaListActivity activity = this.activity;
        // vaultPath is read when the task runs, not when it is built.
        MediaUtilsKt.scanVaultFolder(activity, activity.vaultPath);

        return Unit.INSTANCE;
    }
}
