/*
 * Runs as a coroutine body that closes the media list activity, but only while the activity is in
 * the hidden-image list mode. In any other mode the activity stays open. `create` and `invoke`
 * rebuild the body around the same activity, so every run checks the mode as it is at that moment.
 */
package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FinishHiddenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The activity whose mode is checked and which may be finished, fixed at construction.
     */
    public final MediaListActivity activity;

    public FinishHiddenCoroutine(MediaListActivity mediaListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each start, bound to the same activity and the new
        // continuation.
        return new FinishHiddenCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishHiddenCoroutine) create(
                (CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result holds a failure, rethrows it before the mode is read, so the
        // activity is never finished on a failed resume.
        ResultKt.throwOnFailure(result);
        MediaListActivity mediaListActivity = activity;
        // Compares against the integer resource `HIDDEN_IMAGE`; only an exact match finishes the
        // activity.
        if (mediaListActivity.listMode == mediaListActivity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
            mediaListActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
