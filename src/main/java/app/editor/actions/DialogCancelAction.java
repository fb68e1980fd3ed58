package app.editor.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An offline dialog closing (the blur editor's, the colorize screen's): nothing more to do. */
public final class DialogCancelAction implements Function0<Unit> {
    public static final DialogCancelAction INSTANCE = new DialogCancelAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
