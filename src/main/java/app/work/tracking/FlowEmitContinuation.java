/*
 * Suspension state for AlbumOptionCallback.emit, holding the flow, the state label and the value
 * the coroutine resumed with.
 */
package app.work.tracking;

import app.flow.AlbumOptionCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

   public final AlbumOptionCallback flow;
   public int label;
   public Object result;

   public FlowEmitContinuation(AlbumOptionCallback abstractFlow, Continuation continuation) {
      super(continuation);
      flow = abstractFlow;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      result = obj;
      // high bit marks the call as a resumption
      label |= 0x80000000;
      // Resumption calls emit again on the held flow, with a null value and this continuation.
      return flow.emit(null, this);
   }
}
