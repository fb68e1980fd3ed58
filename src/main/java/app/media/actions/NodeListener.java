/*
 * Receives node state changes, and onReset is optional and does nothing by default.
 */
package app.media.actions;

import app.node.NodeState;

public interface NodeListener extends AdClickListener {
    default void onReset() {
    }

    void onNodeChanged(NodeState state);
}
