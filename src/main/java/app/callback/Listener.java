/*
 * Callback that consumes any object and returns nothing.
 */
package app.callback;

public interface Listener {
    void accept(Object value);
}
