package app.gallery.vaultforgot;

import app.core.Unit;
import app.functions.Function0;
import app.runtime.LambdaBase;

/**
 * No-op lambda function.
 *
 * <p>This lambda performs no operation when invoked.</p>
 */
public final class NoOpAction extends LambdaBase implements Function0 {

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
