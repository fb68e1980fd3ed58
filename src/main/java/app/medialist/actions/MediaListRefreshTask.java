/*
 * Asks the activity to reload its media when launched as a coroutine, but only if GalleryUtils
 * still reports the activity as alive.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.gallery.task.GalleryUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that refreshes the media list while the activity is still alive.
 */
public final class MediaListRefreshTask extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final MediaListActivity activity;

    public MediaListRefreshTask(MediaListActivity activity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same activity.
        return new MediaListRefreshTask(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with Unit.
        return ((MediaListRefreshTask) create(
                (CoroutineScope) scope, (Continuation) continuation
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        MediaListActivity activity = this.activity;

        // The coroutine may run after the activity has gone; this check skips refreshMedia in that
        // case.
        if (GalleryUtils.isActivityAlive(activity)) {
            int flag = MediaListActivity.mediaListFlag;
            activity.refreshMedia();
        }

        return Unit.INSTANCE;
    }
}
