/*
 * A shared-flow slot whose single atomic state field records whether it is taken. tryAllocate
 * claims an empty slot by storing a marker, and takeWaiters clears it again and returns an empty
 * waiter array.
 */
package app.flow.core;

import kotlin.coroutines.Continuation;
import app.shared.FlowSlot;
import app.shared.SharedFlowBase;
import app.shared.SlotConstants;

public final class ResumeSlot extends FlowSlot {
    private volatile Object _state;
    public static final java.util.concurrent.atomic.AtomicReferenceFieldUpdater stateUpdater = java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(ResumeSlot.class, Object.class, "_state");

    @Override
    public final Continuation[] takeWaiters(SharedFlowBase w) {
        // Resetting to null makes the slot allocatable again by a later tryAllocate.
        this.stateUpdater.set(this, null);
        return SlotConstants.EMPTY_RESUMES;
    }

    @Override
    public final boolean tryAllocate(SharedFlowBase waiter) {
        // the slot can only be taken while its state is still empty
        if (this.stateUpdater.get(this) != null) {
            return false;
        }
        // The read above and this write are two separate atomic operations, not one
        // compare-and-set.
        this.stateUpdater.set(this, SuspendIntrinsics.CLAIMED);
        return true;
    }
}
