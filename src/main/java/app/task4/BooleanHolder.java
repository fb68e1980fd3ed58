/*
 * Immutable holder for a boxed Boolean, which may therefore be null.
 */
package app.task4;

public final class BooleanHolder {

    public final Boolean value;

    public BooleanHolder(Boolean value) {
        this.value = value;
    }
}
