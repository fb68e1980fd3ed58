/*
 * Checked exception that carries a message together with the underlying cause of a failed close.
 */
package app.resource.close;

public final class CloseException extends Exception {
    public CloseException(String message, Throwable cause) {
        super(message, cause);
    }
}
