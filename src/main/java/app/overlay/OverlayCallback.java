package app.overlay;

/**
 * The text overlay's listener (OcrResultHandler): recognition closed, results cleared.
 */
public interface OverlayCallback {
    void onRecognitionDone();

    void clearResults();
}
