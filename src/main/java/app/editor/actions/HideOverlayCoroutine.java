/*
 * Hides the secondPanel frame of AdjustBrushEditActivity's binding and does nothing when the
 * binding or the panel is null.
 */
package app.editor.actions;

import android.widget.FrameLayout;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import app.binding.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideOverlayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public HideOverlayCoroutine(AdjustBrushEditActivity adjustBrushEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = adjustBrushEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideOverlayCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each start runs a fresh instance built by create, which carries over only the activity.
        return ((HideOverlayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body has no suspension point, so it completes in one step; throwOnFailure rethrows a
        // failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        // The binding is read when the body runs, not when the coroutine is created, so a binding
        // cleared in between is caught by the null check.
        MainLayoutBinding mainLayoutBinding = this.activity.binding;
        if (mainLayoutBinding != null) {
            FrameLayout frameLayout = (FrameLayout) mainLayoutBinding.secondPanel;
            if (frameLayout != null) {
                // Visibility 8 is View.GONE, which removes the panel from layout rather than only
                // making it invisible.
                frameLayout.setVisibility(8);
            }
        }
        return Unit.INSTANCE;
    }
}
