package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The blur editor's offline dialog closing: nothing more to do. */
public final class DialogCancelAction implements Function0<Unit> {
    public static final DialogCancelAction INSTANCE = new DialogCancelAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
