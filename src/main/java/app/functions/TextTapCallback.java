package app.functions;

import com.zenranix.custom.overlay.GraphicOverlay;

/**
 * A tap on a recognised word of the viewer's text overlay: the overlay, its size, the word and its
 * bounds. Its Kotlin-lambda form ({@code invoke}, as the viewer's copy/share popup is written) takes
 * the same eight values; the overlay's tap task calls {@code onTextTapped}.
 */
public interface TextTapCallback {
    Object invoke(Object overlay, Object overlayWidth, Object overlayHeight, Object text, Object left, Object top, Object width, Integer height);

    default void onTextTapped(GraphicOverlay overlay, int overlayWidth, int overlayHeight, String text, int left, int top, int width, int height) {
        invoke(overlay, overlayWidth, overlayHeight, text, left, top, width, height);
    }
}
