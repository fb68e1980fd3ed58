/*
 * Coroutine body that looks up the something_went_wrong_try_again_later string on the captured
 * activity and shows it as a toast, then returns Unit. It leaves hasResult and every other
 * activity field untouched. Each invoke creates a fresh instance through create and runs it once
 * without suspending.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.gallery.task.GalleryUtils;

/**
 * Shows the "something went wrong" toast on [WelraTroResultSaveActivity].
 */
public final class ShowSaveError extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held so the toast and the string lookup both use this activity.
     */
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        // The launch receiver is passed to create, which ignores it; the new instance then starts
        // with Unit.
        return ((ShowSaveError) create($this$launch, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    public ShowSaveError(WelraTroResultSaveActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowSaveError(this.activity, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value instead of showing the toast.
        ResultKt.throwOnFailure($result);
        WelraTroResultSaveActivity it = this.activity;
        // The string is read at run time, so it follows the activity's current resources.
        GalleryUtils.showToast(it, it.getResources().getString(R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}
