/*
 * Hides the crop screen's loading layout, the RelativeLayout in the activity's viewState.delegate,
 * by setting it to 8 (View.GONE), as a coroutine body with no suspension points. create makes a
 * fresh instance bound to the same activity, and invoke runs it at once.
 */
package app.crop;

import android.widget.RelativeLayout;

import com.brarelor.crop.view.CropActivity;

import app.animation.ViewState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropActivity activity;

    public HideLoadingCoroutine(CropActivity cropActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cropActivity;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLoadingCoroutine(this.activity, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((HideLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the view is touched.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = this.activity.viewState;
        RelativeLayout relativeLayout = viewState != null ? (RelativeLayout) viewState.delegate : null;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
