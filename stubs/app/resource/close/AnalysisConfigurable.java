package app.resource.close;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Size;

/**
 * Stand-in for CameraX's ImageAnalysis.Analyzer as the camera stand-in (app.controller.LifecycleController)
 * drives it: a frame comes as a bitmap instead of an ImageProxy, after its resolution.
 */
public interface AnalysisConfigurable {
    void analyze(Bitmap frame);

    void setTransform(Matrix matrix);

    Size getTargetResolution();

    int getRotation();

    void setResolution(ResolutionSize resolution);
}
