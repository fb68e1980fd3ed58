/*
 * Checked exception that declares no constructors, fields or methods of its own.
 */
package app.errors;

public final class InvalidStateException extends Exception {

}
