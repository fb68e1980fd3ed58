/*
 * Handles two kinds of two-argument callback for the face detection screen, chosen by kind. Kind 0
 * takes a subscription outcome, a Boolean and a nullable Integer result code, and passes it to
 * SubscribeResultCoroutine on GalleryUtils.mediaScope. Any other kind takes a Boolean and a
 * nullable message. It closes the activity's notice dialog, reports the message and unlocks zoom
 * and panning on the image view. It then either requests image access or clears the activity's
 * isProcessing flag.
 */
package app.camera;

import android.app.Dialog;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.VideoProfileResolver;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;

public final class DismissAndNotifyAction extends Lambda implements Function2 {
    public final FaceDetectionActivity activity;
    /**
     * Selects the branch in invoke: 0 for the subscription result, any other value for the
     * notice-dialog path.
     */
    public final int kind;

    public DismissAndNotifyAction(FaceDetectionActivity faceDetectionActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = faceDetectionActivity;
    }

    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        ZoomageView zoomageView = null;
        FaceDetectionActivity faceDetectionActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) first).booleanValue();
                Integer num = (Integer) second;
                // launch returns at once, so the toast and dialog work run later in the coroutine,
                // not before invoke returns; null is passed as the coroutine's completion.
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscribeResultCoroutine(booleanValue, faceDetectionActivity, num, null));
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) first).booleanValue();
                String str = (String) second;
                // The dialog is dismissed only while the activity is alive, so the window of an
                // activity that is going away is not touched.
                if (!faceDetectionActivity.isFinishing() && !faceDetectionActivity.isDestroyed()) {
                    Dialog dialog = faceDetectionActivity.noticeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                // A null message skips both the toast and the zoom restore. An empty message shows
                // the generic something_went_wrong text instead, while any other text is shown as
                // it is.
                if (str != null) {
                    ZoomageView zoomageView2 = null;
                    if (str.length() == 0) {
                        String message = faceDetectionActivity.getResources().getString(R.string.something_went_wrong);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        GalleryUtils.showToast(faceDetectionActivity, message);
                    } else {
                        GalleryUtils.showToast(faceDetectionActivity, str);
                    }
                    // binding is read again before each setter, so when it is null neither zoom
                    // nor translation is re-enabled.
                    VideoProfileResolver videoProfileResolver = faceDetectionActivity.binding;
                    if (videoProfileResolver != null) {
                        zoomageView = (ZoomageView) videoProfileResolver.frameRateRange;
                    } else {
                        zoomageView = null;
                    }
                    if (zoomageView != null) {
                        zoomageView.setZoomable(true);
                    }
                    VideoProfileResolver videoProfileResolver2 = faceDetectionActivity.binding;
                    if (videoProfileResolver2 != null) {
                        zoomageView2 = (ZoomageView) videoProfileResolver2.frameRateRange;
                    }
                    if (zoomageView2 != null) {
                        zoomageView2.setTranslatable(true);
                    }
                }
                // true asks the activity for image access; false leaves access alone and only
                // clears isProcessing.
                if (booleanValue2) {
                    FaceDetectionActivity.requestImageAccess(faceDetectionActivity);
                } else {
                    faceDetectionActivity.isProcessing = false;
                }
                return unit;
        }
    }
}
