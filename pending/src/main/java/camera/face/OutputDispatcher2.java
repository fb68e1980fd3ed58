package camera.face;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.belvinix.commons.activities.CameraActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.List;
import java.util.Map;

import app.camera.ActivityHolder;
import app.dispatch.SnapshotProcessor;
import app.dispatch.SurfaceManager;
import app.dispatch.SurfaceOutputImpl;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import kotlin.collections.CollectionsKt;
import app.camera.task.CameraTask;
import app.camera.task.TimedTask;
import app.camera.ui.CameraAnalyzer;
import app.camera.ui.CameraOverlayController;
import androidx.core.content.ContextCompat;
import face.detection.FaceDetectionModule;
import face.model.Face;
import face.model.FaceLandmarks;
import face.track.FaceTracker;
import listener.OutputListener;
import app.resource.close.FrameInfo;
import app.resource.close.FrameSample;
import resource.close.Holder;
import text.StringConcat;

/**
 * One listener type whose behaviour depends on kind. 0 releases a Surface and its SurfaceTexture.
 * 1 closes a snapshot output and drops its surface. Any other value runs the face position check.
 * primary and secondary must hold the types each branch casts to.
 */
public final class OutputDispatcher2 implements OutputListener {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public OutputDispatcher2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:

                Surface surface = (Surface) this.primary;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.secondary;
                FrameInfo frameInfo = (FrameInfo) obj;
                // The FrameInfo is not read. The Surface is released before the SurfaceTexture it
                // was built on.
                surface.release();
                surfaceTexture.release();
                break;
            case 1:
                SnapshotProcessor snapshotProcessor = (SnapshotProcessor) this.primary;
                Holder holder = (Holder) this.secondary;
                FrameSample frameSample = (FrameSample) obj;
                ((SurfaceOutputImpl) holder).close();
                Surface surface2 = (Surface) snapshotProcessor.surfaces.remove(holder);
                // The manager is touched only when this holder still had a surface. A repeat call
                // finds nothing and stops after close.
                if (surface2 != null) {
                    SurfaceManager surfaceManager = snapshotProcessor.manager;
                    surfaceManager.setActive(true);
                    surfaceManager.reset();
                    surfaceManager.removeSurface(surface2, true);
                    break;
                }
                break;
            default:
                CameraOverlayController cameraOverlayController = (CameraOverlayController) this.primary;
                CameraAnalyzer cameraAnalyzer = (CameraAnalyzer) this.secondary;
                FaceTracker faceTracker = (FaceTracker) obj;
                if (cameraOverlayController != null) {
                    Map<FaceDetectionModule, List<Face>> map = faceTracker.faces;
                    FaceDetectionModule faceDetectionModule = cameraAnalyzer.detectorState;
                    // Throws IllegalArgumentException when the detector is in neither map. A
                    // detector found only in otherFaces gives a null list below, which is handled
                    // as no face (state 0).
                    Preconditions.checkArgument(map.containsKey(faceDetectionModule) || faceTracker.otherFaces.containsKey(faceDetectionModule), "The detector does not exist");
                    List<Face> list = map.get(faceDetectionModule);
                    int i3 = cameraAnalyzer.targetSize;
                    List list2 = cameraOverlayController.tasks;
                    CameraTask cameraTask = (CameraTask) CollectionsKt.getOrNull(0, list2);
                    if (cameraTask != null) {
                        // Returning to the first task restarts its hold timer. The cast assumes
                        // every task here is a TimedTask.
                        if (cameraOverlayController.activeIndex != 0) {
                            cameraOverlayController.activeIndex = 0;
                            TimedTask timedTask = (TimedTask) cameraTask;
                            timedTask.timestamp = System.currentTimeMillis();
                        }
                        Face face = null;
                        // States passed to updateState: 1 for more than one face, 3 when landmark
                        // entries 6 or 7 are missing or empty, 2 for centre or size outside the
                        // box, 0 for no face, -1 for accepted.
                        if (list != null && list.size() > 1) {
                            cameraOverlayController.updateState(cameraTask, 1);
                            cameraOverlayController.reset();
                        } else if (list != null && !list.isEmpty()) {
                            Face face2 = (Face) CollectionsKt.last(list);
                            FaceLandmarks faceLandmarks = (FaceLandmarks) face2.landmarks.get(6);
                            List list3;
                            FaceLandmarks faceLandmarks2;
                            List list4;
                            if (faceLandmarks != null && (list3 = faceLandmarks.points) != null && !list3.isEmpty()
                                    && (faceLandmarks2 = (FaceLandmarks) face2.landmarks.get(7)) != null
                                    && (list4 = faceLandmarks2.points) != null && !list4.isEmpty()) {
                                Rect rect = face2.boundingBox;
                                int centerX = rect.centerX();
                                int centerY = rect.centerY();
                                // The detection area spans the middle of an 8x8 grid over the target size
                                int unit = i3 / 8;
                                // Integer division truncates. A targetSize of 480 gives unit 60,
                                // so the centre must lie within 120..360 inclusive on both axes.
                                int minBound = unit * 2;
                                int maxBound = unit * 6;
                                if (centerX < minBound || centerX > maxBound || centerY < minBound || centerY > maxBound) {
                                    Log.d("isFaceInDetectionRect", StringConcat.concat("face center point is out of rect: (", centerX, ", ", centerY, ")"));
                                    cameraOverlayController.updateState(cameraTask, 2);
                                    cameraOverlayController.reset();
                                } else {
                                    int width = rect.width();
                                    int height = rect.height();
                                    // With unit 60, width and height must each fall between 150
                                    // and 360 inclusive.
                                    double minSize = unit * 2.5;
                                    if (!(width < minSize) && width <= maxBound && !(height < minSize) && height <= maxBound) {
                                        cameraOverlayController.updateState(cameraTask, -1);
                                        face = face2;
                                    } else {
                                        Log.d("isFaceInDetectionRect", "unexpected face size: " + width + " x " + height);
                                        cameraOverlayController.updateState(cameraTask, 2);
                                        cameraOverlayController.reset();
                                    }
                                }
                            } else {
                                cameraOverlayController.updateState(cameraTask, 3);
                                cameraOverlayController.reset();
                            }
                        } else {
                            cameraOverlayController.updateState(cameraTask, 0);
                            cameraOverlayController.reset();
                        }
                        if (face != null) {
                            TimedTask timedTask2 = (TimedTask) cameraTask;
                            // Pose limits are exclusive. An out-of-range pose restarts the timer,
                            // so capture needs an accepted pose held for 1500 ms.
                            if (face.yaw < 7.78f && face.yaw > -7.78f && face.pitch < 11.8f && face.pitch > -11.8f && face.roll < 19.8f && face.roll > -19.8f) {
                                // Nothing is captured within the first 1500 ms since the timer was
                                // last reset.
                                if (System.currentTimeMillis() - timedTask2.timestamp < 1500) {
                                    return;
                                }
                                ActivityHolder activityHolder = cameraOverlayController.host;
                                if (activityHolder != null) {
                                    CollectionsKt.getLastIndex(list2);
                                    CameraActivity cameraActivity = activityHolder.activity;
                                    // On capture the current task goes to the activity. The status
                                    // views change only when the binding and the text view exist,
                                    // and the icon is tinted only if present.
                                    cameraActivity.detector = cameraTask;
                                    GalleryDao binding = cameraActivity.binding;
                                    if (binding != null) {
                                        AppCompatTextView appCompatTextView = (AppCompatTextView) binding.statusText;
                                        if (appCompatTextView != null) {
                                            appCompatTextView.setVisibility(0);
                                            appCompatTextView.setText(cameraActivity.getString(R.string.captured_now));
                                            appCompatTextView.setTextColor(ContextCompat.getColor(cameraActivity, R.color.onlyWhite));
                                            GalleryDao binding2 = cameraActivity.binding;
                                            if (binding2 != null) {
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) binding2.statusIcon;
                                                if (appCompatImageView != null) {
                                                    GalleryUtils.setImageTint(appCompatImageView, ContextCompat.getColor(cameraActivity, R.color.color_dark_green));
                                                }
                                            }
                                            appCompatTextView.setBackground(ContextCompat.getDrawable(cameraActivity, R.drawable.bg_white_button));
                                            appCompatTextView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(cameraActivity, R.color.color_dark_green)));
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            }
                            timedTask2.timestamp = System.currentTimeMillis();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
