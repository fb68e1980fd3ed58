/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package app.zoomanim;

public interface PageMarker {
}
