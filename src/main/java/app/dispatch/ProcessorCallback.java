/*
 * Wraps a group id, a slot and a payload whose type depends on the entry point. attach casts the
 * payload to a SnapshotProcessor and submits a snapshot request for the given processor. a casts
 * it to a listener and forwards an event. invoke ignores its argument.
 */
package app.dispatch;

import com.applovin.impl.gc;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

import app.dispatch4.DispatchRunnable;
import app.future.FutureResolver;
import app.future.OutputProcessor;
import app.snapshot.Snapshottable;

public final class ProcessorCallback implements FutureResolver, Snapshottable, gc.a {

    public final Object payload;
    public final int groupId;
    public final int slot;

    public ProcessorCallback(int groupId, int slot, Object payload) {
        this.payload = payload;
        this.groupId = groupId;
        this.slot = slot;
    }

    @Override
    public final Object attach(OutputProcessor outputProcessor) {
        // The payload must be a SnapshotProcessor here, or the cast throws.
        SnapshotProcessor defaultSurfaceProcessor = (SnapshotProcessor) payload;

        SnapshotRequest snapshotRequest = new SnapshotRequest(groupId, slot, outputProcessor);
        // executeSafely receives both a ClosePoster carrying the request and a DispatchRunnable
        // bound to the same output processor.
        defaultSurfaceProcessor.executeSafely(new ClosePoster(2, defaultSurfaceProcessor, snapshotRequest), new DispatchRunnable(outputProcessor, 20));
        // The returned string serves only as a label for the attached operation.
        return "DefaultSurfaceProcessor#snapshot";
    }

    @Override
    public final void a(Object obj) {
        s0.a listener = (s0.a) payload;
        int slotValue = slot;
        s0 event = (s0) obj;
        // Forwards the listener, group id, slot and event unchanged to the static helper.
        r0.eyd3OXAZgV(listener, groupId, slotValue, event);
    }

    @Override
    public final void invoke(Object obj) {
        // Nothing to do for this callback.
    }

}
