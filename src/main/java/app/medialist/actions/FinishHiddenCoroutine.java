package app.medialist.actions;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity;

import app.utils.ResultUtils;
import app.core.Unit;
import app.continuation.Continuation;
import app.intrinsics.CoroutineSingletons;
import app.suspend.SuspendLambda;
import app.functions.Function2;
import app.scope.CoroutineScope;

/**
 * Closes the media list screen when it is showing hidden images. In any other list mode it does
 * nothing.
 */
public final class FinishHiddenCoroutine extends SuspendLambda implements Function2 {
    public final MediaListActivity activity;

    public FinishHiddenCoroutine(MediaListActivity mediaListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mediaListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        // A failed result passed in is rethrown before the activity is touched.
        ResultUtils.throwOnFailure(result);
        MediaListActivity mediaListActivity = activity;
        // listMode is compared with the HIDDEN_IMAGE integer resource, so whatever sets listMode
        // must use that same resource value.
        if (mediaListActivity.listMode == mediaListActivity.getResources().getInteger(R.integer.HIDDEN_IMAGE)) {
            mediaListActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
