/*
 * A sparse map from long keys to values, kept as parallel arrays with keys[0..size) ascending.
 * indexOf finds a key by binary search and encodes a miss as -(insertion point + 1). withEntry
 * only reads this instance and returns a new one with the key inserted, leaving out old entries
 * whose value is null.
 */
package app.encoder.compose;

public final class LongSparseArrayImpl {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongSparseArrayImpl(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the sorted keys; a negative result means the key is absent.
    public final int indexOf(long key) {
        int high = this.size - 1;
        long[] keys = this.keys;
        // An empty array returns -1, meaning insertion point 0.
        if (high == -1) {
            return -1;
        }
        if (high != 0) {
            int low = 0;
            while (true) {
                if (low <= high) {
                    int mid = (low + high) >>> 1;
                    long diff = keys[mid] - key;
                    if (diff < 0) {
                        low = mid + 1;
                    } else if (diff <= 0) {
                        return mid;
                    } else {
                        high = mid - 1;
                    }
                } else {
                    // Example: for keys [2,5,9] and key 6, mid 1 (5 < 6) sets low to 2, and mid 2
                    // (9 > 6) sets high to 1. The loop then ends with -(2+1) = -3, insertion point
                    // 2.
                    return -(low + 1);
                }
            }
        } else if (keys[0] == key) {
            return 0;
        } else {
            return keys[0] > key ? -1 : -2;
        }
    }

    // Copies the non-null entries and inserts the new key in sorted position.
    public final LongSparseArrayImpl withEntry(long key, Object value) {
        Object[] oldValues = this.values;
        int count = 0;
        int index = 0;
        // This counts the non-null values; the new size is that count plus one.
        while (true) {
            if (index >= oldValues.length) {
                break;
            } else if (oldValues[index] != null) {
                count++;
            }
            index++;
        }
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            // Example: for keys [2,7,9], values [a,null,c] and key 5, count is 2 and newSize is 3.
            // The loop copies 2, stops at 7 and inserts 5, then the tail loop skips 7's null and
            // copies 9, giving [2,5,9].
            int dest = 0;
            int source = 0;
            long[] oldKeys;
            int oldSize;
            while (true) {
                oldKeys = this.keys;
                oldSize = this.size;
                if (dest >= newSize || source >= oldSize) {
                    break;
                }
                long oldKey = oldKeys[source];
                Object oldValue = oldValues[source];
                // At the first old key greater than the new key, the new entry is placed and the
                // loop stops, leaving source at that old entry for the tail copy.
                if (oldKey > key) {
                    newKeys[dest] = key;
                    newValues[dest] = value;
                    dest++;
                    break;
                }
                if (oldValue != null) {
                    newKeys[dest] = oldKey;
                    newValues[dest] = oldValue;
                    dest++;
                }
                source++;
            }
            // If every old entry was scanned, the new key is the largest and goes in the last
            // slot.
            if (source == oldSize) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                while (dest < newSize) {
                    long oldKey = oldKeys[source];
                    Object oldValue = oldValues[source];
                    if (oldValue != null) {
                        newKeys[dest] = oldKey;
                        newValues[dest] = oldValue;
                        dest++;
                    }
                    source++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongSparseArrayImpl(newSize, newKeys, newValues);
    }
}
