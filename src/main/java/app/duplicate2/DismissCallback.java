package app.duplicate2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The cancel of the duplicates delete confirmation: the selection stays, the dialog only closes. */
public final class DismissCallback implements Function0<Unit> {
    public static final DismissCallback INSTANCE = new DismissCallback();

    private DismissCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
