/*
 * Suspension state for ConstraintTrackingWorker.monitorConstraints, holding the worker, the state
 * label and the value the coroutine resumed with.
 */
package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintWorkerContinuation extends ContinuationImpl {

   public final ConstraintTrackingWorker worker;
   public int label;
   public Object result;

   public ConstraintWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation continuation) {
      super(continuation);
      worker = constraintTrackingWorker;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      result = obj;
      // high bit marks the call as a resumption
      label |= 0x80000000;
      // Resumption calls monitorConstraints again with only the held worker and this continuation;
      // the other arguments are null.
      return ConstraintTrackingWorker.monitorConstraints(worker, null, null, null, this);
   }
}
