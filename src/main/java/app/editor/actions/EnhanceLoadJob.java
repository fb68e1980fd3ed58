/*
 * Coroutine body that EnhanceResultCallback starts on the media scope once a GalleryModel result
 * arrives. It hides the activity's loading view and posts a PathEvent carrying afterImageUrl on
 * the app's EventBus. It then passes the activity's launch intent to
 * GalleryUtils.checkLaunchSource, together with a kind 4 EnhanceEditCallback that finishes the
 * activity when invoked. Nothing in it suspends, so it runs straight through in one step.
 */
package app.editor.actions;

import android.view.View;

import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EnhanceLoadJob extends SuspendLambda
    implements Function2<Object, Object, Object> {
  public final EnhanceEditActivity activity;

  public EnhanceLoadJob(
      EnhanceEditActivity activity,
      Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
  }

  @Override
  public final Continuation create(
      Object value, Continuation continuation) {
    // The scope argument is not needed, so the copy is built from the captured activity and the
    // new continuation.
    return new EnhanceLoadJob(activity, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((EnhanceLoadJob) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any view is touched.
    ResultKt.throwOnFailure(result);
    app.binding3.LoadingViews loadingViews = activity.binding;
    View loadingView = loadingViews != null ? loadingViews.loadingView : null;
    if (loadingView != null) {
      // 8 is View.GONE. A null binding or a null view skips this step.
      loadingView.setVisibility(8);
    }
    // Posted before checkLaunchSource runs, so subscribers receive the path first.
    app.concurrent.EventBus.getDefault()
        .post(new app.gallery.event.PathEvent(activity.afterImageUrl));
    android.content.Intent intent = activity.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
    app.gallery.task.GalleryUtils.checkLaunchSource(
        activity, intent, new EnhanceEditCallback(activity, 4));
    return Unit.INSTANCE;
  }
}
