/*
 * Suspension state for AlbumsHelper.collectConstraints: it keeps the state label and the value the
 * coroutine resumed with, and it re-enters that method, passing itself, when resumed.
 */
package app.work.tracking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintCheckContinuation extends ContinuationImpl {

   public int label;
   public Object result;

   public ConstraintCheckContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      result = obj;
      // high bit marks the call as a resumption
      label |= 0x80000000;
      return AlbumsHelper.collectConstraints(null, null, this);
   }
}
