/*
 * Two-argument Kotlin function object tied to one FeedBackActivity whose kind picks how the pair
 * is read. Kind 0 takes a title and an id, shows the title in descriptionView and stores the id in
 * feedbackId. Any other kind takes a success flag and a message and launches
 * SubmitSuccessCoroutine or ShowErrorCoroutine on GalleryUtils.mediaScope; either way invoke
 * returns Unit.
 */
package app.feedback;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.TemplateBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

/* Kind 0 shows a title and stores the feedback id; any other kind handles a submit result. */
public final class TitleOrMessageAction extends Lambda implements Function2 {
   public final int kind;
   public final FeedBackActivity activity;

   public TitleOrMessageAction(FeedBackActivity activity, int kind) {
      super(2);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit unit = Unit.INSTANCE;
      int currentKind = this.kind;
      FeedBackActivity feedBackActivity = this.activity;
      switch (currentKind) {
      case 0: {
         // Both arguments must be Strings here, or the casts throw ClassCastException.
         String title = (String)first;
         String id = (String)second;
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(id, "id");
         TemplateBinding binding = feedBackActivity.binding;
         TemplateBinding checkedBinding = binding;
         // An unassigned binding throws here, so neither the title nor feedbackId is updated.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            checkedBinding = null;
         }

         ((AppCompatTextView) checkedBinding.descriptionView).setText(title);
         feedBackActivity.feedbackId = id;
         return unit;
      }
      default: {
         // Unboxing throws on a null first argument, and a null message is rejected even on the
         // failure path.
         boolean success = (Boolean)first;
         String message = (String)second;
         Intrinsics.checkNotNullParameter(message, "message");
         if (success) {
            // The continuation is null because launch supplies one through create; the returned
            // Job is not kept, so the coroutine cannot be cancelled from here.
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new SubmitSuccessCoroutine(feedBackActivity, message, (Continuation)null)));
         } else {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)(new ShowErrorCoroutine(feedBackActivity, (Continuation)null)));
         }

         return unit;
      }
      }
   }
}
