/*
 * Zero-argument Kotlin function object tied to one FeedBackActivity, where kind selects the action
 * that execute runs and invoke always returns Unit. Kind 1 passes GalleryUtils.checkLaunchSource a
 * new kind 0 action as its callback; kind 0 loads a Koin module built from the activity's view
 * model, posts EnabledEvent(false) and finishes the activity. Kind 2 dismisses the progress dialog
 * and kind 3 reloads feedback. Any other kind, such as the 4 used by SubmitSuccessCoroutine, loads
 * the module and finishes without posting an event.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Intent;

import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.concurrent.EventBus;
import app.gallery.event.EnabledEvent;
import app.gallery.task.GalleryUtils;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import di.module.ModuleLambda;
import app.feedback.submit.SettingsViewModel;

import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

/* Feedback screen actions selected by kind: finish, check launch source, dismiss dialog, reload. */
public final class FeedbackTaskAction extends Lambda implements Function0 {
   /**
    * Values 0 to 3 pick their own branch in execute; every other value falls to the default
    * branch.
    */
   public final int kind;
   public final FeedBackActivity activity;

   public FeedbackTaskAction(FeedBackActivity activity, int kind) {
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
      case 0:
         this.execute();
         return unit;
      case 1:
         this.execute();
         return unit;
      case 2:
         this.execute();
         return unit;
      case 3:
         this.execute();
         return unit;
      default:
         this.execute();
         return unit;
      }
   }

   public final void execute() {
      FeedBackActivity feedBackActivity = this.activity;
      SettingsViewModel viewModel;
      int code;
      int codeAgain;
      Module eventKey;
      switch (this.kind) {
      case 0:
         code = FeedBackActivity.requestCode;
         viewModel = feedBackActivity.getViewModel();
         // Throws before any module is built if getViewModel returns null.
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         // The new module must be filled by ModuleLambda before loadKoinModules registers it, or
         // Koin would receive it empty.
         eventKey = new Module(false);
         ((ModuleLambda)(new ModuleLambda(viewModel, 0))).invoke(eventKey);
         DefaultContextExtKt.loadKoinModules(eventKey);
         EventBus.getDefault().post(new EnabledEvent(false));
         AdBaseActivity.finishActivity(feedBackActivity);
         return;
      case 1:
         Intent intent = feedBackActivity.getIntent();
         Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
         GalleryUtils.checkLaunchSource(feedBackActivity, intent, (Function0)(new FeedbackTaskAction(feedBackActivity, 0)));
         return;
      case 2:
         Dialog dialog = feedBackActivity.progressDialog;
         // The dialog field may be null, in which case nothing is dismissed.
         if (dialog != null) {
            dialog.dismiss();
         }

         return;
      case 3:
         codeAgain = FeedBackActivity.requestCode;
         feedBackActivity.reloadFeedback();
         return;
      default:
         codeAgain = FeedBackActivity.requestCode;
         viewModel = feedBackActivity.getViewModel();
         Intrinsics.checkNotNullParameter(viewModel, "viewModel");
         eventKey = new Module(false);
         ((ModuleLambda)(new ModuleLambda(viewModel, 0))).invoke(eventKey);
         DefaultContextExtKt.loadKoinModules(eventKey);
         AdBaseActivity.finishActivity(feedBackActivity);
         return;
      }
   }
}
