/*
 * Coroutine body that shows the something_went_wrong_try_again_later toast on the captured
 * activity and returns Unit. Unlike the save bodies, it changes no activity state. create copies
 * the activity into each fresh instance, and invoke runs it once.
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
 * Generic friendly-error toast, same as [ShowSaveError].
 */
public final class ShowGenericError extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The only captured state; it supplies both the context and the string resources for the
     * toast.
     */
    public final WelraTroResultSaveActivity activity;
    @Override
    public final Object invoke(Object $this$launch, Object completion) {
        // Each call builds a fresh instance and starts it with Unit, ignoring the launch receiver.
        return ((ShowGenericError) create($this$launch, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
    public ShowGenericError(WelraTroResultSaveActivity $activity, Continuation $completion) {
        super(2, $completion);
        this.activity = $activity;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowGenericError(this.activity, completion);
    }
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended;
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so no toast is shown in that case.
        ResultKt.throwOnFailure($result);
        WelraTroResultSaveActivity it = this.activity;
        // The message is looked up through the activity's resources on every run.
        GalleryUtils.showToast(it, it.getResources().getString(R.string.something_went_wrong_try_again_later));
        return Unit.INSTANCE;
    }
}
