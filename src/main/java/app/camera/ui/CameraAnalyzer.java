/*
 * Wraps a face detector in a DetectionController and exposes it through AnalysisConfigurable.
 * Frames, transforms, resolution and rotation are forwarded to that controller. Results go to an
 * OutputDispatcher tied to the given CameraOverlayController, and callbacks run on the main thread
 * through a main-looper executor. The class also keeps targetSize, the longer side of the last
 * resolution set.
 */
package app.camera.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.List;

import app.resource.close.AnalysisConfigurable;
import app.resource.close.ResolutionSize;
import camera.face.OutputDispatcher;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.detection.DetectionController;
import face.detection.FaceDetectorFactory;
import app.executor.MainThreadExecutor;
import face.detection.FaceDetectionModule;
import face.detection.options.FaceDetectorOptions;

public final class CameraAnalyzer implements AnalysisConfigurable {
    /**
     * The detector options are fixed here, and this one instance is the only entry in the
     * controller's detector list.
     */
    public final FaceDetectionModule detectorState = FaceDetectorFactory.createDetector(
            new FaceDetectorOptions(2, 2, 2, 1, true, 0.15f)
    );
    public final DetectionController analyzer;
    /**
     * Starts at 640; setResolution replaces it with the longer side, so 1280x720 gives 1280.
     */
    public int targetSize;

    public CameraAnalyzer(CameraOverlayController overlay) {
        List<FaceDetectionModule> detectors = CollectionsKt.listOf(detectorState);
        Handler handler = new Handler(Looper.getMainLooper());
        analyzer = new DetectionController(
                detectors,
                new MainThreadExecutor(handler),
                new OutputDispatcher(3, overlay, this)
        );
        targetSize = 640;
    }

    @Override
    public final void analyze(Bitmap frame) {
        analyzer.analyze(frame);
    }

    @Override
    public final void setTransform(Matrix matrix) {
        analyzer.setTransform(matrix);
    }

    @Override
    public final Size getTargetResolution() {
        Size size = analyzer.getTargetResolution();
        // Throws if the controller returns null, so callers never receive a null size.
        Intrinsics.checkNotNullExpressionValue(size, "getDefaultTargetResolution(...)");
        return size;
    }

    @Override
    public final int getRotation() {
        return analyzer.rotation;
    }

    @Override
    public final void setResolution(ResolutionSize resolution) {
        targetSize = Math.max(resolution.width, resolution.height);
        analyzer.setResolution(resolution);
    }
}
