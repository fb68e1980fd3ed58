/*
 * Handles results delivered to the camera activity, with kind choosing one of three paths that
 * share only the activity reference. Kind 0 reacts to a returning activity: once the network is
 * reachable, it replays a tap on a control and closes the permission dialog. Kind 1 checks a
 * picked media item step by step and, if it passes them all, opens face detection on it and
 * finishes the camera activity. Any other kind takes a Boolean permission answer and either
 * builds, configures and binds the camera controller or finishes with a toast.
 */
package app.camera;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.belvinix.commons.activities.CameraActivity;
import com.belvinix.commons.activities.FaceDetectionActivity;
import com.selvenor.model.GalleryModel;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Executor;

import androidx.core.content.IntentCompat;
import androidx.camera.core.impl.utils.Threads;
import app.controller.LifecycleController;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.gallery.task.ImageUtils;
import app.gallery.task.SdCardUtils;
import app.views.ViewFinder;
import app.camera.ui.CameraAnalyzer;
import app.camera.ui.CameraOverlayController;
import androidx.camera.view.CameraController;
import kotlin.jvm.internal.Intrinsics;

public final class CameraResultHandler implements ActivityResultCallback {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Host activity whose views, dialogs and camera fields the branches read and update.
     */
    public final CameraActivity activity;

