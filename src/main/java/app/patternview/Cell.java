/*
 * Immutable grid position made of a row and a column; toString prints both with short labels.
 */
package app.patternview;

import app.pathutils.EventNameBuilder;

public final class Cell {
    public final int row;
    public final int column;
    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }
    @Override
    public final String toString() {
        // Builds "(row=" plus the row and ",clmn=", then passes the builder, column and ")" to the
        // helper.
        StringBuilder sb = new StringBuilder();
        sb.append("(row=");
        sb.append(this.row);
        sb.append(",clmn=");
        return EventNameBuilder.appendWithSuffix(sb, this.column, ")");
    }
}
