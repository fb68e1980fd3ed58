/*
 * Empty marker interface with no methods; it is used as a parameter type.
 */
package app.tracking2;

public interface TrackingMarker {}
