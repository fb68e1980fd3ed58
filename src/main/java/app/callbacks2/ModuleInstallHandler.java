package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback whose kind picks the behaviour. The build keeps kind 22 (the cloud AI
 * tools screen's purchase check: the answer goes on to the callback as a boolean); the other kinds
 * wait in pending/ as ModuleInstallHandler2 (the same lines).
 */
public final class ModuleInstallHandler extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ModuleInstallHandler(int i, Function1 function1) {
        super(1);
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
