package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The empty module body: the eraser's empty action loads a module through it that declares nothing.
 */
public final class Callback {
    public static final Function1<Object, Unit> NO_OP = it -> Unit.INSTANCE;

    private Callback() {
    }
}
