/*
 * Shows the corrupted-image toast for the activity and then finishes the activity.
 * LoadSplashBitmapTask launches it on GalleryUtils.mediaScope when it catches an Exception, which
 * includes a missing binding. It runs as a one-shot coroutine body with no suspension points.
 * create binds a fresh instance to the same activity, and invoke runs it once with Unit.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.ads.splash.AdBaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.task.GalleryUtils;

public final class ShowCorruptedImageToastTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorSplashActivity activity;

   public ShowCorruptedImageToastTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowCorruptedImageToastTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowCorruptedImageToastTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume Result before anything is shown.
      ResultKt.throwOnFailure(result);
      ColorSplashActivity screen = this.activity;
      String message = screen.getResources().getString(R.string.toast_corrupted_image);
      // Throws NullPointerException if getString returned null, so showToast is never given a null
      // message.
      Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
      GalleryUtils.showToast(screen, message);
      // The toast call is made first, and finishActivity runs only if that call returns normally.
      AdBaseActivity.finishActivity(this.activity);
      return Unit.INSTANCE;
   }
}
