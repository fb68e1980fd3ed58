/*
 * Wraps a fixed action as a Kotlin no-argument function chosen by an integer kind. Kind 0 creates
 * a new Koin module, hands it to Callback.NO_OP, then loads it into the running Koin context.
 * Every call returns Unit.
 */
package app.eraser.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.callbacks.Callback;

public final class EmptyActionLambda extends Lambda implements Function0 {
    /**
     * Shared instances for kinds 0 and 1, so callers can pass them without allocating.
     */
    public static final EmptyActionLambda ZERO_INSTANCE = new EmptyActionLambda(0);
    public static final EmptyActionLambda ONE_INSTANCE = new EmptyActionLambda(1);
    public final int kind;

    public EmptyActionLambda(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Only kind 0 does any work; every other kind just returns
        if (i == 0) {
            org.koin.core.module.Module eventKey = new org.koin.core.module.Module(false);
            // Callback.NO_OP gets the module before loadKoinModules registers it, so anything it
            // declares on the module is included in the load.
            Callback.NO_OP.invoke(eventKey);
            org.koin.core.context.DefaultContextExtKt.loadKoinModules(eventKey);
        }
        return Unit.INSTANCE;
    }
}
