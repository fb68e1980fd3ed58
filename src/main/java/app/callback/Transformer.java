/*
 * Callback that maps one object to another, both typed as Object.
 */
package app.callback;

public interface Transformer {
    Object apply(Object value);
}
