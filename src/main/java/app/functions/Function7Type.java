package app.functions;

import com.zenranix.custom.overlay.GraphicOverlay;

/** A tap on a recognised word of the viewer's text overlay: the overlay, its size, the word and its bounds. */
public interface Function7Type {
    void onTextTapped(GraphicOverlay overlay, int overlayWidth, int overlayHeight, String text, int left, int top, int width, int height);
}
