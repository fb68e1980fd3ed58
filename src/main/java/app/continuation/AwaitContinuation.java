/*
 * Holds the resumption state of a suspending DbUtil.await call, keeping one FlowSource together
 * with the label and last result between suspensions.
 */
package app.continuation;

import app.flow.FlowSource;
import app.loader.DbUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    /** Source instance. */
    public FlowSource source;

    public AwaitContinuation(Continuation delegate) {
        super(delegate);
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps the low bits, so a state of 1 becomes 0x80000001 before
        // await is re-entered with this frame.
        this.state |= Integer.MIN_VALUE;
        return DbUtil.await(null, this);
    }
}
