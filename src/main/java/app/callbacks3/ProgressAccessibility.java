/*
 * Adds the platform set-progress action to an accessibility node. This happens only when
 * NodeUtils.isMergeable accepts the semantics node and its config yields a SetProgressKey action,
 * which is wrapped in an ActionEntry; otherwise the builder is left unchanged.
 */
package app.callbacks3;

import app.analytics.AnalyticsLogger;
import app.nodeinfo.ActionEntry;
import app.nodeinfo.NodeInfoBuilder;
import app.semantics.AccessibilityAction;
import app.semantics.SemanticsNode;
import app.semantics.SemanticsProperties;

public abstract class ProgressAccessibility {
    public static final void addSetProgressAction(NodeInfoBuilder nodeInfoBuilder, SemanticsNode semanticsNode) {
        AccessibilityAction accessibilityAction;
        // The property lookup runs only after the mergeable check passes, through the
        // short-circuit of &&.
        if (NodeUtils.isMergeable(semanticsNode) && (accessibilityAction = (AccessibilityAction) AnalyticsLogger.findProperty(semanticsNode.config, SemanticsProperties.SetProgressKey)) != null) {
            nodeInfoBuilder.addAction(new ActionEntry(android.R.id.accessibilityActionSetProgress, accessibilityAction.action));
        }
    }
}
