/*
 * Checks the decoded sourceBitmap and routes to one UI outcome. It first launches
 * ShowGrayBackgroundTask to show the grayscale progress view. It then either posts a TaskRunnable
 * to the rotateButton or launches a toast task that also finishes the activity. A null bitmap or
 * any caught Exception leads to the corrupted-image toast, and an OutOfMemoryError leads to the
 * out-of-memory toast. Every path returns Unit.
 */
package ai.blurbg.tasks;

import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;

import app.crop.binding.CropPanelHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.ui.dispatch.TaskRunnable;
import app.gallery.task.GalleryUtils;

public final class LoadSplashBitmapTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
         // This is launched before the bitmap check, so the progress view is made visible on every
         // path, the failure paths included.
         BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowGrayBackgroundTask(this.activity, (Continuation)null));

         handled: {
            try {
               // Example: if decodeScaledBitmap gave null, only the corrupted-image toast task is
               // launched, and nothing is posted to the view.
               if (this.activity.sourceBitmap == null) {
                  BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToastCopyTask(this.activity, (Continuation)null));
                  break handled;
               }

               CropPanelHolder binding = this.activity.binding;
               if (binding == null) {
                  // UninitializedPropertyAccessException is an Exception, so a missing binding is
                  // caught below and ends in the corrupted-image toast rather than escaping.
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  binding = null;
               }

               // post queues the TaskRunnable, built with the activity and the value 15, on the
               // view's message queue. It therefore runs later on that view's thread, not inside
               // this coroutine.
               binding.rotateButton.post(new TaskRunnable(this.activity, 15));
            } catch (OutOfMemoryError error) {
               // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Its
               // message is printed to standard output, then the out-of-memory toast task is
               // launched.
               System.out.println(error.getMessage());
               BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryToastCopyTask(this.activity, (Continuation)null));
               break handled;
            } catch (Exception exception) {
               // Any other Exception is printed the same way and routed to the corrupted-image
               // toast task, not the copy used for a null bitmap.
               System.out.println((Object)exception.getMessage());
               BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToastTask(this.activity, (Continuation)null));
               break handled;
            }

            outcome = Unit.INSTANCE;
            break finished;
         }

         outcome = Unit.INSTANCE;
      }

      return outcome;
   }
}
