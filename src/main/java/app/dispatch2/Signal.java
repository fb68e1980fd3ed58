/*
 * Function instances that either flush a draw sink (variant 0) or accept a placement scope and do
 * nothing with it (any other variant); both return Unit.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.draw.DrawContext;
import app.media.actions.DrawSink;
import app.placement.PlacementScope;

public final class Signal extends Lambda implements Function1 {
    /**
     * ZERO and ONE are shared instances of the two behaviours, so callers need not construct new
     * ones.
     */
    public static final Signal ZERO = new Signal(0);
    public static final Signal ONE = new Signal(1);

    // Selects which lambda body this instance runs.
    public final int variant;

    public Signal(int i) {
        super(1);
        this.variant = i;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                DrawSink drawSink = (DrawSink) ((DrawContext) obj);
                drawSink.flush();
                break;
            default:
                PlacementScope placementScope = (PlacementScope) obj;
                break;
        }
        return Unit.INSTANCE;
    }
}
