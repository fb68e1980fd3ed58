package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cancel action of AppDialog's default (type 0) dialog: cancelling only closes the dialog,
 * which its click listener does itself, so nothing else happens.
 */
public final class DefaultCallback implements Function0<Unit> {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    private DefaultCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
