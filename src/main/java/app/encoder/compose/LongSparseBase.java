/*
 * Holds the shared empty LongSparseArrayImpl: size 0, no keys.
 */
package app.encoder.compose;

public abstract class LongSparseBase {
    public static final LongSparseArrayImpl EMPTY = new LongSparseArrayImpl(0, new long[0], new Object[0]);
}
