/*
 * Shows the activity's sourceBitmap in its binding's rotateButton. LoadColorSplashTask launches it
 * on GalleryUtils.mediaScope right after decoding. It does the same as ApplySplashBitmapTask
 * except that initMlKitModule is not called. It runs as a one-shot coroutine body with no
 * suspension points. create binds a fresh instance to the same activity, and invoke runs it once
 * with Unit.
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

public final class ShowSplashBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ColorSplashActivity activity;

   public ShowSplashBitmapTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ShowSplashBitmapTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ShowSplashBitmapTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume Result before the view is touched.
      ResultKt.throwOnFailure(result);
      CropPanelHolder binding = this.activity.binding;
      // A null binding throws UninitializedPropertyAccessException naming "binding", so no image
      // is set.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // The value is read when this coroutine runs, and it may be null if decoding failed. That
      // case is handled by LoadSplashBitmapTask, not here.
      Bitmap bitmap = this.activity.sourceBitmap;
      binding.rotateButton.setImageBitmap(bitmap);
      return Unit.INSTANCE;
   }
}
