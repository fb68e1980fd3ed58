/*
 * Zero-argument function that always returns null, shared through the single INSTANCE created with
 * arity 0.
 */
package app.quote.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda implements Function0 {
    public static final NoOpFunction INSTANCE = new NoOpFunction(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NoOpFunction(int i) {
        super(i);
    }
}
