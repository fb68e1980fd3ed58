/*
 * Tracks one recompose scope that forwards invalidation requests to its handler. It is valid only
 * while both a handler and a parent Holder are set and that parent reports itself valid. One bit
 * of flags is toggled through setFlags.
 */
package app.compose.internal;

import app.collection.PendingSet;
import app.collection.ScopeList;
import kotlin.jvm.functions.Function2;

public final class RecomposeScope implements ScopeCall {
    public int count;
    public Function2 anchor;
    public int flags;
    public Holder parent;
    public RecomposeScopeHandler handler;
    public PendingSet pendingSet;
    public ScopeList scopeList;

    public RecomposeScope(ItemConsumer handler) {
        this.handler = handler;
    }

    public final boolean getValid() {
        if (this.handler == null) {
            return false;
        }
        Holder parent = this.parent;
        return parent != null && parent.isValid();
    }

    /**
     * Asks the handler first; a missing handler or a handler result of zero both fall back to 1,
     * so callers never get 0 from here.
     */
    public final int invalidate(Object value) {
        RecomposeScopeHandler h = this.handler;
        if (h != null) {
            int h2 = h.handleInvalidation(this, value);
            if (h2 != 0) {
                return h2;
            }
        }
        return 1;
    }

    public final void setFlags(boolean value) {
        if (value) {
            this.flags |= 32;
        } else {
            // -33 is the complement of 32, so this clears only the bit the true branch sets and
            // leaves the other flag bits intact.
            this.flags &= -33;
        }
    }
}
