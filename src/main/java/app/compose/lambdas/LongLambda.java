/*
 * A Kotlin one-argument lambda whose kind picks the behaviour. Kind 0 converts a Number to a long,
 * and every other kind ignores its argument and returns Unit.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.measure.PlacementScope;

public final class LongLambda extends Lambda implements Function1 {
    /**
     * Shared kind-1 instance, which MeasurePolicy passes to layout as its placement block.
     */
    public static final LongLambda instance = new LongLambda(1);
    public final int kind;

    public LongLambda(int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Truncates toward zero. For example, an Integer 7 gives 7 and a Double 2.9 gives
                // 2.
                return ((Number) obj).longValue();
            default:
                // The cast still runs, so a non-null argument that is not a PlacementScope throws
                // ClassCastException even though nothing is placed.
                PlacementScope placementScope = (PlacementScope) obj;
                return Unit.INSTANCE;
        }
    }
}
