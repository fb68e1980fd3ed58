/*
 * Runs by handing itself to the event sink it was constructed with.
 */
package app.model;

import app.events.EventSink;

public final class DispatchTask extends BaseTask {
    public final EventSink target;

    public DispatchTask(EventSink target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        target.handle(this);
    }
}
