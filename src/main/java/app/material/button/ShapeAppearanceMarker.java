package app.material.button;

/**
 * Interface declaring no methods or constants; implementing it adds only the type.
 */
public interface ShapeAppearanceMarker {
}
