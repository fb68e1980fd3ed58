/*
 * Serves as one callback for two jobs, chosen by kind. Kind 0 places a layout node at the sum of
 * two packed offsets and passes the stored callback on to the placement. Every other kind draws a
 * layer with the stored paint, both offsets and the stored layer.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.draw.DrawCanvas;
import app.draw.DrawLayer;
import app.draw.DrawScope;
import app.layout.LayoutNode;
import app.layout.PlacementScope;
import app.media.actions.ActionScope;
import app.paint.Paint;
import app.value.Constants;

public final class PaintLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object callback;
    public final long offsetA;
    public final long offsetB;
    public final Object target;

    public PaintLambda(Object obj, Object obj2, int i, long j, long j2) {
        super(1);
        this.kind = i;
        this.target = obj;
        this.offsetA = j;
        this.offsetB = j2;
        this.callback = obj2;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                // getClass throws NullPointerException on a null scope before any placement.
                placementScope.getClass();
                LayoutNode layoutNode = (LayoutNode) this.target;
                int applyTo = Constants.applyTo;
                long j = this.offsetA;
                // With offsetA packing x 3, y 5 and offsetB packing x 10, y -2, the node goes to
                // (13, 3); casting the low half to int keeps y's sign.
                long j2 = this.offsetB;
                // The high 32 bits hold x, the low 32 bits hold y.
                PlacementScope.place(layoutNode, ((int) (j >> 32)) + ((int) (j2 >> 32)), ((int) (j & 4294967295L)) + ((int) (j2 & 4294967295L)), 0.0f, (Function1) this.callback);
                break;
            default:
                // The canvas must be an ActionScope, else the cast fails; begin runs before
                // drawing.
                ActionScope actionScope = (ActionScope) ((DrawCanvas) obj);
                actionScope.begin();
                DrawScope.drawLayer(actionScope, (Paint) this.target, this.offsetA, this.offsetB, 0.0f, (DrawLayer) this.callback, 104);
                break;
        }
        return Unit.INSTANCE;
    }
}
