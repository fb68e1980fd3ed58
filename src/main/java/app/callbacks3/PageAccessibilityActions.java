/*
 * Adds the four paging actions to an accessibility node being built. For a node that
 * NodeUtils.isMergeable accepts, each of page up, down, left and right found in the node's config
 * becomes an ActionEntry. Each entry uses the platform's matching action id and carries the stored
 * action. Absent keys add nothing, and the actions are added in the order up, down, left, right.
 */
package app.callbacks3;

import java.util.LinkedHashMap;

import app.analytics.AnalyticsLogger;
import app.nodeinfo.ActionEntry;
import app.nodeinfo.NodeInfoBuilder;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsNode;
import app.semantics.SemanticsProperties;

public abstract class PageAccessibilityActions {
    public static final void addPageActions(NodeInfoBuilder nodeInfoBuilder, SemanticsNode semanticsNode) {
        AccessibilityAction accessibilityAction2;
        AccessibilityAction accessibilityAction3;
        AccessibilityAction accessibilityAction4;
        // Unless this check passes, the method adds no actions at all.
        if (NodeUtils.isMergeable(semanticsNode)) {
            // Page up is looked up through AnalyticsLogger.findProperty, while the other three
            // read the props map directly.
            AccessibilityAction accessibilityAction5 = (AccessibilityAction) AnalyticsLogger.findProperty(semanticsNode.config, SemanticsProperties.PageUpKey);
            if (accessibilityAction5 != null) {
                // Pairs the standard platform id android.R.id.accessibilityActionPageUp with the
                // stored action field, so accessibility services see the usual page-up action.
                nodeInfoBuilder.addAction(new ActionEntry(android.R.id.accessibilityActionPageUp, accessibilityAction5.action));
            }
            LinkedHashMap linkedHashMap = semanticsNode.config.props;
            SemanticsKey pageDownKey = SemanticsProperties.PageDownKey;
            // A missing key gives null, which leaves the action null and skips it. A value of
            // another type would throw ClassCastException at the cast below.
            Object obj = linkedHashMap.get(pageDownKey);
            if (obj == null) {
                accessibilityAction2 = null;
            } else {
                accessibilityAction2 = (AccessibilityAction) obj;
            }
            if (accessibilityAction2 != null) {
                nodeInfoBuilder.addAction(new ActionEntry(android.R.id.accessibilityActionPageDown, accessibilityAction2.action));
            }
            Object obj2 = linkedHashMap.get(SemanticsProperties.PageLeftKey);
            if (obj2 == null) {
                accessibilityAction3 = null;
            } else {
                accessibilityAction3 = (AccessibilityAction) obj2;
            }
            if (accessibilityAction3 != null) {
                nodeInfoBuilder.addAction(new ActionEntry(android.R.id.accessibilityActionPageLeft, accessibilityAction3.action));
            }
            Object obj3 = linkedHashMap.get(SemanticsProperties.PageRightKey);
            if (obj3 == null) {
                accessibilityAction4 = null;
            } else {
                accessibilityAction4 = (AccessibilityAction) obj3;
            }
            if (accessibilityAction4 != null) {
                nodeInfoBuilder.addAction(new ActionEntry(android.R.id.accessibilityActionPageRight, accessibilityAction4.action));
            }
        }
    }
}
