/*
 * Listens to install status updates from a ModuleInstallClient and reports the outcome to a
 * Boolean callback. A progress update reports true once downloaded bytes equal the total. A final
 * install state of 4 reports true, 5 reports false, and 3 reports nothing. After any of those
 * three states the listener unregisters itself from the client.
 */
package app.gallery.task;

import app.callbacks2.ModuleInstallHandler;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleInstallListener implements InstallStatusListener {
    public final Function1 $onInstallStatusResult;
    /**
     * The same client this listener is registered with, kept so the listener can remove itself.
     */
    public final ModuleInstallClient $this_apply;

    public ModuleInstallListener(ModuleInstallHandler moduleInstallHandler, ModuleInstallClient moduleInstallClient) {
        this.$onInstallStatusResult = moduleInstallHandler;
        this.$this_apply = moduleInstallClient;
    }

    @Override
    public final void onInstallStatusUpdated(ModuleInstallStatusUpdate moduleInstallStatusUpdate) {
        Intrinsics.checkNotNullParameter(moduleInstallStatusUpdate, "update");
        ModuleInstallStatusUpdate.ProgressInfo progressInfo = moduleInstallStatusUpdate.getProgressInfo();
        if (progressInfo != null) {
            // Computed in long arithmetic before the int cast; 512 of 2048 bytes gives 51200 /
            // 2048 = 25. A total of 0 throws ArithmeticException here.
            int bytesDownloaded = (int) ((progressInfo.getBytesDownloaded() * 100) / progressInfo.getTotalBytesToDownload());
            Intrinsics.checkNotNullParameter("onInstallStatusUpdated: " + bytesDownloaded, "message");
            // The callback can therefore receive true twice: once when the download completes and
            // again when state 4 arrives.
            if (progressInfo.getBytesDownloaded() == progressInfo.getTotalBytesToDownload()) {
                this.$onInstallStatusResult.invoke(Boolean.TRUE);
            }
        }
        int installState = moduleInstallStatusUpdate.getInstallState();
        // states 3, 4 and 5 end the install; 4 is success, 5 is failure
        if (installState == 3 || installState == 4 || installState == 5) {
            int finalState = moduleInstallStatusUpdate.getInstallState();
            if (finalState == 4) {
                this.$onInstallStatusResult.invoke(Boolean.TRUE);
            } else if (finalState == 5) {
                this.$onInstallStatusResult.invoke(Boolean.FALSE);
            }
            // Unregistering on state 3, 4 or 5 stops any further updates from reaching this
            // listener.
            this.$this_apply.unregisterListener(this);
        }
    }
}
