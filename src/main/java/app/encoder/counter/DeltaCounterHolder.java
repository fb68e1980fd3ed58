/*
 * A class with no members whose instances serve as identity tokens; instance is a shared one.
 */
package app.encoder.counter;

public final class DeltaCounterHolder {
    public static final DeltaCounterHolder instance = new DeltaCounterHolder();
}
