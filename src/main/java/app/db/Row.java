/*
 * Immutable holder for one result row, with every field fixed at construction.
 */
package app.db;

public final class Row {
    public final String key;
    public final String value;
    public final int type;
    public final int index;
    public final String extra;

    /**
     * Arguments put type and index first, which is not the order the fields are declared in.
     */
    public Row(int pType, int pIndex, String pKey, String pValue, String pExtra) {
        key = pKey;
        value = pValue;
        type = pType;
        index = pIndex;
        extra = pExtra;
    }
}
