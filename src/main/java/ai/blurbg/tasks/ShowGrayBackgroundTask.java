/*
 * Makes the binding's pbGrayScaleBg view visible for the activity. LoadSplashBitmapTask launches
 * it on GalleryUtils.mediaScope before it checks the bitmap, so it runs on success and failure
 * paths alike. It runs as a one-shot coroutine body with no suspension points. create binds a
 * fresh instance to the same activity, and invoke runs it once with Unit.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowGrayBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorSplashActivity activity;

   public ShowGrayBackgroundTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowGrayBackgroundTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowGrayBackgroundTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume Result before the view is touched.
      ResultKt.throwOnFailure(result);
      CropPanelHolder binding = this.activity.binding;
      // A null binding throws UninitializedPropertyAccessException naming "binding", and the view
      // stays as it was.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // 0 is View.VISIBLE, and nothing in this task hides the view again.
      binding.pbGrayScaleBg.setVisibility(0);
      return Unit.INSTANCE;
   }
}
