/*
 * Suspend lambda that, once launched, hides the activity's secondaryView and then shows the string
 * resource feedback_something_went_wrong through FeedBackActivity.showMessage. It runs to
 * completion without suspending; create binds a fresh copy to the same activity and invoke runs
 * that copy with Unit. TitleOrMessageAction launches it when a submit result reports failure.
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
import com.syvitec.gallery.photoeditor.photo.album.R;

/*
 * Coroutine that hides the secondary container and displays an error message.
 */
public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FeedBackActivity activity;

   public ShowErrorCoroutine(FeedBackActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ShowErrorCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ShowErrorCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, so neither the view nor the message is touched.
      ResultKt.throwOnFailure(result);
      FeedBackActivity feedBackActivity = this.activity;
      TemplateBinding binding = feedBackActivity.binding;
      TemplateBinding checkedBinding = binding;
      // If binding is unassigned the call throws and no message is shown; otherwise the view is
      // set to 8 (View.GONE) before the text appears.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         checkedBinding = null;
      }

      ((RelativeLayout)checkedBinding.secondaryView).setVisibility(8);
      String errorText = feedBackActivity.getResources().getString(R.string.feedback_something_went_wrong);
      // Kotlin null guard on the platform String returned by getString.
      Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
      FeedBackActivity.showMessage(feedBackActivity, errorText);
      return Unit.INSTANCE;
   }
}
