/*
 * Declares an interface with no members, so implementing it adds no methods or constants.
 */
package app.animation.update;

public interface AlbumClickListener {
}
