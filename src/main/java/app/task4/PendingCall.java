/*
 * Task recording one pending call: its owner and segments, plus a mutable callback, listener and
 * done flag, with its own lock object.
 */
package app.task4;

import app.common.Initializer;
import app.common.Segment;
import app.common.Task;

public final class PendingCall extends Task {
   
    public final Object lock = new Object();
    public final AlbumSyncCallback owner;
   
    public final Segment[] segments;
   
    public Holder callback;
   
    public ProgressListener listener;
   
    public boolean done;

    public PendingCall(AlbumSyncCallback owner, Segment[] segments) {
        // Initialization runs before any field is assigned.
        Initializer.ensureInitialized();
        this.owner = owner;
        this.segments = segments;
    }
}
