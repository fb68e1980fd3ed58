package app.eraser.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.callbacks.Callback;

public final class EmptyActionLambda extends Lambda implements Function0 {
    /**
     * Shared instances for the two kinds. The kind is fixed at construction and picks the branch
     * in invoke.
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
            oOOO0O0O.oO00ooOO.HISPj7KHQ7 eventKey = new oOOO0O0O.oO00ooOO.HISPj7KHQ7(false);
            // The event goes to Callback.NO_OP before it is handed on.
            Callback.NO_OP.invoke(eventKey);
            oOOO0O0O.ooOOo0.OoooOOo.SJowARcXwM(eventKey);
        }
        return Unit.INSTANCE;
    }
}
