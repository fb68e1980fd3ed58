/*
 * Reacts to the end of a text-recognition pass on a media page. If the panel's log buffer holds
 * any text, the owner's overlays are cleared and nothing else happens; otherwise the recognition
 * overlay and copy-all button are hidden, their drawn graphics removed, pager swiping enabled and
 * the panel's completion hook run.
 */
package app.gallery.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.zenranix.custom.overlay.GraphicOverlay;

import app.overlay.OverlayCallback;
import kotlin.jvm.internal.Intrinsics;

public final class OcrResultHandler implements OverlayCallback {

    /**
     * Panel whose logBuilder, viewPager and onRecognitionComplete hook are read when recognition
     * ends.
     */
    public final FullMediaAdapter panel;

    public final OverlayClearTask owner;

    /** The page under the tap helper's name. */
    public final OverlayClearTask host;

    public OcrResultHandler(OverlayClearTask overlayClearTask, FullMediaAdapter fullMediaAdapter) {
        this.panel = fullMediaAdapter;
        // owner and host both refer to the same OverlayClearTask.
        this.owner = overlayClearTask;
        this.host = overlayClearTask;
    }

    @Override
    public final void onRecognitionDone() {
        FullMediaAdapter fullMediaAdapter = this.panel;
        if (fullMediaAdapter.logBuilder.length() > 0) {
            this.owner.clearOverlays();
            return;
        }
        OverlayClearTask overlayClearTask = this.owner;
        GraphicOverlay graphicOverlay = (GraphicOverlay) overlayClearTask.item.goTextRecognition;
        Intrinsics.checkNotNullExpressionValue(graphicOverlay, "goTextRecognition");
        graphicOverlay.setVisibility(8);
        LinearLayout linearLayout = (LinearLayout) overlayClearTask.item.copyAllTxtBtn;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "copyAllTxtBtn");
        linearLayout.setVisibility(8);
        ((GraphicOverlay) overlayClearTask.item.goTextRecognition).clearGraphics();
        // Swiping in the pager is enabled before the completion hook runs.
        fullMediaAdapter.viewPager.setUserInputEnabled(true);
        fullMediaAdapter.onRecognitionComplete.invoke();
    }

    @Override
    public final void clearResults() {
        this.panel.getClass();
    }

    /** A selection of recognised text ended: the copy-all button shows. */
    public final void onSelectionFinished() {
        ((LinearLayout) this.owner.item.copyAllTxtBtn).setVisibility(View.VISIBLE);
    }
}
