/*
 * Continuation frame for ChannelFlowBuilder.collectTo that keeps the builder, the producer scope
 * and the label across suspension; each resume stores the result and calls collectTo again with
 * this frame.
 */
package app.flow.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ProducerScope;

public final class EmitContinuation extends ContinuationImpl {
    public final ChannelFlowBuilder delegate;
    public ProducerScope slot;
    public Object result;
    public int label;

    public EmitContinuation(ChannelFlowBuilder flow, Continuation completion) {
        super(completion);
        this.delegate = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.collectTo(null, this);
    }
}
