/*
 * Holds the frame of a suspending DataSource.probe call; each resume stores the result, sets the
 * top bit of state and calls probe on the DataSource fixed at construction.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {
    /** Owner instance. */
    public DataSource owner;

    /** Source instance. */
    public final DataSource target;

    /** Continuation state. */
    public int state;

    /** Saved continuation result or exception. */
    public Object result;

    public ProbeContinuation(DataSource source, Continuation cont) {
        super(cont);
        // target is final, so every resume re-enters probe on this same DataSource; owner is a
        // separate field set elsewhere.
        this.target = source;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return target.probe(this);
    }
}
