/*
 * Implements several camera-screen actions in one Kotlin one-argument function, picking the action
 * from mode. Mode 2 starts a capture and passes a mode-1 instance along, and mode 1 stores the
 * captured file's path in activity.pendingAction and switches to the photo preview. Mode 3 later
 * reads that path, saves and decodes the photo, and either hands the bitmap to AvatarLimitHandler
 * or launches an error-toast coroutine. The default case clears pendingAction and restores the
 * live preview, while mode 0 cancels the screen. Each instance shares the activity and the view
 * binding it was built with.
 */
package app.camera;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.belvinix.commons.activities.CameraActivity;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.concurrent.Executor;

import app.analytics.AnalyticsLogger;
import app.camera.ui.CameraOverlayController;
import app.gallery.dao.GalleryDao;
import app.gallery.task.GalleryUtils;
import app.callbacks.ResourceStrings;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.controller.LifecycleController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Result;

/**
 * One instance does one job picked by mode, so the class can serve as several click listeners and
 * as the capture callback; invoke and onClick both branch on the same value.
 */
public final class CameraCaptureLambda extends Lambda implements Function1 {

    /**
     * 0 cancels, 1 handles a captured file, 2 takes a picture, 3 processes the captured photo, and
     * any other value returns to the live preview.
     */
    public final int mode;
    public final CameraActivity activity;
    public final GalleryDao binding;

    public CameraCaptureLambda(CameraActivity cameraActivity, GalleryDao galleryDao, int i) {
        super(1);
        this.mode = i;
        this.activity = cameraActivity;
        this.binding = galleryDao;
    }

