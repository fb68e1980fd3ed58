package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The viewer's dialogs' dismissals that need no step of their own: the permanent-delete
 * confirmation's cancel (deleteCancel) and the add-to dialog's cancel (addToCancel).
 */
public final class CancelCallback implements Function0<Unit> {
    public static final CancelCallback deleteCancel = new CancelCallback();
    public static final CancelCallback addToCancel = new CancelCallback();

    private CancelCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
