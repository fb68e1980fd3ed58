/*
 * Suspend lambda run after a successful submit, bound to the activity and the message to display.
 * In order it deletes the compressor folder under the app cache, hides secondaryView, posts
 * EnabledEvent(true), shows the message, then hands GalleryUtils.checkLaunchSource a kind 4
 * FeedbackTaskAction, which loads the view-model Koin module and finishes the activity. create
 * copies both fields into a fresh instance for each continuation.
 */
package app.feedback;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import app.binding.TemplateBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.concurrent.EventBus;
import app.gallery.event.EnabledEvent;
import kotlin.io.FilesKt;
import app.gallery.task.GalleryUtils;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.io.File;

/*
 * Coroutine that handles the post-submit success UI work:
 * delete compressed files, update UI, post EnabledEvent, show message, and finish.
 */
public final class SubmitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final FeedBackActivity activity;
   /**
    * Text from the submit result, shown unchanged.
    */
   public final String message;

   public SubmitSuccessCoroutine(FeedBackActivity activity, String message, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SubmitSuccessCoroutine(this.activity, this.message, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubmitSuccessCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FeedBackActivity feedBackActivity = this.activity;
      String text = this.message;
      // The Boolean result of the recursive delete is ignored, so a partly failed cleanup still
      // lets the remaining steps run.
      FilesKt.deleteRecursively(new File(((Context)feedBackActivity).getCacheDir(), "compressor"));
      TemplateBinding binding = feedBackActivity.binding;
      TemplateBinding checkedBinding = binding;
      // This check runs after the cache is cleared, so an unassigned binding throws with the files
      // already gone.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         checkedBinding = null;
      }

      ((RelativeLayout)checkedBinding.secondaryView).setVisibility(8);
      // Posts true here, whereas FeedbackTaskAction kind 0 posts false.
      EventBus.getDefault().post(new EnabledEvent(true));
      FeedBackActivity.showMessage(feedBackActivity, text);
      Intent intent = feedBackActivity.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      GalleryUtils.checkLaunchSource(feedBackActivity, intent, (Function0)(new FeedbackTaskAction(feedBackActivity, 4)));
      return Unit.INSTANCE;
   }
}
