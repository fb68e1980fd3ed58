package app.list;

import app.functions.Function1;
import app.runtime.Lambda;

/**
 * One shared instance is used.
 */
public final class ToStringFunction extends Lambda implements Function1 {
    public static final ToStringFunction instance = new ToStringFunction(1);

    public ToStringFunction(int i) {
        super(i);
    }

    public final Object invoke(Object obj) {
        // Throws NullPointerException when given null.
        return obj.toString();
    }
}
