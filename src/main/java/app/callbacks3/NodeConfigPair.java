/*
 * Immutable holder that pairs a LifecycleOwner with a TextEditDialog, both stored as passed, so
 * the two travel together as one value.
 */
package app.callbacks3;

import app.dialogs.TextEditDialog;
import app.lifecycle.LifecycleOwner;

public final class NodeConfigPair {
    public final LifecycleOwner node;
    public final TextEditDialog config;

    public NodeConfigPair(LifecycleOwner lifecycleOwner, TextEditDialog textEditDialog) {
        this.node = lifecycleOwner;
        this.config = textEditDialog;
    }
}
