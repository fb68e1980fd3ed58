/*
 * Holds a shared sentinel object and a bounds check that throws IndexOutOfBoundsException unless 0
 * <= index < size.
 */
package app.bitset;

public abstract class IndexChecks {
    public static final Object NONE = new Object();

    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

}
