/*
 * Declares an empty interface with no methods.
 */
package app.dispatch;

public interface ProcessorMarker {
}
