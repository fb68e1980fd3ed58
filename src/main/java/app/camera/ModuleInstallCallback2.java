/*
 * Continues the face-scan flow started by AvatarLimitHandler case 5 once the detector module's
 * availability or installation result arrives as a Boolean. Mode 1 runs the scan when the module
 * is available and otherwise asks ModuleInstallClient to install it, passing a mode 0 instance to
 * receive that outcome. Mode 0 runs the scan on success and on failure only hides the progress
 * bar, so at most one install request is made per scan. Both modes read the detector from
 * cameraActivity.moduleListener and use the bitmap captured at construction.
 */
package app.camera;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.belvinix.commons.activities.CameraActivity;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.tasks.Task;

import app.avatar.upload.BitmapFaceScanner;
import app.gallery.dao.GalleryDao;
import app.callbacks2.ModuleInstallHandler;
import face.detection.FaceDetectionModule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModuleInstallCallback2 extends Lambda implements Function1 {
    public final int i;
    public final Bitmap bitmap;
    public final CameraActivity activity;

    public ModuleInstallCallback2(CameraActivity cameraActivity, Bitmap bitmap, int i) {
        super(1);
        this.i = i;
        this.activity = cameraActivity;
        this.bitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.i) {
            case 0:
                invoke(((Boolean) obj).booleanValue());
                return unit;
            default:
                invoke(((Boolean) obj).booleanValue());
                return unit;
        }
    }

    public final void invoke(boolean z) {
        int i = this.i;
        Bitmap bitmap = this.bitmap;
        CameraActivity cameraActivity = this.activity;
        switch (i) {
            case 0:
                int defaultFlag = CameraActivity.DEFAULT_FLAG;
                if (z) {
                    // On success the scan runs with the BitmapFaceScanner from lazyConfig and a
                    // ProgressResultCoroutine case 1 for its result; if moduleListener is null
                    // nothing is started.
                    FaceDetectionModule faceDetectionModule = cameraActivity.moduleListener;
                    if (faceDetectionModule != null) {
                        ((BitmapFaceScanner) cameraActivity.lazyConfig.getValue()).detectFace(cameraActivity, faceDetectionModule, bitmap, new ProgressResultCoroutine(cameraActivity, 1));
                    }
                } else {
                    // Mode 0 with a false result means installation did not succeed: only the
                    // progress bar is hidden, with no further retry.
                    GalleryDao binding = cameraActivity.binding;
                    View view;
                    if (binding != null) {
                        view = (ProgressBar) binding.progressBar;
                    } else {
                        view = null;
                    }
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                break;
            default:
                int flagValue = CameraActivity.DEFAULT_FLAG;
                if (z) {
                    FaceDetectionModule faceDetectionModule2 = cameraActivity.moduleListener;
                    if (faceDetectionModule2 != null) {
                        ((BitmapFaceScanner) cameraActivity.lazyConfig.getValue()).detectFace(cameraActivity, faceDetectionModule2, bitmap, new ProgressResultCoroutine(cameraActivity, 1));
                    }
                } else {
                    // Module not available yet: request its installation, then scan once installed
                    FaceDetectionModule faceDetectionModule3 = cameraActivity.moduleListener;
                    // Throws NullPointerException if moduleListener is unset; AvatarLimitHandler
                    // case 5 assigns it before creating this callback.
                    Intrinsics.checkNotNull(faceDetectionModule3);
                    ModuleInstallCallback2 callback3 = new ModuleInstallCallback2(cameraActivity, bitmap, 0);
                    // InstallProgressListener gets the mode 0 callback for install progress, and
                    // the same callback is attached to the task's success and failure listeners.
                    ModuleInstallRequest build = new ModuleInstallRequest.Builder().addApi(faceDetectionModule3).setListener(new InstallProgressListener(cameraActivity, callback3)).build();
                    ModuleInstallClient moduleInstallClient = cameraActivity.moduleInstallClient;
                    if (moduleInstallClient != null) {
                        Task installModules = moduleInstallClient.installModules(build);
                        if (installModules != null) {
                            Task addOnSuccessListener = installModules.addOnSuccessListener(new TaskResultListener(0, new ModuleInstallHandler(7, callback3)));
                            if (addOnSuccessListener != null) {
                                addOnSuccessListener.addOnFailureListener(new TaskResultOrFalseListener(1, callback3));
                            }
                        }
                    }
                }
                break;
        }
    }
}
