/*
 * Applies a blur of strength 25 to a given bitmap and then moves the BlurEditActivity layout from
 * loading to editing: the loading animation is hidden, and the ruler view is made touchable,
 * capped at 25 and shown. Each view is fetched again from the activity's binding, and its step is
 * skipped when the binding or the view is null.
 */
package app.editor.actions;

import android.graphics.Bitmap;
import android.view.View;

import com.selvenor.custom.rulerview.RulerView;
import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.binding3.RulerViews;

/**
 * Arity 2 matches the CoroutineScope and Continuation pair that coroutine builders pass to invoke.
 */
public final class BlurSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;
    public final Bitmap bitmap;

    public BlurSetupCoroutine(BlurEditActivity activity, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlurSetupCoroutine(this.activity, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each start builds a fresh instance through create, carrying over the captured activity
        // and bitmap.
        return ((BlurSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point, so the body runs in one pass; throwOnFailure rethrows a
        // failure passed in as the resume value.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        BlurEditActivity blurEditActivity = this.activity;
        // The strength 25.0f equals the ruler maximum set below, so the ruler's top value matches
        // the initial blur.
        BlurEditActivity.applyBlur(blurEditActivity, bitmap, 25.0f);
        RulerViews rulerViews = blurEditActivity.binding;
        // Visibility 8 is View.GONE.
        View view = rulerViews != null ? rulerViews.loadingAnimation : null;
        if (view != null) {
            view.setVisibility(8);
        }
        RulerViews rulerViews2 = blurEditActivity.binding;
        RulerView rulerView = rulerViews2 != null ? rulerViews2.rulerView : null;
        if (rulerView != null) {
            // Touch is enabled only after the blur call returns, so the ruler cannot be moved
            // before the first blur is in place.
            rulerView.setTouchEnable(true);
        }
        RulerViews rulerViews3 = blurEditActivity.binding;
        RulerView rulerView2 = rulerViews3 != null ? rulerViews3.rulerView : null;
        if (rulerView2 != null) {
            rulerView2.setMaxValue(25);
        }
        RulerViews rulerViews4 = blurEditActivity.binding;
        View view2 = rulerViews4 != null ? rulerViews4.rulerView : null;
        if (view2 != null) {
            view2.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
