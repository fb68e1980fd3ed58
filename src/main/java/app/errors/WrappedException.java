/*
 * Checked exception whose single constructor stores the given throwable as its cause.
 */
package app.errors;

public final class WrappedException extends Exception {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
