package app.photo.widget;

/**
 * Declares no methods, so it carries no behaviour of its own.
 */
public interface TextArtCallback {
}
