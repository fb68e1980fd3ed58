/*
 * Queues nodes in two lists: instantly dirty nodes go to primary, and others go to secondary
 * unless primary already has them. hasPending reports whether either list holds entries.
 */
package app.media.actions;

public final class NodeQueuePair {
    public final AlbumMenuListener primary = new AlbumMenuListener();
    public final AlbumMenuListener secondary = new AlbumMenuListener();

    public final void enqueue(androidx.compose.ui.node.HISPj7KHQ7 node, boolean isInstantlyDirty) {
        AlbumMenuListener primary = this.primary;
        if (isInstantlyDirty) {
            primary.add(node);
        } else {
            if (primary.contains(node)) {
                return;
            }
            this.secondary.add(node);
        }
    }

    public final boolean hasPending() {
        return !this.secondary.entries.isEmpty() || !this.primary.entries.isEmpty();
    }
}
