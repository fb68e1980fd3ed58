/*
 * Turns a single String result into a call on a stored two-argument callback, with the shape of
 * that call chosen by the branch number fixed at construction. invoke only casts its value and
 * forwards it to onResult, which checks the message and makes the call.
 */
package app.welratro.face;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback extends Lambda implements Function1 {

    /**
     * Selects the argument shape in onResult; it has no effect on invoke.
     */
    public final int branch;
    public final Function2 callback;

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Every case does the same thing, so branch changes nothing here; a non-String value
        // throws at the cast, and null passes the cast but fails the check in onResult.
        switch (this.branch) {
            case 0:
                onResult((String) value);
                return unit;
            case 1:
                onResult((String) value);
                return unit;
            case 2:
                onResult((String) value);
                return unit;
            case 3:
                onResult((String) value);
                return unit;
            case 4:
                onResult((String) value);
                return unit;
            case 5:
                onResult((String) value);
                return unit;
            default:
                onResult((String) value);
                return unit;
        }
    }

    public final void onResult(String message) {
        // Branches 0 to 5 all call the callback with a Triple built from (null, TRUE, message)
        // and a null second argument. Any other branch, negative ones included, passes (FALSE,
        // message) instead.
        switch (this.branch) {
            case 0:
                // A null message throws here, before the callback runs.
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function2 = this.callback;
                // For example message "done" gives invoke(Triple(null, true, "done"), null).
                function2.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function22 = this.callback;
                function22.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function23 = this.callback;
                function23.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function24 = this.callback;
                function24.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function25 = this.callback;
                function25.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function26 = this.callback;
                function26.invoke(new kotlin.Triple(null, Boolean.TRUE, message), null);
                return;
            default:
                Intrinsics.checkNotNullParameter(message, "it");
                Function2 function27 = this.callback;
                // For example branch 6 or -1 with message "done" gives invoke(false, "done"), with
                // no Triple.
                function27.invoke(Boolean.FALSE, message);
                return;
        }
    }

    /**
     * Note the order: callback first, then the branch that decides how it is called.
     */
    public ResultCallback(Function2 callback, int branch) {
        super(1);
        this.branch = branch;
        this.callback = callback;
    }
}
