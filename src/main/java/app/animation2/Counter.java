/*
 * Holds one mutable int, count, which starts at zero until code sets it.
 */
package app.animation2;

public final class Counter {
    public int count;
}
