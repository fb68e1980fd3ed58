/*
 * Records a semantics node, its config and the ids of those children that also appear as keys in a
 * given map.
 */
package app.callbacks3;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.semantics.SemanticsConfig;
import app.semantics.SemanticsNode;

public final class SemanticsChildSet {
    public final SemanticsConfig config;
    public final LinkedHashSet matchedKeys;
    public final SemanticsNode node;

    public SemanticsChildSet(SemanticsNode semanticsNode, Map map) {
        this.node = semanticsNode;
        this.config = semanticsNode.config;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.matchedKeys = linkedHashSet;
        // Children come from getChildren(false, true). A LinkedHashSet keeps the ids in child
        // order and stores a repeated id once.
        List children = semanticsNode.getChildren(false, true);
        int size = children.size();
        for (int i = 0; i < size; i++) {
            SemanticsNode semanticsNode2 = (SemanticsNode) children.get(i);
            // Only the map's keys are consulted, as boxed Integers, and its values are ignored; an
            // empty map yields an empty set.
            if (map.containsKey(Integer.valueOf(semanticsNode2.id))) {
                this.matchedKeys.add(Integer.valueOf(semanticsNode2.id));
            }
        }
    }
}
