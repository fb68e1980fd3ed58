/*
 * Builds a fresh Koin module, lets the shared Callback instance fill it, then loads it into the
 * global Koin context. Each invoke call repeats this with a new module and returns Unit.
 */
package app.caption.action;

import app.callback.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;

public final class CallbackEventAction extends Lambda implements Function0 {

    public static final CallbackEventAction INSTANCE = new CallbackEventAction(0);

    @Override
    public final Object invoke() {
        Callback callback = Callback.instance;
        Module action = new Module(false);
        callback.invoke(action);
        DefaultContextExtKt.loadKoinModules(action);
        return Unit.INSTANCE;
    }

    public CallbackEventAction(int i) {
        super(i);
    }
}
