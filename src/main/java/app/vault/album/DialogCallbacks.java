package app.vault.album;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cancel callbacks of the vault's confirmation dialogs: cancelling the delete or the unhide
 * leaves the selection as it is, so the dialog only closes.
 */
public final class DialogCallbacks {
    public static final Function0<Unit> DELETE = () -> Unit.INSTANCE;
    public static final Function0<Unit> UNHIDE = () -> Unit.INSTANCE;

    private DialogCallbacks() {
    }
}
