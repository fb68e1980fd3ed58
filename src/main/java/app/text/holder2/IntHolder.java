/*
 * Wraps one int in an immutable object.
 */
package app.text.holder2;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
