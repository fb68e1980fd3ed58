/*
 * Holds a fraction whose setter keeps it between 0 and 1.
 */
package app.touch2;

public final class Ratio {
    public float value;
    public float previous;
    public float initial;

    public final void setValue(float value) {
        // Out-of-range or NaN input is ignored: setValue(1.2f) leaves the old value.
        if (0.0d <= ((double) value) && ((double) value) <= 1.0d) {
            this.value = value;
        }
    }
}
