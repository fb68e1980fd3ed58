package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cancel actions of the home screen's delete confirmations (AppDialog type 1, built in
 * HomeClickHandler): cancelling a delete of albums or of items leaves everything as it was, and
 * the dialog closes itself.
 */
public final class DialogType implements Function0<Unit> {

    public static final DialogType DELETE_ALBUMS = new DialogType(0);
    public static final DialogType DELETE_ITEMS = new DialogType(1);

    public final int kind;

    private DialogType(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
