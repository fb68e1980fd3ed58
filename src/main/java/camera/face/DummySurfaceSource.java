/*
 * Provides a placeholder output surface: setupSurface builds a SurfaceTexture with the layout node
 * target's width and height as its default buffer size, wraps it in a Surface and registers it
 * with a main-executor callback, while createExtractors reports that this source has no
 * extractors.
 */
package camera.face;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import extractor.ExtractorInfo;
import extractor.SurfaceCallbackSource;
import app.resource.close.LayoutNode;
import app.resource.close.SurfaceFactory;
import resource.close.SurfaceSetup;
import surface.SurfaceListener;

public final class DummySurfaceSource implements SurfaceSetup, SurfaceListener, SurfaceCallbackSource {
    public DummySurfaceSource() {
    }

    @Override
    public final void setupSurface(LayoutNode layoutNode) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(layoutNode.target.getWidth(), layoutNode.target.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // OutputDispatcher2 kind 0 takes both objects and releases them when its callback fires.
        layoutNode.registerSurface(surface, SurfaceFactory.getMainExecutor(), new OutputDispatcher2(0, surface, surfaceTexture));
    }

    @Override
    public final ExtractorInfo[] createExtractors() {
        // An empty array rather than null, so callers can iterate it and simply find nothing.
        return new ExtractorInfo[0];
    }
}
