/*
 * Empty abstract base type with no members or behavior.
 */
package app.animation6;

public abstract class AnimationBase {}
