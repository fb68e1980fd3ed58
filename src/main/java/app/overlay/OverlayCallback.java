package app.overlay;

/**
 * Declares no members. TextTapTask casts it to OcrResultHandler before any use.
 */
public interface OverlayCallback {
}
