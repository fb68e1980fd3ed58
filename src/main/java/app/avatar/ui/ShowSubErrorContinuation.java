/*
 * Coroutine body launched by SaveBitmapAction when no bitmap arrives. It shows the subscription
 * error toast and finishes in one step.
 */
package app.avatar.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class ShowSubErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WelraTroResultSaveActivity activity;

    public ShowSubErrorContinuation(WelraTroResultSaveActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh copy bound to the same activity; the value argument is ignored.
        return new ShowSubErrorContinuation(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSubErrorContinuation instance = (ShowSubErrorContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Run directly, so invoke returns Unit without suspending.
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Passes a resource id rather than a resolved string, unlike ShowSaveErrorContinuation.
        app.gallery.task.GalleryUtils.showToastRes(activity, R.string.sub_something_went_wrong_please_try_again_later);
        return Unit.INSTANCE;
    }
}
