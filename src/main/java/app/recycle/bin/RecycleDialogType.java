package app.recycle.bin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cancel callbacks of the recycle bin's confirmations (delete all, restore): cancelling keeps
 * the bin and the selection as they are, so the dialog only closes.
 */
public final class RecycleDialogType {
    public static final Function0<Unit> DELETE_ALL = () -> Unit.INSTANCE;
    public static final Function0<Unit> RESTORE = () -> Unit.INSTANCE;

    private RecycleDialogType() {
    }
}
