package app.gallery.vaultforgot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-op lambda function.
 *
 * <p>This lambda performs no operation when invoked.</p>
 */
public final class NoOpAction extends Lambda implements Function0 {

    /* Shared instance of NoOpAction*/
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    public NoOpAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
       
        // Always returns Unit with no side effects. Use INSTANCE where a zero-argument callback
        // must do nothing.
        return Unit.INSTANCE;
    }
}
