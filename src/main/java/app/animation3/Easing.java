package app.animation3;

/**
 * Empty interface with no members; implementers take on no methods.
 */
public interface Easing {
}
