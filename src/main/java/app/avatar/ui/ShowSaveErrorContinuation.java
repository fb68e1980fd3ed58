/*
 * Coroutine body that shows the generic "something went wrong" toast on the activity. It resolves
 * the text itself and passes the string to showToast. It finishes in one step.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowSaveErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose resources supply the message and which hosts the toast.
     */
    public final WelraTroResultSaveActivity activity;

    public ShowSaveErrorContinuation(WelraTroResultSaveActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh copy bound to the same activity; the value argument is ignored.
        return new ShowSaveErrorContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSaveErrorContinuation instance = (ShowSaveErrorContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Run directly, so invoke always returns Unit.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This assignment compiles only because the activity type is a BaseActivity; the rest of
        // the method uses it through that type.
        media.track.BaseActivity baseActivity = activity;
        String message = baseActivity.getResources().getString(R.string.something_went_wrong_try_again_later);
        // Throws if getString returned null, with getString(...) in the message.
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        app.gallery.task.GalleryUtils.showToast(baseActivity, message);
        return Unit.INSTANCE;
    }
}
