/*
 * Carries the suspended frame of FlowOps.launch, keeping one FlowSource plus the label and last
 * result; resuming records the result, sets the state's top bit and calls launch again with this
 * frame.
 */
package app.continuation;

import app.flow.FlowSource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchContinuation extends ContinuationImpl {
    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    /** Source instance. */
    public FlowSource source;

    public LaunchContinuation(Continuation delegate) {
        super(delegate);
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return FlowOps.launch(null, this);
    }
}
