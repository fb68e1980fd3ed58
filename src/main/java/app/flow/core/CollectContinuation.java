/*
 * Holds the suspended state of ChannelFlows.emitAllImpl between resumptions: the collector,
 * channel, iterator and started flag stay in this frame across each suspension. invokeSuspend
 * re-enters emitAllImpl with null arguments, so that method reads its working values back from
 * this object.
 */
package app.flow.core;

import app.channels.ChannelIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ReceiveChannel;
import app.operators.ChannelFlows;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector2 collector;
    public ChannelIterator emitter;
    public boolean started;
    public Object result;
    public int label;
    public ReceiveChannel channel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the low bits of label and sets its sign bit, the Kotlin convention that lets
        // emitAllImpl tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return ChannelFlows.emitAllImpl(null, null, false, this);
    }

    public CollectContinuation(Continuation completion) {
        super(completion);
    }
}
