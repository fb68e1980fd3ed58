/*
 * Suspension state for ConstraintTrackingWorker.startWork. Besides the state label and the resumed
 * result, it has slots where a worker and a tracker can be stored across a suspension point.
 */
package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.imaging.AlbumOptionCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingWorkerContinuation extends ContinuationImpl {

   public final ConstraintTrackingWorker worker;
   public int label;
   public ConstraintTrackingWorker savedWorker;
   public Object result;
   public AlbumOptionCallback savedTracker;

   public TrackingWorkerContinuation(ConstraintTrackingWorker constraintTrackingWorker, Continuation continuation) {
      super(continuation);
      worker = constraintTrackingWorker;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      result = obj;
      // high bit marks the call as a resumption
      label |= 0x80000000;
      // Resumption re-enters startWork with the original worker, passing this continuation so the
      // call continues from the saved label.
      return ConstraintTrackingWorker.startWork(worker, this);
   }
}
