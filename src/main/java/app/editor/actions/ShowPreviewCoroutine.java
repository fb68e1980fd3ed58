/*
 * Makes the activity's ruler frame visible and does nothing if the binding or the frame is null.
 * DecodeImageCoroutine launches it on mediaScope before decoding begins, so the frame can appear
 * while the image loads. There is no suspension point. create builds a new instance for the same
 * activity, and invokeSuspend runs to the end in one call.
 */
package app.editor.actions;

import android.view.View;

import app.binding3.RulerViews;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public ShowPreviewCoroutine(BlurEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowPreviewCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPreviewCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BlurEditActivity activity = this.activity;
        RulerViews rulerViews = activity.binding;
        View view = rulerViews != null ? rulerViews.rulerFrame : null;
        if (view != null) {
            // 0 is View.VISIBLE. This reverses the View.GONE set by ShowProgressCoroutine and by
            // the error paths in SaveBlurCoroutine.
            view.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