    /**
     * Always builds the cancel variant (mode 0); its argument order is the reverse of the other
     * constructor.
     */
    public CameraCaptureLambda(GalleryDao galleryDao, CameraActivity cameraActivity) {
        super(1);
        this.mode = 0;
        this.binding = galleryDao;
        this.activity = cameraActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only mode 1 takes a File; every other mode expects the clicked View, so the caller must
        // pass the matching type or the cast throws.
        switch (this.mode) {
            case 0:
                onClick((View) obj);
                break;
            case 1:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // Storing the absolute path is what lets mode 3 find the photo later; the default
                // (retake) case clears it again.
                this.activity.pendingAction = file.getAbsolutePath();
                ((ConstraintLayout) this.binding.clearStatement).setVisibility(View.VISIBLE);
                ((ConstraintLayout) this.binding.deleteIcon).setVisibility(View.VISIBLE);
                ((AppCompatTextView) this.binding.albumDao).setVisibility(View.GONE);
                ((PreviewView) this.binding.addIcon).setVisibility(View.GONE);
                ((ConstraintLayout) this.binding.deleteTitle).setVisibility(View.GONE);
                ((ConstraintLayout) this.binding.createAlbumLayout).setVisibility(View.GONE);
                break;
            case 2:
                onClick((View) obj);
                break;
            case 3:
                onClick((View) obj);
                break;
            default:
                onClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        int i = this.mode;
        GalleryDao binding = this.binding;
        CameraActivity activity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                ProgressBar cameraProgress = (ProgressBar) binding.converters;
                Intrinsics.checkNotNullExpressionValue(cameraProgress, "cameraProgress");
                cameraProgress.setVisibility(View.GONE);
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees the camera screen
                // as cancelled.
                activity.setResult(0);
                activity.finish();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Capture only starts once activity.detector is set; until then a tap does
                // nothing.
                if (activity.detector != null) {
                    // The cache file name is built from the face_ prefix, the current time in
                    // milliseconds and the .jpg suffix.
                    File file = new File(activity.getCacheDir(), ResourceStrings.format("face_", System.currentTimeMillis(), ".jpg"));
                    // A mode-1 instance is passed, together with the target file, to
                    // CameraErrorHandler.
                    CameraCaptureLambda onImageCaptured = new CameraCaptureLambda(activity, binding, 1);
                    CameraOverlayController adapter = activity.adapter;
                    if (adapter != null) {
                        // Clears the overlay controller's host before capturing; the default case
                        // sets it again to an ActivityHolder.
                        adapter.host = null;
                    }
                    LifecycleController controller = activity.helper;
                    // Without a LifecycleController the tap is ignored; the main executor makes
                    // the capture callbacks run on the UI thread.
                    if (controller != null) {
                        Executor mainExecutor = ContextCompat.getMainExecutor(activity);
                        CameraErrorHandler cameraErrorHandler = new CameraErrorHandler(activity, file, onImageCaptured);
                        // Throws IllegalStateException when the camera is unbound or image capture
                        // is off.
                        controller.takePicture(mainExecutor, cameraErrorHandler);
                    }
                }
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                // When offline, the else branch only shows the permission dialog.
                if (GalleryUtils.isInternetAvailable(activity)) {
                    Dialog dialog = activity.permissionDialog;
                    // Dismisses the permission dialog only if it exists and is on screen.
                    if (dialog != null && dialog.isShowing()) {
                        Dialog shownDialog = activity.permissionDialog;
                        if (shownDialog != null) {
                            shownDialog.dismiss();
                        }
                    }
                    // isPaywallShown is a once-only guard: after the first tap that gets past it,
                    // later taps return at once without processing or logging the analytics event.
                    if (!activity.isPaywallShown) {
                        activity.isPaywallShown = true;
                        ProgressBar cameraProgress = (ProgressBar) binding.converters;
                        Intrinsics.checkNotNullExpressionValue(cameraProgress, "cameraProgress");
                        cameraProgress.setVisibility(View.GONE);
                        // With no captured path, or a blank one, nothing is saved, but the flag
                        // stays set and the event is still logged.
                        if (!(activity.pendingAction == null || StringsKt.isBlank(activity.pendingAction))) {
                            String imagePath = activity.pendingAction;
                            Intrinsics.checkNotNull(imagePath);
                            if (!GalleryUtils.isInternetAvailable(activity)) {
                                activity.showPermissionDialog();
                            } else {
                                Object result;
                                try {
                                    // An exception from decoding, reading the file name or saving
                                    // is caught and wrapped as a Kotlin failure, so it takes the
                                    // error-toast path.
                                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                                    String fileName = activity.getResources().getString(R.string.temp_img_save_file_name);
                                    Intrinsics.checkNotNullExpressionValue(fileName, "getString(...)");
                                    result = GalleryUtils.saveBitmapToCache(activity, bitmap, imagePath, fileName);
                                } catch (Throwable e) {
                                    result = ResultKt.createFailure(e);
                                }
                                // a failed save carries its exception inside the result
                                if (!(result instanceof Result.Failure)) {
                                    activity.cachedString = (String) result;
                                    String str = activity.cachedString;
                                    // A null or empty saved path also counts as failure; only a
                                    // non-empty path is decoded again and passed to
                                    // AvatarLimitHandler.
                                    if (str != null && str.length() != 0) {
                                        new AvatarLimitHandler(activity, 5).invoke(BitmapFactory.decodeFile(activity.cachedString == null ? "" : activity.cachedString));
                                    } else {
                                        // Both failure paths launch a coroutine on
                                        // GalleryUtils.mediaScope with default start, so the toast
                                        // appears asynchronously, not inside this click.
                                        BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorToastCoroutine(activity, null));
                                    }
                                } else {
                                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorToastLambda(activity, null));
                                }
                            }
                        }
                        String eventName = activity.getResources().getString(R.string.AI_AV_SELECT_PHOTO_CAMERA_EVENT);
                        Intrinsics.checkNotNullExpressionValue(eventName, "getString(...)");
                        AnalyticsLogger.logEvent(null, eventName);
                        break;
                    } else {
                        return;
                    }
                } else {
                    int companion = CameraActivity.Companion;
                    activity.showPermissionDialog();
                    break;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Tints the image in the activity's own viewBinding white, which is a separate
                // binding from the one this instance holds.
                GalleryDao viewBinding = activity.viewBinding;
                if (viewBinding != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) viewBinding.cache;
                    if (appCompatImageView != null) {
                        GalleryUtils.setImageTint(appCompatImageView, ContextCompat.getColor(activity, R.color.onlyWhite));
                    }
                }
                ActivityHolder activityHolder = new ActivityHolder(activity);
                CameraOverlayController adapter = activity.adapter;
                if (adapter != null) {
                    adapter.host = activityHolder;
                }
                // With pendingAction cleared, mode 3 finds nothing to process until a new photo is
                // captured.
                activity.pendingAction = null;
                // Reverses mode 1: the live preview, capture bar and top bar come back, and the
                // preview, retake, guide text and progress bar are hidden.
                PreviewView cameraPreview = (PreviewView) binding.addIcon;
                Intrinsics.checkNotNullExpressionValue(cameraPreview, "cameraPreview");
                cameraPreview.setVisibility(View.VISIBLE);
                ConstraintLayout clCapture = (ConstraintLayout) binding.createAlbumLayout;
                Intrinsics.checkNotNullExpressionValue(clCapture, "clCapture");
                clCapture.setVisibility(View.VISIBLE);
                ConstraintLayout clTopView = (ConstraintLayout) binding.deleteTitle;
                Intrinsics.checkNotNullExpressionValue(clTopView, "clTopView");
                clTopView.setVisibility(View.VISIBLE);
                ConstraintLayout clPreview = (ConstraintLayout) binding.clearStatement;
                Intrinsics.checkNotNullExpressionValue(clPreview, "clPreview");
                clPreview.setVisibility(View.GONE);
                ConstraintLayout clRetake = (ConstraintLayout) binding.deleteIcon;
                Intrinsics.checkNotNullExpressionValue(clRetake, "clRetake");
                clRetake.setVisibility(View.GONE);
                AppCompatTextView guideError = (AppCompatTextView) binding.albumDao;
                Intrinsics.checkNotNullExpressionValue(guideError, "guideError");
                guideError.setVisibility(View.GONE);
                ProgressBar cameraProgress = (ProgressBar) binding.converters;
                Intrinsics.checkNotNullExpressionValue(cameraProgress, "cameraProgress");
                cameraProgress.setVisibility(View.GONE);
                break;
            }
        }
    }
}
