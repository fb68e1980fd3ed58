/*
 * Provides two shared constants, an EntryState and a level-0 NestedBitSet, each holding
 * Long.MIN_VALUE in its version or bits field.
 */
package app.cache2;

import app.state.EntryState;

public final class Sentinels {
    public static final EntryState EMPTY_STATE;
    public static final NestedBitSet EMPTY_ENTRY = new NestedBitSet("", Long.MIN_VALUE, 0);
    static {
        EntryState state = new EntryState();
        state.version = Long.MIN_VALUE;
        EMPTY_STATE = state;
    }
}
