/*
 * Coroutine body that sets the loading view of an HDBeautyEditActivity to gone, in the same way
 * HideEnhanceProgressJob does for the enhance screen. It never suspends and returns Unit in one
 * pass.
 */
package app.editor.actions;

import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideHdBeautyProgressJob extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final HDBeautyEditActivity activity;

  public HideHdBeautyProgressJob(
      HDBeautyEditActivity activity,
      Continuation continuation) {
    // Arity 2 corresponds to the scope and continuation that invoke receives.
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    // Builds a new instance for the given continuation; the scope passed in is not kept.
    return new HideHdBeautyProgressJob(activity, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Both casts throw if the arguments are not a CoroutineScope and a Continuation.
    return ((HideHdBeautyProgressJob) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result is rethrown before the view is touched.
    ResultKt.throwOnFailure(result);
    app.binding3.LoadingViews loadingViews = activity.binding;
    View loadingView = loadingViews != null ? loadingViews.loadingView : null;
    if (loadingView != null) {
      // 8 is View.GONE. A null binding or view leaves the screen unchanged without error.
      loadingView.setVisibility(8);
    }
    return Unit.INSTANCE;
  }
}
