/*
 * An unchecked exception that carries only a message, so code that throws it needs no throws
 * clause.
 */
package app.output;

public final class SinkException extends RuntimeException {
    public SinkException(String msg) { super(msg); }
}
