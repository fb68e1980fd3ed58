/*
 * Checked exception with no message, cause or state of its own.
 */
package app.errors;

public final class CancelException extends Exception {

}
