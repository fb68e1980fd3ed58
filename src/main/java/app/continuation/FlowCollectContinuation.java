/*
 * Saves the frame of a suspending DbUtil.collect call: a coroutine context, a FlowCollector and a
 * two-argument suspend block survive each suspension together with the label and result.
 */
package app.continuation;

import kotlinx.coroutines.flow.FlowCollector;
import app.loader.DbUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class FlowCollectContinuation extends ContinuationImpl {
    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    /** Saved across suspension. */
    public CoroutineContext context;

    /** Collector instance. */
    public FlowCollector collector;

    /** Suspend block. */
    public Function2 continuation;

    public FlowCollectContinuation(Continuation delegate) {
        super(delegate);
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is ORed in; a label of 2 turns into 0x80000002 and the lower bits keep
        // the label before collect is called again with this frame.
        this.state |= Integer.MIN_VALUE;
        return DbUtil.collect(null, null, this);
    }
}
