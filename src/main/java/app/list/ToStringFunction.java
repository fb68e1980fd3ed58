/*
 * Single-argument Kotlin function object that maps any value to its toString result, shared
 * through one static instance.
 */
package app.list;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToStringFunction extends Lambda implements Function1 {
    /**
     * The constructor argument 1 is the arity passed to Lambda.
     */
    public static final ToStringFunction instance = new ToStringFunction(1);

    public ToStringFunction(int i) {
        super(i);
    }

    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException here.
        return obj.toString();
    }
}
