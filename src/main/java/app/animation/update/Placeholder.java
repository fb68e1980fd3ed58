/*
 * Declares an interface with no members, methods or constants.
 */
package app.animation.update;

public interface Placeholder {
}
