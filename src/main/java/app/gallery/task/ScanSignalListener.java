/*
 * Scan-completion listener that completes a CompletableDeferred with Boolean.TRUE once the scan
 * ends. DeleteFileTask2 uses it after a permanent delete.
 */
package app.gallery.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferred;

public final class ScanSignalListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int $switching_field;
    public final CompletableDeferred scanCompleteSignal;

    public ScanSignalListener(CompletableDeferred scanCompleteSignal, int switchingField) {
        this.$switching_field = switchingField;
        this.scanCompleteSignal = scanCompleteSignal;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Every case, the default included, completes the deferred with TRUE, so the selector does
        // not change the outcome. A deferred that is already complete stays unchanged.
        switch (this.$switching_field) {
            case 0:
                ((CompletableDeferred) this.scanCompleteSignal).complete(Boolean.TRUE);
                break;
            case 1:
                ((CompletableDeferred) this.scanCompleteSignal).complete(Boolean.TRUE);
                break;
            default:
                int i = VaultMediaActivity.INITIAL_OPTION;
                ((CompletableDeferred) this.scanCompleteSignal).complete(Boolean.TRUE);
                break;
        }
    }
}
