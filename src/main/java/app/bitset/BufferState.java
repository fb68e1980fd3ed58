/*
 * A plain mutable holder of an int array, a StateRecord array and a size counter.
 */
package app.bitset;

import app.compose.internal.StateRecord;

public final class BufferState {
    public int[] indices;
    public StateRecord[] entries;
    public int size;
}
