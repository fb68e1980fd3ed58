package app.aiprocess.ui;

import app.dispatch.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.keys.EventKey;
import app.task.Callback;

public final class ProcessStartAction extends Lambda implements Function0 {

    /**
     * Holds no per-call state, so one shared instance serves every caller.
     */
    public static final ProcessStartAction INSTANCE = new ProcessStartAction(0);

    @Override
    public final Object invoke() {
        // The same key is handed to the callback and then dispatched
        EventKey eventKey = new EventKey(false);
        Callback.INSTANCE.invoke(eventKey);

        ActionDispatcher.dispatch(eventKey);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes to Lambda; INSTANCE passes 0, matching the no-argument invoke().
     */
    public ProcessStartAction(int arity) {
        super(arity);
    }
}
