package app.alnotor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The animated list's per-file step of a copy into an album: nothing to show for each file. */
public final class CopyListener extends Lambda implements Function1 {
    public static final CopyListener INSTANCE = new CopyListener();

    public CopyListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object copied) {
        return Unit.INSTANCE;
    }
}
