/*
 * Measures a layout node in one of two modes fixed by the constructor. Kind 0, with a
 * ListConverter source, works through the node's lookahead pass. Kind 1, with an AlbumMoveCallback
 * source, measures through that callback's modifier and wrapped coordinator. Both modes set
 * constraints before measuring and store the result on the delegate. queryIntrinsicSize caches
 * each alignment value in alignmentValues, whichever path computed it.
 */
package app.media.actions;

import app.collections.ObjectVector;
import app.layout.AlignmentLine;
import app.layout.MeasuredNode;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutMeasurer extends MeasureDelegate {
    public final int kind;
    public final LayoutCoordinator source;

    public LayoutMeasurer(ListConverter listConverter) {
        super(listConverter);
        this.kind = 0;
        this.source = listConverter;
    }

    public LayoutMeasurer(AlbumMoveCallback albumMoveCallback) {
        super(albumMoveCallback);
        this.kind = 1;
        this.source = albumMoveCallback;
    }

    @Override
    public final int queryIntrinsicSize(AlignmentLine alignmentLine) {
        int value;
        switch (this.kind) {
            case 0:
                // The lookahead pass must exist, since checkNotNull throws when it is null.
                LookaheadPass lookaheadPassDelegate = this.coordinator.layoutNode.oo0o0Oo.lookaheadPass;
                Intrinsics.checkNotNull(lookaheadPassDelegate);
                boolean querying = lookaheadPassDelegate.alignmentQueryActive;
                AlignmentLineState alignmentLines = lookaheadPassDelegate.alignmentLines;
                // Usage is recorded only when no alignment query is already active. Phase 2 marks
                // the lines as used in measure and, if they are dirty, requests both layout and
                // lookahead layout. Any other phase marks them as used in layout.
                if (!querying) {
                    NodeLayoutState nodeState = lookaheadPassDelegate.nodeState;
                    if (nodeState.phase == 2) {
                        alignmentLines.usedInMeasure = true;
                        if (alignmentLines.dirty) {
                            nodeState.layoutRequested = true;
                            nodeState.lookaheadLayoutRequested = true;
                        }
                    } else {
                        alignmentLines.usedInLayout = true;
                    }
                }
                // placingForAlignment is raised only for the duration of layoutChildren and
                // cleared right after it.
                PlacementState placementState = lookaheadPassDelegate.getCoordinator().placementState;
                if (placementState != null) {
                    placementState.placingForAlignment = true;
                }
                lookaheadPassDelegate.layoutChildren();
                PlacementState placementState2 = lookaheadPassDelegate.getCoordinator().placementState;
                if (placementState2 != null) {
                    placementState2.placingForAlignment = false;
                }
                Integer num = (Integer) alignmentLines.lastValues.get(alignmentLine);
                // Integer.MIN_VALUE is returned for a line with no recorded value.
                value = num != null ? num.intValue() : Integer.MIN_VALUE;
                break;
            default:
                value = AlignmentCalculator.calculate(this, alignmentLine);
                break;
        }
        this.alignmentValues.put(alignmentLine, Integer.valueOf(value));
        return value;
    }

    @Override
    public final MeasuredNode measure(long constraints) {
        switch (this.kind) {
            case 0:
                setConstraints(constraints);
                LayoutCoordinator lookaheadDelegate = this.coordinator;
                ObjectVector children = lookaheadDelegate.layoutNode.OooO();
                int count = children.size;
                if (count > 0) {
                    Object[] array = children.content;
                    int index = 0;
                    do {
                        ((androidx.compose.ui.node.HISPj7KHQ7) array[index]).oo0o0Oo.lookaheadPass.usageState = 3;
                        index++;
                    } while (index < count);
                }
                MeasureDelegate.setMeasureResult(this, lookaheadDelegate.layoutNode.o00oO0o.measure(this, lookaheadDelegate.layoutNode.OooO00o(), constraints));
                break;
            default:
                setConstraints(constraints);
                // The cast holds because kind 1 is set only by the AlbumMoveCallback constructor.
                AlbumMoveCallback albumMoveCallback = (AlbumMoveCallback) this.source;
                LayoutCoordinator wrapped = albumMoveCallback.wrapped;
                Intrinsics.checkNotNull(wrapped);
                MeasureDelegate wrappedDelegate = wrapped.getMeasureDelegate();
                Intrinsics.checkNotNull(wrappedDelegate);
                // Measures through the callback's modifier, passing the wrapped coordinator's
                // delegate, which must be non-null, as the thing to measure.
                MeasureDelegate.setMeasureResult(this, albumMoveCallback.modifier.measure(this, wrappedDelegate, constraints));
                break;
        }
        // Returns the delegate itself, which now holds the measure result.
        return this;
    }
}
