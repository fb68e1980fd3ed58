/*
 * Finishes setting up the colorize screen: it applies a saturation of 1.0 to the activity, hides
 * the loading animation and then readies the ruler view by enabling touch, capping its value at 25
 * and showing it. Each view is reached through the activity's nullable binding, re-read before
 * every step, so a missing binding turns each step into a no-op rather than a crash. create
 * rebuilds the task with the same activity, and invoke runs invokeSuspend with Unit in a single
 * step.
 */
package app.editor.actions;

import android.view.View;

import com.selvenor.custom.rulerview.RulerView;
import com.zenranix.presentation.mediafull.view.activity.ColorizeActivity;

import app.binding3.RulerViews;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ColorizeSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorizeActivity activity;

    public ColorizeSetupTask(ColorizeActivity colorizeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = colorizeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ColorizeSetupTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ColorizeSetupTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ColorizeActivity colorizeActivity = this.activity;
        // Runs before the ruler is made touchable, so saturation 1.0 is already applied when user
        // input can first arrive.
        ColorizeActivity.applySaturation(colorizeActivity, 1.0f);
        RulerViews binding = colorizeActivity.binding;
        View loadingAnimation = binding != null ? binding.loadingAnimation : null;
        if (loadingAnimation != null) {
            // 8 is View.GONE, so the loading animation also gives up its layout space.
            loadingAnimation.setVisibility(8);
        }
        RulerViews binding1 = colorizeActivity.binding;
        RulerView rulerView = binding1 != null ? binding1.rulerView : null;
        if (rulerView != null) {
            rulerView.setTouchEnable(true);
        }
        RulerViews binding2 = colorizeActivity.binding;
        RulerView rulerView1 = binding2 != null ? binding2.rulerView : null;
        if (rulerView1 != null) {
            // The upper bound of 25 is set each time this task runs, replacing any earlier maximum
            // on the same ruler view.
            rulerView1.setMaxValue(25);
        }
        RulerViews binding3 = colorizeActivity.binding;
        View rulerView2 = binding3 != null ? binding3.rulerView : null;
        if (rulerView2 != null) {
            // 0 is View.VISIBLE; by the time the ruler is shown here, its touch and range have
            // already been set.
            rulerView2.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
