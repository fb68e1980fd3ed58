package app.callbacks;

/** Receives the dominant colours of an image once ColorDetectTask has found them (on the main thread). */
public interface DominantColorsCallback {
    void save(DominantColors request);
}
