/*
 * Immutable record of a key with row and column indexes, a span count, a type and a long duration.
 */
package app.callbacks3;

import app.semantics.SemanticsNode;

public final class SpanInfo {
    public final long duration;
    public final Object key;
    public final int spanCount;
    public final int type;
    public final int columnIndex;
    public final int rowIndex;

    /**
     * Keyed by a semantics node; in this argument list the column index comes before the row
     * index.
     */
    public SpanInfo(SemanticsNode semanticsNode, int i, int i2, int i3, int i4, long j) {
        this.key = semanticsNode;
        this.columnIndex = i;
        this.rowIndex = i2;
        this.spanCount = i3;
        this.type = i4;
        this.duration = j;
    }

    /**
     * Keyed by a string, with the row index before the column index and type fixed at 0.
     */
    public SpanInfo(String str, int i, int i2, int i3, long j) {
        this.key = str;
        this.rowIndex = i;
        this.columnIndex = i2;
        this.spanCount = i3;
        this.duration = j;
        this.type = 0;
    }
}
