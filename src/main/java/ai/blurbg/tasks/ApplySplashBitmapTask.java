/*
 * Shows the activity's sourceBitmap in its binding's rotateButton and then calls initMlKitModule
 * on that activity. It runs as a one-shot coroutine body with no suspension points. create builds
 * a fresh instance bound to the same activity, invoke runs that instance once with Unit, and
 * invokeSuspend does the work and returns Unit.
 */
package ai.blurbg.tasks;

import android.graphics.Bitmap;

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

public final class ApplySplashBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorSplashActivity activity;

   public ApplySplashBitmapTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ApplySplashBitmapTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast and never used; the fresh instance starts from
      // invokeSuspend with Unit as its resume value.
      return ((ApplySplashBitmapTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failed Result, before any view is touched.
      ResultKt.throwOnFailure(result);
      CropPanelHolder binding = this.activity.binding;
      // A null binding throws UninitializedPropertyAccessException naming "binding", so neither
      // the image nor initMlKitModule is reached.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      Bitmap bitmap = this.activity.sourceBitmap;
      // The bitmap is set first, and initMlKitModule is called only after this call returns
      // normally.
      binding.rotateButton.setImageBitmap(bitmap);
      ColorSplashActivity.initMlKitModule(this.activity);
      return Unit.INSTANCE;
   }
}
