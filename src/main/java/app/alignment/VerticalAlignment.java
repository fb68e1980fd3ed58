/*
 * Immutable single-bias value whose equality, hash and text all derive from that one float.
 */
package app.alignment;

public final class VerticalAlignment implements Alignment {
    public final float bias;

    public VerticalAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VerticalAlignment)) return false;
        // Float.compare counts NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.bias, ((VerticalAlignment) other).bias) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    public String toString() {
        return "Vertical(bias=" + this.bias + ')';
    }
}
