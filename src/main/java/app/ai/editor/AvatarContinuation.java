/*
 * Dispatches one-argument callbacks for the avatar feature on caseId, and target and payload mean
 * something different in each branch. Case 25 passes face-module availability to a callback and,
 * when the modules are missing, lets the user zoom and pan the face screen's image again. Case 28
 * asks the media scanner to index a saved result file, and case 29 sends a processed temp path to
 * a success or an error coroutine. Every other id runs the tap handler, which captures the zoomed
 * photo, caches it and hands the decoded bitmap to face detection. Every branch returns
 * Unit.INSTANCE.
 */
package app.ai.editor;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.analytics.AnalyticsLogger;
import app.avatar.ProcessedPathTask;
import app.avatar.ProcessingErrorTask;
import app.avatar.ScanCompletedListener;
import app.animation.VideoProfileResolver;
import app.camera.ErrorMessageCoroutine;
import app.camera.FaceDetectionHandler;
import app.camera.RetryErrorCoroutine;
import app.gallery.result.AppUtils;
import app.gallery.task.GalleryUtils;
import app.prefs2.BooleanPreference;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * A one-argument function whose behaviour is chosen by caseId. The face check's kinds are here
 * (25: the detection module's availability, 26: the next tap, which captures and checks the
 * photo); the others (Compose internals, fonts, the result and processing screens' steps) wait in
 * pending/ as AvatarContinuation2. Names in the original kinds: FaceDetectionLambda is
 * FaceDetectionHandler, EmptyPathTask and SaveErrorTask are RetryErrorCoroutine and
 * ErrorMessageCoroutine, mBinding is the activity's binding (its zoom view is frameRateRange),
 * ViewCapture.capture is AppUtils.captureCroppedBitmap, AppUtils' network check, save and scope
 * are GalleryUtils'.
 */
public final class AvatarContinuation extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke: 25, 28 and 29 have their own cases, and every other value
     * falls to the default tap handler.
     */
    public final int caseId;
    /**
     * Per-branch first argument: the availability callback for 25, the saved file path for 28, the
     * processing activity for 29 and the face detection activity otherwise.
     */
    public final Object target;
    /**
     * Per-branch second argument: the face detection activity for 25, the result save activity for
     * 28, a Job passed on to ProcessedPathTask for 29, and otherwise the binding whose zoom view
     * is locked after the tap.
     */
    public final Object payload;

    public AvatarContinuation(int caseId, Object target, Object payload) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * obj is a ModuleAvailabilityResponse for 25, unused by 28, a temp file path for 29 and the
     * tapped View otherwise; an argument of the wrong type for the branch fails its cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        // view and result are set only in case 25, where result serves as the not-null test for
        // the second zoom view lookup.
        ZoomageView view = null;
        Object result = null;
        switch (this.caseId) {
            case 25: {
                boolean areModulesAvailable = ((ModuleAvailabilityResponse) obj).areModulesAvailable();
                Object callback = target;
                // The callback gets its answer before any view is touched, so it runs even when
                // the activity's binding is null.
                if (areModulesAvailable) {
                    ((Function1) callback).invoke(Boolean.TRUE);
                } else {
                    ((Function1) callback).invoke(Boolean.FALSE);
                    // Without the detection module the image becomes zoomable and translatable
                    // again; each step looks the zoom view up through the binding afresh and is
                    // skipped while the binding is null.
                    FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) payload;
                    VideoProfileResolver binding = faceDetectionActivity.binding;
                    ZoomageView zoomView;
                    if (binding != null) {
                        zoomView = (ZoomageView) binding.frameRateRange;
                    } else {
                        zoomView = null;
                    }
                    if (zoomView != null) {
                        zoomView.setZoomable(true);
                    }
                    VideoProfileResolver currentBinding = faceDetectionActivity.binding;
                    if (currentBinding != null) {
                        view = (ZoomageView) currentBinding.frameRateRange;
                        result = view;
                    }
                    if (result != null) {
                        view.setTranslatable(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Object activityObject = payload;
                Object pathObject = target;
                try {
                    // An empty path skips scanning, and a null target throws inside the try and
                    // lands in the catch.
                    if (((String) pathObject).length() > 0) {
                        WelraTroResultSaveActivity avatarResultSaveActivity = (WelraTroResultSaveActivity) activityObject;
                        String path = (String) pathObject;
                        // ScanCompletedListener receives the activity and the path and is called
                        // when the scanner has finished with the file.
                        MediaScannerConnection.scanFile(avatarResultSaveActivity, new String[]{path}, null,
                                new ScanCompletedListener(0, avatarResultSaveActivity, path));
                    }
                } catch (Exception e) {
                    ((WelraTroResultSaveActivity) activityObject).isSaving = false;
                    // The catch has already cleared isSaving, so a failed scan lets another save
                    // start; the message goes only to standard output.
                    String message = e.getMessage();
                    System.out.println(message);
                }
                return Unit.INSTANCE;
            }
            case 29: {
                String tempFilePath = (String) obj;
                // A null path throws here, before either coroutine starts.
                Intrinsics.checkNotNullParameter(tempFilePath, "tempFilePath");
                int length = tempFilePath.length();
                if (length > 0) {
                    AvatarProcessingActivity avatarProcessingActivity = (AvatarProcessingActivity) target;
                    // currentPhotoPath is set before the launch, so it already holds the new path
                    // when ProcessedPathTask starts on AppUtils.appScope.
                    avatarProcessingActivity.currentPhotoPath = tempFilePath;
                    BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessedPathTask(avatarProcessingActivity, (Job) payload, null));
                } else {
                    // An empty path launches only ProcessingErrorTask and leaves currentPhotoPath
                    // at its previous value.
                    BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessingErrorTask((AvatarProcessingActivity) target, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                // A null View throws here. Everything below is guarded by isAdDisplayedOnce, which
                // is set on entry and cleared only on the two save failure paths, so further taps
                // are ignored while it stays set.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) target;
                if (!faceDetectionActivity.isAdDisplayedOnce) {
                    faceDetectionActivity.isAdDisplayedOnce = true;
                    String string = faceDetectionActivity.getResources()
                            .getString(R.string.AI_AV_SELECT_PHOTO_NEXT_GALLERY_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The event name is the resource string, and the first argument to logEvent is
                    // null.
                    AnalyticsLogger.logEvent(null, string);
                    // Without a connection only the loading dialog is shown, and nothing is
                    // captured.
                    if (!GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                        faceDetectionActivity.showLoadingDialog();
                    } else {
                        VideoProfileResolver binding = faceDetectionActivity.binding;
                        if (binding != null) {
                            // binding.cache holds the tooltip; if it is showing, it is hidden and
                            // the avatar tooltip preference is set to true.
                            View toolTip = (ConstraintLayout) binding.cache;
                            if (toolTip != null && toolTip.getVisibility() == View.VISIBLE) {
                                VideoProfileResolver currentBinding = faceDetectionActivity.binding;
                                View toolTipView;
                                if (currentBinding != null) {
                                    toolTipView = (ConstraintLayout) currentBinding.cache;
                                } else {
                                    toolTipView = null;
                                }
                                if (toolTipView != null) {
                                    toolTipView.setVisibility(View.GONE);
                                }
                                BooleanPreference mPreference = faceDetectionActivity.getPreferenceStore().isAvatarToolTip();
                                if (mPreference != null) {
                                    mPreference.setBoolean(true);
                                }
                            }
                        }
                        // A null cameraImgURI becomes an empty string before it reaches
                        // saveBitmapToCache.
                        String path = faceDetectionActivity.cameraImgURI;
                        if (path == null) {
                            path = "";
                        }
                        // Connectivity is checked a second time; if it has dropped, only the
                        // dialog is shown, but the zoom lock at the end still runs.
                        if (!GalleryUtils.isInternetAvailable(faceDetectionActivity)) {
                            faceDetectionActivity.showLoadingDialog();
                        } else {
                            Object saved;
                            // Capture and save run in a try that turns any Throwable into a kotlin
                            // Result failure, including the checkNotNull on a missing zoom view.
                            try {
                                VideoProfileResolver zoomBinding = faceDetectionActivity.binding;
                                ZoomageView zoomView;
                                if (zoomBinding != null) {
                                    zoomView = (ZoomageView) zoomBinding.frameRateRange;
                                } else {
                                    zoomView = null;
                                }
                                Intrinsics.checkNotNull(zoomView);
                                Bitmap bitmap = AppUtils.captureCroppedBitmap(zoomView);
                                String fileName = faceDetectionActivity.getResources()
                                        .getString(R.string.temp_img_save_file_name);
                                Intrinsics.checkNotNullExpressionValue(fileName, "getString(...)");
                                saved = GalleryUtils.saveBitmapToCache(faceDetectionActivity, bitmap, path, fileName);
                            } catch (Throwable e) {
                                saved = kotlin.ResultKt.createFailure(e);
                            }
                            // There are three outcomes: a non-empty saved path goes to face
                            // detection, a null or empty path launches RetryErrorCoroutine, and a
                            // thrown error launches ErrorMessageCoroutine. Both failure paths
                            // clear isAdDisplayedOnce so that the next tap can retry.
                            if (!(saved instanceof kotlin.Result.Failure)) {
                                String savedPath = (String) saved;
                                faceDetectionActivity.savedImagePath = savedPath;
                                if (savedPath != null && savedPath.length() != 0) {
                                    String imagePath = faceDetectionActivity.savedImagePath;
                                    // The path is read again from the activity field, with an
                                    // empty string as fallback, and decoded from disk; this runs
                                    // outside the try, so a null decode result fails the check
                                    // below and throws.
                                    String decodePath = imagePath != null ? imagePath : "";
                                    // FaceDetectionHandler with kind 8 receives the decoded bitmap
                                    // directly through invoke.
                                    FaceDetectionHandler onBitmap = new FaceDetectionHandler(faceDetectionActivity, 8);
                                    Bitmap bitmap = BitmapFactory.decodeFile(decodePath);
                                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");
                                    onBitmap.invoke(bitmap);
                                } else {
                                    faceDetectionActivity.isAdDisplayedOnce = false;
                                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryErrorCoroutine(faceDetectionActivity, null));
                                }
                            } else {
                                faceDetectionActivity.isAdDisplayedOnce = false;
                                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageCoroutine(faceDetectionActivity, null));
                            }
                        }
                        // Once the first connectivity check has passed, the payload binding's zoom
                        // view is locked against zoom and pan whatever the save outcome.
                        VideoProfileResolver payloadBinding = (VideoProfileResolver) payload;
                        ((ZoomageView) payloadBinding.frameRateRange).setZoomable(false);
                        ((ZoomageView) payloadBinding.frameRateRange).setTranslatable(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
