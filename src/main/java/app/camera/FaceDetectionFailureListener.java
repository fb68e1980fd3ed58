/*
 * Handles a failed task from the face detection activity, with kind choosing only which name
 * labels the callback in its null check; both branches do the same work. The callback is told
 * false first. Then user zoom and pan are turned back on for the ZoomageView held in the
 * activity's binding. If the binding or the view is missing, those steps are skipped without
 * error.
 */
package app.camera;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.google.android.gms.tasks.OnFailureListener;

import app.animation.VideoProfileResolver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FaceDetectionFailureListener implements OnFailureListener {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Receives Boolean.FALSE on every failure; it must be non-null, or the parameter check throws
     * before anything runs.
     */
    public final Function1 callback;
    public final FaceDetectionActivity activity;

    public FaceDetectionFailureListener(FaceDetectionHandler callback, FaceDetectionActivity faceDetectionActivity, int i) {
        this.kind = i;
        this.callback = callback;
        this.activity = faceDetectionActivity;
    }

    @Override
    public final void onFailure(Exception it) {
        // Starts null so that a missing binding on the second lookup leaves it null and skips
        // setTranslatable.
        ZoomageView zoomageView = null;
        switch (this.kind) {
            case 0:
                int i = FaceDetectionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.callback, "$onInstallRequest");
                FaceDetectionActivity faceDetectionActivity = this.activity;
                Intrinsics.checkNotNullParameter(faceDetectionActivity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback is told about the failure before the view changes.
                this.callback.invoke(Boolean.FALSE);
                VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                // The ZoomageView is read from the binding's frameRateRange field, and the binding
                // is read again before each step, so a null binding skips that step only.
                ZoomageView zoomageView2 = videoProfileResolver != null ? (ZoomageView) videoProfileResolver.frameRateRange : null;
                if (zoomageView2 != null) {
                    zoomageView2.setZoomable(true);
                }
                VideoProfileResolver videoProfileResolver2 = faceDetectionActivity.binding;
                if (videoProfileResolver2 != null) {
                    zoomageView = (ZoomageView) videoProfileResolver2.frameRateRange;
                }
                if (zoomageView != null) {
                    zoomageView.setTranslatable(true);
                    return;
                }
                return;
            default:
                int i2 = FaceDetectionActivity.DEFAULT_INDEX;
                // Same steps as kind 0; only the label in a null-parameter error differs.
                Intrinsics.checkNotNullParameter(this.callback, "$onCheckModule");
                FaceDetectionActivity faceDetectionActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(faceDetectionActivity2, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                this.callback.invoke(Boolean.FALSE);
                VideoProfileResolver videoProfileResolver3 = faceDetectionActivity2.binding;
                ZoomageView zoomageView3 = videoProfileResolver3 != null ? (ZoomageView) videoProfileResolver3.frameRateRange : null;
                if (zoomageView3 != null) {
                    zoomageView3.setZoomable(true);
                }
                VideoProfileResolver videoProfileResolver4 = faceDetectionActivity2.binding;
                if (videoProfileResolver4 != null) {
                    zoomageView = (ZoomageView) videoProfileResolver4.frameRateRange;
                }
                if (zoomageView != null) {
                    zoomageView.setTranslatable(true);
                    return;
                }
                return;
        }
    }
}
