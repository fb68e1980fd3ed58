/*
 * Places one layout node at offset (0, 0) when invoked with a PlacementScope, choosing the
 * placement call from the fixed index given at construction. invoke is the Function1 entry point;
 * it casts its argument and forwards to dispatch, which holds the only real branching.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.LayoutNode;
import app.layout.PlacementScope;

public final class ActionLambda extends Lambda implements Function1 {
    public final int index;
    public final LayoutNode target;

    public ActionLambda(LayoutNode target, int index) {
        // Arity one matches the single PlacementScope argument that invoke expects.
        super(1);
        this.index = index;
        this.target = target;
    }

    /**
     * Indices 0, 1, 2, 5 and 6 use placeRelative, indices 3, 4 and 7 use place, and any other
     * value, including negative ones, falls through to placeWithLayer; e.g. index 4 calls place,
     * while index 9 calls placeWithLayer.
     */
    public final void dispatch(PlacementScope placementScope) {
        switch (index) {
            case 0:
                LayoutNode t = target;
                PlacementScope.placeRelative(placementScope, t, 0, 0);
                return;
            case 1:
                LayoutNode t2 = target;
                PlacementScope.placeRelative(placementScope, t2, 0, 0);
                return;
            case 2:
                LayoutNode placeable = target;
                PlacementScope.placeRelative(placementScope, placeable, 0, 0);
                return;
            case 3:
                LayoutNode placeable2 = target;
                PlacementScope.place(placementScope, placeable2, 0, 0);
                return;
            case 4:
                LayoutNode placeable3 = target;
                PlacementScope.place(placementScope, placeable3, 0, 0);
                return;
            case 5:
                LayoutNode placeable4 = target;
                PlacementScope.placeRelative(placementScope, placeable4, 0, 0);
                return;
            case 6:
                LayoutNode placeable_2 = target;
                PlacementScope.placeRelative(placementScope, placeable_2, 0, 0);
                return;
            case 7:
                LayoutNode placeable_3 = target;
                PlacementScope.place(placementScope, placeable_3, 0, 0);
                return;
            default:
                LayoutNode layoutNode = target;
                PlacementScope.placeWithLayer(placementScope, layoutNode, 0, 0);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same thing: an argument that is not a PlacementScope fails with
        // ClassCastException before anything is placed, and the result is always Unit.
        switch (index) {
            case 0:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 1:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 2:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 3:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 4:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 5:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 6:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            case 7:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
            default:
                dispatch((PlacementScope) obj);
                return Unit.INSTANCE;
        }
    }

}