    public CameraResultHandler(CameraActivity cameraActivity, int i) {
        this.kind = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        AppCompatImageView appCompatImageView;
        CameraActivity cameraActivity = this.activity;
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int i2 = CameraActivity.DEFAULT_FLAG;
                // Throws if the activity or the result is null; otherwise the result is ignored,
                // so any result code leads to the same network check.
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "<anonymous parameter 0>");
                // Without network access nothing happens here: the dialog stays open and no tap is
                // replayed.
                if (GalleryUtils.isInternetAvailable(cameraActivity)) {
                    GalleryDao galleryDao = cameraActivity.viewBinding;
                    if (galleryDao != null && (appCompatImageView = (AppCompatImageView) galleryDao.flagStatement) != null) {
                        // Replays a tap on the flagStatement view so that its own click listener
                        // runs; this happens only when the binding and the view both exist.
                        appCompatImageView.performClick();
                    }
                    Dialog dialog = cameraActivity.permissionDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Cleared after dismissing so the activity no longer holds the closed dialog.
                    cameraActivity.permissionDialog = null;
                    return;
                }
                return;
            }
            case 1: {
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i3 = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult2, "result");
                // -1 is Activity.RESULT_OK; any other code returns without a message.
                if (activityResult2.getResultCode() == -1) {
                    Intent data = activityResult2.getData();
                    // The path extra is keyed by the PATH string resource, and a missing intent or
                    // extra becomes an empty path.
                    String stringExtra = data != null ? data.getStringExtra(cameraActivity.getResources().getString(R.string.PATH)) : null;
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    GalleryModel serializableExtra = null;
                    if (data != null) {
                        String string = cameraActivity.getResources().getString(R.string.DATA);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        Serializable serializable;
                        // Android 13 and later read the extra through the helper
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentCompat.getSerializableExtra(data, string, GalleryModel.class);
                        } else {
                            Serializable extra = data.getSerializableExtra(string);
                            // Before API 33 the untyped extra is kept only if it is a
                            // GalleryModel; anything else counts as missing.
                            serializable = extra instanceof GalleryModel ? (GalleryModel) extra : null;
                        }
                        serializableExtra = (GalleryModel) serializable;
                    }
                    // A missing model is reported as a corrupted image before any type or file
                    // check runs.
                    if (serializableExtra == null) {
                        String string2 = cameraActivity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GalleryUtils.showToast(cameraActivity, string2);
                        return;
                    }
                    // Media types 2 and 16 each stop with their own toast, so only other types
                    // reach the file checks.
                    if (serializableExtra.getMediaType() == 2) {
                        String string3 = cameraActivity.getResources().getString(R.string.toast_video);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        GalleryUtils.showToast(cameraActivity, string3);
                        return;
                    }
                    if (serializableExtra.getMediaType() == 16) {
                        String string4 = cameraActivity.getResources().getString(R.string.toast_file);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        GalleryUtils.showToast(cameraActivity, string4);
                        return;
                    }
                    File file = new File(stringExtra);
                    // File.length() is 0 for a file that does not exist. For example, an empty
                    // path gives new File(""), whose length is 0, so the corrupted-image toast
                    // shows and nothing opens.
                    if (file.length() <= 0) {
                        String string5 = cameraActivity.getResources().getString(R.string.toast_corrupted_image);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        GalleryUtils.showToast(cameraActivity, string5);
                        return;
                    }
                    // The HEIF checks run only for media type 1, and they use the model's file
                    // path rather than the PATH extra.
                    if (serializableExtra.getMediaType() == 1 && ViewFinder.isHeifFile(serializableExtra.getFilePath())) {
                        try {
                            // A support result of 0 stops with heif_image_toast, and a null
                            // thumbnail stops with the corrupted-HEIF toast.
                            if (GalleryUtils.checkHeifSupport(serializableExtra.getFilePath()) == 0) {
                                String string6 = cameraActivity.getResources().getString(R.string.heif_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                GalleryUtils.showToast(cameraActivity, string6);
                                return;
                            }
                            if (ImageUtils.getMediaThumbnail(cameraActivity, serializableExtra.getFilePath()) == null) {
                                String string7 = cameraActivity.getResources().getString(R.string.heif_corrupted_image_toast);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                GalleryUtils.showToast(cameraActivity, string7);
                                return;
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            System.out.println((Object) message);
                            GalleryUtils.showToast(cameraActivity, cameraActivity.getResources().getString(R.string.heif_corrupted_image_toast));
                            return;
                        }
                    }
                    // Without storage access the pick is dropped with no message.
                    if (SdCardUtils.hasStorageAccess(cameraActivity)) {
                        // Existence and size are checked again here, and a file that fails shows
                        // this_image_is_corrupted.
                        if (file.exists() && file.length() > 0) {
                            Intent intent = new Intent(cameraActivity, FaceDetectionActivity.class);
                            // FaceDetectionActivity receives the absolute file path and the
                            // model's folder path, keyed by the FILE_PATH and DATAFROM string
                            // resources.
                            intent.putExtra(GalleryUtils.getStringRes(cameraActivity, R.string.FILE_PATH), file.getAbsolutePath());
                            intent.putExtra(GalleryUtils.getStringRes(cameraActivity, R.string.DATAFROM), serializableExtra.getFolderPath());
                            cameraActivity.startActivity(intent);
                            // finishWithResult runs only after startActivity, so the next screen
                            // has already been requested when this activity ends.
                            cameraActivity.finishWithResult();
                            return;
                        }
                        String string8 = cameraActivity.getString(R.string.this_image_is_corrupted);
                        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        GalleryUtils.showToast(cameraActivity, string8);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // obj is the permission answer: true sets up the camera, and false shows a toast
                // and finishes.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i4 = CameraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                if (booleanValue) {
                    LifecycleController lifecycleController = new LifecycleController(cameraActivity);
                    // The new controller is stored on the activity first, and each later step
                    // reads it back from that field.
                    cameraActivity.helper = lifecycleController;
                    // The two use-case flags are combined with bitwise OR, so capture and frame
                    // analysis are enabled together.
                    lifecycleController.setEnabledUseCases(CameraController.IMAGE_CAPTURE | CameraController.IMAGE_ANALYSIS);
                    LifecycleController proUserViewModel = cameraActivity.helper;
                    if (proUserViewModel != null) {
                        // Asserts the main thread before the controller setter is called;
                        // pinch-to-zoom is then turned off.
                        Threads.checkMainThread();
                        proUserViewModel.setPinchToZoomEnabled(false);
                    }
                    LifecycleController proUserViewModel2 = cameraActivity.helper;
                    if (proUserViewModel2 != null) {
                        Executor mainExecutor = ContextCompat.getMainExecutor(cameraActivity);
                        ActivityHolder activityHolder = new ActivityHolder(cameraActivity);
                        // The overlay controller gets an ActivityHolder as its host before the
                        // analyser wraps it; if there is no adapter, the analyser is built with
                        // null.
                        CameraOverlayController cameraOverlayController = cameraActivity.adapter;
                        if (cameraOverlayController != null) {
                            cameraOverlayController.host = activityHolder;
                        } else {
                            cameraOverlayController = null;
                        }
                        CameraAnalyzer cameraAnalyzer = new CameraAnalyzer(cameraOverlayController);
                        // The analyser takes the camera's frames on the main thread.
                        proUserViewModel2.setImageAnalysisAnalyzer(mainExecutor, cameraAnalyzer);
                    }
                    LifecycleController lifecycleController2 = cameraActivity.helper;
                    if (lifecycleController2 != null) {
                        Threads.checkMainThread();
                        // The camera opens with the activity's lifecycle.
                        lifecycleController2.bindToLifecycle(cameraActivity);
                    }
                    GalleryDao galleryDao2 = cameraActivity.viewBinding;
                    // The preview view comes from the binding's addIcon field; with no binding, no
                    // preview view is set.
                    PreviewView previewView = galleryDao2 != null ? (PreviewView) galleryDao2.addIcon : null;
                    if (previewView != null) {
                        cameraActivity.helper.setPreviewView(previewView);
                    }
                    GalleryDao galleryDao3 = cameraActivity.viewBinding;
                    if (galleryDao3 != null && (appCompatImageView = (AppCompatImageView) galleryDao3.closeIcon) != null) {
                        // The closeIcon action is attached last, and only when the binding and the
                        // view both exist.
                        GalleryUtils.setOnClickAction(appCompatImageView, new AvatarLimitHandler(cameraActivity, 7));
                        return;
                    }
                    return;
                }
                // On a denied permission the camera is never built.
                GalleryUtils.showToast(cameraActivity, "Permission deny");
                cameraActivity.finishWithResult();
                return;
            }
        }
    }
}
