package app.aiprocess.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;
import app.task.Callback;

public final class ProcessStartAction extends Lambda implements Function0 {

    /**
     * Holds no per-call state, so one shared instance serves every caller.
     */
    public static final ProcessStartAction INSTANCE = new ProcessStartAction(0);

    @Override
    public final Object invoke() {
        // The same key is handed to the callback and then dispatched
        Module eventKey = new Module(false);
        Callback.INSTANCE.invoke(eventKey);

        DefaultContextExtKt.loadKoinModules(eventKey);
        return Unit.INSTANCE;
    }

    /**
     * The arity goes to Lambda; INSTANCE passes 0, matching the no-argument invoke().
     */
    public ProcessStartAction(int arity) {
        super(arity);
    }
}
