/*
 * Keeps the frame of a suspending FlowOps.retry call, saving a FlowSource and a FlowSink with the
 * label and last result across suspensions.
 */
package app.continuation;

import app.flow.FlowSink;
import app.flow.FlowSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    /** Source instance. */
    public FlowSource source;

    /** Sink instance. */
    public FlowSink sink;

    public RetryContinuation(Continuation delegate) {
        super(delegate);
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Passes null for both leading arguments and this continuation last, so retry is
        // re-entered with this saved frame whose state now has its top bit set.
        return FlowOps.retry(null, null, this);
    }
}
