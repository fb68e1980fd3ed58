/*
 * Coroutine body that reports a failure on a FeedBackActivity. It hides the activity's
 * secondaryView and, when the error has a non-empty message, shows that message in a toast. create
 * rebinds the same activity and error to a new continuation, and invoke runs the body once with
 * Unit.
 */
package app.feedback;

import android.view.View;
import android.widget.RelativeLayout;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import app.binding.TemplateBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FeedBackActivity activity;
    /**
     * Error passed in at construction; only its message is used.
     */
    public final Throwable error;

    public ShowErrorContinuation(FeedBackActivity fragment, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.activity = fragment;
        this.error = error;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorContinuation(activity, error, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowErrorContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the views are left untouched in
        // that case.
        ResultKt.throwOnFailure(obj);
        FeedBackActivity fragment = this.activity;

        TemplateBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RelativeLayout) binding.secondaryView).setVisibility(View.GONE);
        String message = this.error.getMessage();
        // Example: a message "Timeout" shows a toast reading Timeout, while a null or empty
        // message shows no toast.
        if (message != null && message.length() != 0) {
            String message2 = this.error.getMessage();
            if (message2 == null) {
                message2 = "";
            }
            FeedBackActivity.showToast(fragment, message2);
        }

        return Unit.INSTANCE;
    }

}
