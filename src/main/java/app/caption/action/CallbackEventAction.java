package app.caption.action;

import app.callback.Callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.event.EventKey;
import app.dispatch.ActionDispatcher;

public final class CallbackEventAction extends Lambda implements Function0 {

    /**
     * Shared stateless instance, so callers need not allocate one per use.
     */
    public static final CallbackEventAction INSTANCE = new CallbackEventAction(0);

    @Override
    public final Object invoke() {
        Callback callback = Callback.instance;
        EventKey action = new EventKey(false);
        // The callback fills the new key first; dispatching before this call would send an
        // unfilled key.
        callback.invoke(action);
        ActionDispatcher.dispatch(action);
        return Unit.INSTANCE;
    }

    public CallbackEventAction(int i) {
        super(i);
    }
}
