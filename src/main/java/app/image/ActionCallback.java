/*
 * Declares a single callback with no arguments and no return value.
 */
package app.image;

public interface ActionCallback {
    void onComplete();
}
