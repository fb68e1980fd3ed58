/*
 * Measures every child with the incoming constraints, then picks the largest width and the largest
 * height independently. It records that size in shared state and lays out at it. Both scans run
 * over the same measured list; the packed size is written to the listener's StateHolder before
 * MeasureScope.layout is called with a PlacementAction over the placeables.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

import app.collections.AdIdRegistry;
import app.geometry.AnalyticsTracker;
import app.layout.AlbumMoveAction;
import app.layout.AlbumMoveCallback;
import app.layout.LayoutNode;
import app.layout.Measurable;
import app.layout.MeasureScope;
import app.runtime.StateHolder;
import app.units.PackedSize;
import kotlin.collections.CollectionsKt;

/**
 * Sizes the layout to the widest and the tallest of its children and stores that size.
 */
public final class MaxSizeMeasurePolicy implements AlbumMoveCallback {
    /**
     * Listener whose size StateHolder receives the measured size on each measure pass.
     */
    public final AlbumMenuListener sizeState;

    public MaxSizeMeasurePolicy(AlbumMenuListener sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final AlbumMoveAction measure(MeasureScope MeasureScope, List measurables, long constraints) {
        // All children get the same constraints, and the list keeps child order, which is the
        // order handed to the placement action.
        ArrayList<LayoutNode> placeables = new ArrayList<>(measurables.size());
        int size = measurables.size();
        for (int i2 = 0; i2 < size; i2++) {
            placeables.add(((Measurable) measurables.get(i2)).measure(constraints));
        }
        // With no children both scans are skipped and the layout is 0 by 0.
        boolean empty = placeables.isEmpty();
        // Starting index for the height scan, since element 0 seeds the running maximum.
        int index = 1;
        LayoutNode tallest = null;
        LayoutNode widest;
        if (empty) {
            widest = null;
        } else {
            widest = placeables.get(0);
            int widestWidth = widest.width;
            int lastIndex = CollectionsKt.getLastIndex(placeables);
            if (1 <= lastIndex) {
                int widthIndex = 1;
                while (true) {
                    LayoutNode placeable = placeables.get(widthIndex);
                    int width = placeable.width;
                    // The strict comparison keeps the earlier child on ties; e.g. widths 30, 50,
                    // 50 select the second child.
                    if (widestWidth < width) {
                        widest = placeable;
                        widestWidth = width;
                    }
                    if (widthIndex == lastIndex) {
                        break;
                    }
                    widthIndex++;
                }
            }
        }
        int maxWidth = widest != null ? widest.width : 0;
        if (!placeables.isEmpty()) {
            tallest = placeables.get(0);
            int tallestHeight = tallest.height;
            int lastIndex = CollectionsKt.getLastIndex(placeables);
            if (1 <= lastIndex) {
                while (true) {
                    LayoutNode placeable = placeables.get(index);
                    int height = placeable.height;
                    if (tallestHeight < height) {
                        tallest = placeable;
                        tallestHeight = height;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
        }
        // Width and height may come from different children: widths 30, 50 with heights 40, 10
        // give a 50 by 40 layout.
        int maxHeight = tallest != null ? tallest.height : 0;
        StateHolder h = sizeState.size;
        long packedSize = AnalyticsTracker.packSize(maxWidth, maxHeight);
        // The state is written on every measure call, even when the size has not changed.
        h.setValue(new PackedSize(packedSize));
        PlacementAction placementAction = new PlacementAction(placeables, 0);
        return MeasureScope.layout(maxWidth, maxHeight, AdIdRegistry.EMPTY, placementAction);
    }

}
