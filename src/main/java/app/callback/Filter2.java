/*
 * Callback that takes any object and returns a boolean verdict on it.
 */
package app.callback;

public interface Filter2 {
    boolean test(Object value);
}
