package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// IgnoreStringAction is a singleton function that takes a String and returns Unit
public final class IgnoreStringAction extends Lambda implements Function1 {
    /**
     * One shared instance serves every caller because it holds no state. Use it wherever a
     * Function1 callback is required but its value is not needed.
     */
    public static final IgnoreStringAction instance = new IgnoreStringAction(1);

    /** The Firebase installation id, stored here by the Application once it is known (online start). */
    public String fFcMytoken = "";

    // The invoke function is called when a String is passed in
    // This implementation ignores the input string and returns Unit
    @Override
    public final Object invoke(Object it) {
        // Do nothing with the input string
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches Function1.
     */
    public IgnoreStringAction(int arity) {
        super(arity);
    }
}
