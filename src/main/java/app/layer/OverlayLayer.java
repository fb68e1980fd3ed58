package app.layer;

/** Marks a view drawn under an overlay layer. */
public interface OverlayLayer {
}
