/*
 * Pairs a long key with a byte array, and orders instances by key alone.
 */
package app.model;

public final class KeyedBytes implements Comparable {
    public final long key;
    public final byte[] data;

    public KeyedBytes(long key, byte[] data) {
        this.key = key;
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        // Any other type throws ClassCastException, and the data bytes never affect ordering.
        KeyedBytes o = (KeyedBytes) other;
        return Long.compare(key, o.key);
    }
}
