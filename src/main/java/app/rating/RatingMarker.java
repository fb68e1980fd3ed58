/*
 * Declares an empty interface type with no methods or constants.
 */
package app.rating;

public interface RatingMarker {}
