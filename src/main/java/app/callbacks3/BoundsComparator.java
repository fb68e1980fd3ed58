/*
 * Orders semantics nodes by their bounds in root coordinates: left first, then top, then right,
 * then bottom. Each next edge is compared only on a tie, and the shared INSTANCE serves as the
 * comparator.
 */
package app.callbacks3;

import java.util.Comparator;

import app.geometry.BringIntoViewContinuation;
import app.semantics.SemanticsNode;

public final class BoundsComparator implements Comparator {
    public static final BoundsComparator INSTANCE = new BoundsComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SemanticsNode semanticsNode = (SemanticsNode) obj;
        SemanticsNode semanticsNode2 = (SemanticsNode) obj2;
        BringIntoViewContinuation boundsInRoot = semanticsNode.getBoundsInRoot();
        BringIntoViewContinuation boundsInRoot2 = semanticsNode2.getBoundsInRoot();
        int compare = Float.compare(boundsInRoot.left, boundsInRoot2.left);
        // Each assignment in the condition runs only if the previous compare was 0. For example,
        // lefts 10 and 10 with tops 5 and 8 return -1 from top, and right and bottom are never
        // read. Float.compare sorts NaN last and -0.0 before 0.0.
        if (compare == 0 && (compare = Float.compare(boundsInRoot.top, boundsInRoot2.top)) == 0 && (compare = Float.compare(boundsInRoot.right, boundsInRoot2.right)) == 0) {
            return Float.compare(boundsInRoot.bottom, boundsInRoot2.bottom);
        }
        return compare;
    }
}
