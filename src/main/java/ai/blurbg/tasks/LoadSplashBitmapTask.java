package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import app.crop.binding.CropPanelHolder;
import app.builders.BuildersKt;
import app.coroutineimpl.SuspendLambda;
import app.coroutines.Continuation;
import app.ui.dispatch.TaskRunnable;
import app.functions.Function2;
import app.gallery.task.GalleryUtils;
import app.internal.Intrinsics;
import app.intrinsics.CoroutineSingletons;
import app.kotlin.Unit;
import app.result.ResultKt;
import app.scope.CoroutineScope;

/**
 * Runs on ioScope after decoding. It shows the gray-background view, then either hands work to
 * rotateButton or reports a failure that closes the screen. Every path returns Unit.
 */
public final class LoadSplashBitmapTask extends SuspendLambda implements Function2 {
   public final ColorSplashActivity activity;

   public LoadSplashBitmapTask(ColorSplashActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new LoadSplashBitmapTask(this.activity, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoadSplashBitmapTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit outcome;
      finished: {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // Launched before any check, so the view becomes visible on every path, including
         // failures.
         BuildersKt.launch$default(GalleryUtils.mediaScope, null, null, new ShowGrayBackgroundTask(this.activity, (Continuation)null), 3);

         handled: {
            try {
               // A null bitmap here means decoding produced nothing. That case is reported as a
               // corrupted image, not as an exception.
               if (this.activity.sourceBitmap == null) {
                  BuildersKt.launch$default(GalleryUtils.mediaScope, null, null, new ShowCorruptedImageToastCopyTask(this.activity, (Continuation)null), 3);
                  break handled;
               }

               CropPanelHolder binding = this.activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               // post hands the runnable to rotateButton's UI thread, because this task runs on
               // ioScope and views must be touched on the UI thread.
               binding.rotateButton.post(new TaskRunnable(this.activity, 15));
            } catch (OutOfMemoryError error) {
               // OutOfMemoryError is an Error, not an Exception, so it needs this separate catch
               // to reach the memory message.
               System.out.println(error.getMessage());
               BuildersKt.launch$default(GalleryUtils.mediaScope, null, null, new ShowOutOfMemoryToastCopyTask(this.activity, (Continuation)null), 3);
               break handled;
            } catch (Exception exception) {
               // Every other failure lands here, including UninitializedPropertyAccessException
               // from a missing binding, and is reported as a corrupted image.
               System.out.println((Object)exception.getMessage());
               BuildersKt.launch$default(GalleryUtils.mediaScope, null, null, new ShowCorruptedImageToastTask(this.activity, (Continuation)null), 3);
               break handled;
            }

            outcome = Unit.INSTANCE;
            break finished;
         }

         // Handled failures also end normally, so the caller never sees the exception.
         outcome = Unit.INSTANCE;
      }

      return outcome;
   }
}
