/*
 * Declares the success and failure hooks that subclasses must implement.
 */
package emoji;

public abstract class InitCallback {
    public abstract void onSuccess();
    public abstract void onFailure();
}
