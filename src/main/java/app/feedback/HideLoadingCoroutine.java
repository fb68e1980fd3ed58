/*
 * Suspend lambda that, once launched, hides the activity's secondaryView and completes with Unit
 * without ever suspending. create builds a fresh copy bound to the same activity for each
 * continuation, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.feedback;

import android.widget.RelativeLayout;

import app.binding.TemplateBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

/*
 * Coroutine that hides the secondary loading container.
 */
public final class HideLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FeedBackActivity activity;

   public HideLoadingCoroutine(FeedBackActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new HideLoadingCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((HideLoadingCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before the view is touched.
      ResultKt.throwOnFailure(result);
      TemplateBinding binding = this.activity.binding;
      TemplateBinding checkedBinding = binding;
      // An unassigned binding makes this call throw, so the null assignment below never reaches
      // the view; otherwise secondaryView gets visibility 8, which is View.GONE and frees its
      // layout space.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         checkedBinding = null;
      }

      ((RelativeLayout)checkedBinding.secondaryView).setVisibility(8);
      return Unit.INSTANCE;
   }
}
