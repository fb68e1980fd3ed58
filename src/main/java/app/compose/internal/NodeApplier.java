/*
 * Abstract base for an applier that edits a node tree: subclasses apply pending changes from a
 * root visitor with an effect function, build group state from a spec and insert, move, dispose or
 * remove nodes. Attach, detach, removal and clear hooks do nothing unless overridden.
 */
package app.compose.internal;

import java.util.Set;

import app.context.Group;
import kotlin.jvm.functions.Function3;

public abstract class NodeApplier {
    public abstract void applyChanges(ItemVisitor root, Function3 effectContext);
    public void onClearChanges() {}
    public abstract GroupState createGroup(GroupSpec spec);

    public abstract boolean isRetainable();
    public abstract void removeNodes(Set items);
    public abstract void disposeNode(ItemVisitor group);
    public abstract int getSize();
    public abstract void moveNode(ItemVisitor group);
    public abstract void insertNode(ItemVisitor group);
    public void onNodeAttached(ComposerImpl group) {}
    public abstract boolean isEmpty();
    public void onNodeRemoved(ComposerImpl item) {}
    public void onNodeDetached() {}
    public abstract Group getKeyInfo();
    /**
     * Gives back the shared empty map unless overridden, so default-state callers share one
     * instance.
     */
    public PersistentMap getDefaultState() {return ComposeDefaults.DEFAULT_STATE;}
}
