/*
 * Tracks a Google Play services module install for the face detection activity. Each status update
 * with progress info becomes a percentage. When all bytes are downloaded the completion callback
 * gets TRUE; otherwise the progress callback gets the percent. After the terminal states the
 * listener removes itself from the activity's moduleInstallClient, so removal only takes effect if
 * it was registered with that client.
 */
package app.camera;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInstallCallback implements InstallStatusListener {
    public final FaceDetectionActivity activity;
    public final Function1 onDownloadComplete;
    /**
     * Fixed to the shared FaceDetectionHandler.INSTANCE rather than passed in by the caller.
     */
    public final Function1 onProgress;

    public ModuleInstallCallback(FaceDetectionActivity activity, FaceDetectionHandler onDownloadComplete) {
        this.activity = activity;
        this.onDownloadComplete = onDownloadComplete;
        this.onProgress = FaceDetectionHandler.INSTANCE;
    }

    public void onInstallStatusUpdated(ModuleInstallStatusUpdate update) {
        Intrinsics.checkNotNullParameter(update, "update");
        ModuleInstallStatusUpdate.ProgressInfo progressInfo = update.getProgressInfo();
        if (progressInfo != null) {
            // Multiplies before dividing, in long arithmetic, to keep precision; for example 512
            // of 2048 bytes gives 51200 / 2048 = 25.
            int progress = (int) ((progressInfo.getBytesDownloaded() * ((long) 100)) / progressInfo.getTotalBytesToDownload());
            // A full download reports completion instead of a 100 percent progress value.
            if (progressInfo.getBytesDownloaded() == progressInfo.getTotalBytesToDownload()) {
                this.onDownloadComplete.invoke((Object) Boolean.TRUE);
            } else {
                this.onProgress.invoke((Object) Integer.valueOf(progress));
            }
        }
        int installState = update.getInstallState();
        int defaultIndex = FaceDetectionActivity.DEFAULT_INDEX;
        FaceDetectionActivity faceDetectionActivity = this.activity;
        faceDetectionActivity.getClass();
        // Stop listening once the install is canceled (3), completed (4) or failed (5)
        if (installState == 3 || installState == 4 || installState == 5) {
            ModuleInstallClient moduleInstallClient = faceDetectionActivity.moduleInstallClient;
            if (moduleInstallClient != null) {
                moduleInstallClient.unregisterListener((InstallStatusListener) this);
            }
        }
    }
}
