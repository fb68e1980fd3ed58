/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package app.encoder.api;

public interface Marker {
}
