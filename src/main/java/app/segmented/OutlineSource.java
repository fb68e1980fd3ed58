/*
 * Marker interface with no members in this code.
 */
package app.segmented;

public interface OutlineSource {}
