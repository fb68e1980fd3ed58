/*
 * Coroutine body that makes the activity's overlayView visible. It is the counterpart of the
 * failure path in LoadImageSuspend, which hides the same view. It does nothing else and has no
 * suspension point, so one invokeSuspend call completes it.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;

import app.binding.MainLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import com.zenranix.presentation.mediafull.view.activity.RemoveAIEditActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowOverlaySuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveAIEditActivity activity;

    public ShowOverlaySuspend(RemoveAIEditActivity removeAIEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeAIEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance that shares the captured activity.
        return new ShowOverlaySuspend(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object called) {
        // invoke runs invokeSuspend at once with Unit and returns Unit itself.
        ShowOverlaySuspend removeAIEditInsertTask = (ShowOverlaySuspend) create((CoroutineScope) obj, (Continuation) called);
        Unit unit = Unit.INSTANCE;
        removeAIEditInsertTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // If binding is not yet initialised, this throws UninitializedPropertyAccessException and
        // the overlay is not shown, so the body must run only after the activity has set binding.
        MainLayoutBinding mainLayoutBinding = this.activity.binding;
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) mainLayoutBinding.overlayView).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
