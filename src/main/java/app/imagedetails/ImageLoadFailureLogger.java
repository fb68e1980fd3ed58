/*
 * Coroutine error handler that takes a collector, a throwable and a continuation. Each invoke
 * makes a fresh instance holding the throwable, runs its body at once and writes the failure
 * message to the Android error log under the tag "TAG".
 */
package app.imagedetails;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ImageLoadFailureLogger extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set only on the copy made inside invoke; an instance built directly by a caller keeps it
    * null.
    */
   public Throwable error;

   public ImageLoadFailureLogger(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object collector, Object throwable, Object continuation) {
      Throwable cause = (Throwable)throwable;
      ImageLoadFailureLogger logger = new ImageLoadFailureLogger(3, (Continuation)continuation);
      logger.error = cause;
      Unit unit = Unit.INSTANCE;
      logger.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before anything is logged.
      ResultKt.throwOnFailure(result);
      // A throwable without a message logs as "Failed to load image: null".
      Log.e("TAG", "Failed to load image: " + this.error.getMessage());
      return Unit.INSTANCE;
   }
}
