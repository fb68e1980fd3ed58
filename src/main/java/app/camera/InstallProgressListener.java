/*
 * Turns module-install status updates into two callbacks: a download percentage goes to the
 * progress callback, and a finished download sends TRUE to the completion callback. Once the
 * install state reaches 3, 4 or 5, the listener unregisters itself from the activity's
 * moduleInstallClient.
 */
package app.camera;

import com.belvinix.commons.activities.CameraActivity;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InstallProgressListener implements InstallStatusListener {
    public final CameraActivity activity;
    public final Function1 completionCallback;
    public final Function1 progressCallback;

    /**
     * The progress callback is always IgnoredProgressCallback.FIRST, and only the completion callback comes
     * from the caller.
     */
    public InstallProgressListener(CameraActivity cameraActivity, Function1 function1) {
        IgnoredProgressCallback ignoredProgress = IgnoredProgressCallback.FIRST;
        this.activity = cameraActivity;
        this.completionCallback = function1;
        this.progressCallback = ignoredProgress;
    }

    @Override
    public final void onInstallStatusUpdated(ModuleInstallStatusUpdate moduleInstallStatusUpdate) {
        Intrinsics.checkNotNullParameter(moduleInstallStatusUpdate, "update");
        ModuleInstallStatusUpdate.ProgressInfo progressInfo = moduleInstallStatusUpdate.getProgressInfo();
        // Updates without progress info skip both callbacks but still reach the state check below.
        if (progressInfo != null) {
            long bytesDownloaded = progressInfo.getBytesDownloaded();
            long j = 100;
            // The percentage is truncated by integer division: 30 of 120 bytes gives 3000 / 120 =
            // 25, and 119 of 120 gives 99.
            int totalBytesToDownload = (int) ((bytesDownloaded * j) / progressInfo.getTotalBytesToDownload());
            // When the counts are equal, the completion callback gets TRUE instead of the progress
            // callback getting 100, and the percentage computed above goes unused.
            if (progressInfo.getBytesDownloaded() == progressInfo.getTotalBytesToDownload()) {
                this.completionCallback.invoke(Boolean.TRUE);
            } else {
                this.progressCallback.invoke(Integer.valueOf(totalBytesToDownload));
            }
        }
        // A null client on the activity leaves the listener registered, so later updates keep
        // arriving here.
        if (moduleInstallStatusUpdate.getInstallState() == 3 || moduleInstallStatusUpdate.getInstallState() == 4 || moduleInstallStatusUpdate.getInstallState() == 5) {
            ModuleInstallClient moduleInstallClient = this.activity.moduleInstallClient;
            if (moduleInstallClient != null) {
                moduleInstallClient.unregisterListener(this);
            }
        }
    }
}
