/*
 * Handles two overlay steps chosen by kind. Kind 0 only sets the overlay's selecting flag. Any
 * other kind hit-tests the stored touch-down point against each text region in keyMap. The first
 * region that contains the point clears the handler's host, stops tracking, and sends the region's
 * key, its bounds and the recognition overlay's size to the text-tap callback. If no region
 * contains the point, the listener's onRecognitionDone runs instead.
 */
package app.overlay;

import android.graphics.Region;

import com.zenranix.custom.overlay.GraphicOverlay;

import java.util.Map;
import java.util.Set;

import app.functions.TextTapCallback;
import app.gallery.ui.OcrResultHandler;
import app.gallery.ui.OverlayClearTask;
import app.reminder.PermissionDialogBinding;

public final class TextTapTask implements Runnable {
    public final int kind;

    public final GraphicOverlay overlay;

    public TextTapTask(GraphicOverlay graphicOverlay, int i) {
        this.kind = i;

        this.overlay = graphicOverlay;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.overlay.isSelecting = true;
                break;
            default:
                GraphicOverlay graphicOverlay = this.overlay;
                Set<Map.Entry<String, Region>> entrySet = graphicOverlay.keyMap.entrySet();
                // If regions overlap, the iteration order of keyMap decides which one is reported,
                // because only the first match is used.
                for (final Map.Entry<String, Region> entry : entrySet) {
                    String key = (String) entry.getKey();
                    final Region region = (Region) entry.getValue();
                    if (region.contains(graphicOverlay.downX, graphicOverlay.downY)) {
                        ((OcrResultHandler) graphicOverlay.onGraphicOperationListener).host.clear();
                        graphicOverlay.isTracking = false;
                        OverlayCallback listener = graphicOverlay.onGraphicOperationListener;
                        // The values come from the region's bounding rectangle. For example, a
                        // region spanning x 10 to 60 and y 20 to 40 gives left 10, top 20, width
                        // 50 and height 20.
                        int left = region.getBounds().left;
                        int top = region.getBounds().top;
                        int width = region.getBounds().width();
                        int height = region.getBounds().height();
                        OcrResultHandler handler = (OcrResultHandler) listener;
                        // Pass the tapped text and its bounds, together with the overlay size, on to the callback
                        TextTapCallback callback = handler.owner.textTapCallback;
                        OverlayClearTask clearTask = handler.host;
                        GraphicOverlay textOverlay = (GraphicOverlay) clearTask.binding.goTextRecognition;
                        PermissionDialogBinding binding = clearTask.binding;
                        callback.onTextTapped(textOverlay, ((GraphicOverlay) binding.goTextRecognition).getWidth(),
                                ((GraphicOverlay) binding.goTextRecognition).getHeight(), key, left, top, width, height);
                        // Returning here skips the onRecognitionDone call that is reached only
                        // when no region matched.
                        return;
                    }
                }

                ((OcrResultHandler) graphicOverlay.onGraphicOperationListener).onRecognitionDone();
        }
    }
}
