package app.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.CameraController;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.FileOutputStream;
import java.util.concurrent.Executor;

import app.camera.CameraErrorHandler;
import app.resource.close.AnalysisConfigurable;
import app.resource.close.CloseException;
import app.resource.close.ResolutionSize;

/**
 * Stand-in for CameraX's LifecycleCameraController together with the device camera behind it: CameraX
 * is served, but its camera backend needs a device, and there is none under Robolectric or on this
 * machine. The camera's "sensor" is a picture file that the setting {@value #SETTING} names (a system
 * property; without it the sensor sees a plain grey wall). While bound to a started lifecycle it
 * shows the frame in the preview, hands a frame to the image analyser every {@value #FRAME_MS} ms
 * (scaled to the analysis resolution, at most 640 px a side) and takes a picture by writing the frame
 * as a JPEG. Members as the camera screen calls them, named as CameraX names them.
 */
public final class LifecycleController {
    public static final String SETTING = "gallery.camera.frame";
    static final int FRAME_MS = 200;
    private static final int ANALYSIS_SIZE = 640;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int enabledUseCases;
    private CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    private Executor analysisExecutor;
    private AnalysisConfigurable analyzer;
    private LifecycleOwner lifecycleOwner;
    private PreviewView previewView;
    private final Runnable frameLoop = this::deliverFrame;

    public LifecycleController(Context context) {
        this.context = context;
    }

    public void setEnabledUseCases(int useCases) {
        enabledUseCases = useCases;
    }

    /** The sensor's picture has no zoom: pinch is ignored either way. */
    public void setPinchToZoomEnabled(boolean enabled) {
    }

    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public void setCameraSelector(CameraSelector selector) {
        cameraSelector = selector;
    }

    public void setImageAnalysisAnalyzer(Executor executor, AnalysisConfigurable analyzer) {
        this.analysisExecutor = executor;
        this.analyzer = analyzer;
    }

    /** Opens the camera with the owner's lifecycle: frames flow while it is at least started. */
    public void bindToLifecycle(LifecycleOwner owner) {
        lifecycleOwner = owner;
        handler.removeCallbacks(frameLoop);
        handler.post(frameLoop);
    }

    /** The preview shows the sensor's frame (CameraX's PreviewView.setController). */
    public void setPreviewView(PreviewView view) {
        previewView = view;
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(readSensor());
        view.removeAllViews();
        view.addView(image, new FrameLayout.LayoutParams(-1, -1));
    }

    private boolean isOpen() {
        return lifecycleOwner != null && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private Bitmap readSensor() {
        String path = System.getProperty(SETTING);
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            frame = Bitmap.createBitmap(ANALYSIS_SIZE, ANALYSIS_SIZE * 4 / 3, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
        }
        return frame;
    }

    private void deliverFrame() {
        if (lifecycleOwner == null || lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (isOpen() && analyzer != null && analysisExecutor != null
                && (enabledUseCases & CameraController.IMAGE_ANALYSIS) != 0) {
            Bitmap frame = readSensor();
            float scale = Math.min(1f, (float) ANALYSIS_SIZE / Math.max(frame.getWidth(), frame.getHeight()));
            Bitmap scaled = Bitmap.createScaledBitmap(frame, Math.max(1, Math.round(frame.getWidth() * scale)),
                    Math.max(1, Math.round(frame.getHeight() * scale)), true);
            AnalysisConfigurable target = analyzer;
            analysisExecutor.execute(() -> {
                target.setResolution(new ResolutionSize(scaled.getWidth(), scaled.getHeight()));
                target.analyze(scaled);
            });
        }
        handler.postDelayed(frameLoop, FRAME_MS);
    }

    /** Takes a picture into the handler's file; the answer comes on the executor. */
    public void takePicture(Executor executor, CameraErrorHandler callback) {
        if (!isOpen()) {
            throw new IllegalStateException("Camera not initialized.");
        }
        if ((enabledUseCases & CameraController.IMAGE_CAPTURE) == 0) {
            throw new IllegalStateException("ImageCapture disabled.");
        }
        Bitmap frame = readSensor();
        executor.execute(() -> {
            try (FileOutputStream out = new FileOutputStream(callback.file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (Exception e) {
                callback.onError(new CloseException(e.getMessage(), e));
                return;
            }
            callback.onImageSaved();
        });
    }
}
