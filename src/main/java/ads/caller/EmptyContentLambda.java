/*
 * Supplies a shared no-argument function that does nothing and returns Unit, for use where an
 * empty callback is required.
 */
package ads.caller;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyContentLambda extends Lambda implements Function0 {
    public static final EmptyContentLambda instance = new EmptyContentLambda(0);

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyContentLambda(int i) {
        super(i);
    }
}
