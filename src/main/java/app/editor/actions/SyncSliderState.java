/*
 * Coroutine body that pushes the activity's sliderValue into the screen. It sets the overlay
 * slider to that value, writes the value as a whole number into the divider text view, then hides
 * the second panel. Each view comes from a fresh read of the binding and is skipped when the
 * binding is null, so a missing binding makes the body a no-op that still returns Unit.
 */
package app.editor.actions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;
import com.google.android.material.slider.Slider;

import app.binding.MainLayoutBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncSliderState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdjustBrushEditActivity activity;

    public SyncSliderState(AdjustBrushEditActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Returns a new instance holding the same activity and the given continuation; the value
     * argument is unused.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncSliderState(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SyncSliderState lambda = (SyncSliderState) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdjustBrushEditActivity activity = this.activity;
        MainLayoutBinding mainLayoutBinding = activity.binding;
        View view = null;
        Slider slider = mainLayoutBinding != null ? (Slider) mainLayoutBinding.overlayView : null;
        if (slider != null) {
            // The slider receives the float value unchanged, while the text below shows a
            // truncated copy, so the two can differ in their fractional part.
            slider.setValue(activity.sliderValue);
        }
        MainLayoutBinding mainLayoutBinding2 = activity.binding;
        TextView dividerView = mainLayoutBinding2 != null ? (AppCompatTextView) mainLayoutBinding2.dividerView : null;
        if (dividerView != null) {
            // The cast to int truncates toward zero, so a value of 42.9 shows as 42 and -3.7 shows
            // as -3.
            dividerView.setText(String.valueOf((int) activity.sliderValue));
        }
        MainLayoutBinding mainLayoutBinding3 = activity.binding;
        if (mainLayoutBinding3 != null) {
            view = (FrameLayout) mainLayoutBinding3.secondPanel;
        }
        if (view != null) {
            // 8 is View.GONE, so the panel is removed from layout as well as hidden.
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
