/*
 * Stores the frame of a suspending DataSource.step call; on each resume it records the result,
 * sets the top bit of state and calls step on the DataSource it was built with.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataSourceContinuation extends ContinuationImpl {
    /** Owner instance. */
    public DataSource owner;

    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    /** Source instance. */
    public final DataSource target;

    public DataSourceContinuation(DataSource source, Continuation cont) {
        super(cont);
        // target is final and set only here, so every resume of this frame re-enters step on the
        // same DataSource.
        this.target = source;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.step(this);
    }
}
