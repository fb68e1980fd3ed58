/*
 * Shared one-argument callback that accepts a String, rejects null and returns Unit without
 * otherwise using the value.
 */
package app.fenrotec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParameterCheckLambda extends Lambda implements Function1 {
    /**
     * The two shared instances differ only in the selector field, and both paths below perform the
     * same check, so they behave identically.
     */
    public static final ParameterCheckLambda INSTANCE_ZERO = new ParameterCheckLambda(0);
    public static final ParameterCheckLambda INSTANCE_ONE = new ParameterCheckLambda(1);
    /**
     * Picks the outer switch branch; the function's real arity is the 1 passed to Lambda.
     */
    public final int arity;

    public ParameterCheckLambda(int i) {
        super(1);
        this.arity = i;
    }

    // Only verifies that the ignored String argument is not null.
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.arity;
        switch (i) {
            case 0:
                // A non-String argument fails here with ClassCastException before the null check
                // is reached.
                String it = (String) obj;
                switch (i) {
                    case 0:
                        // Throws with a message that names the anonymous parameter when the
                        // argument is null.
                        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
                        break;
                }
                return unit;
            default:
                String it2 = (String) obj;
                switch (i) {
                    case 0:
                        Intrinsics.checkNotNullParameter(it2, "<anonymous parameter 0>");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(it2, "<anonymous parameter 0>");
                        break;
                }
                return unit;
        }
    }
}
