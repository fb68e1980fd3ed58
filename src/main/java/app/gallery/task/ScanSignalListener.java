package app.gallery.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import oOOO0O0O.oO00Ooo0.OooO0o;
import oOOO0O0O.oO00Ooo0.OooO0o0;

/**
 * Completes the scan signal with TRUE when a media scan finishes. All switching_field values
 * behave the same.
 */
public final class ScanSignalListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int $switching_field;
    public final OooO0o0 scanCompleteSignal;

    public ScanSignalListener(OooO0o0 scanCompleteSignal, int switchingField) {
        this.$switching_field = switchingField;
        this.scanCompleteSignal = scanCompleteSignal;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.$switching_field) {
            case 0:
                ((OooO0o) this.scanCompleteSignal).Oooo0o(Boolean.TRUE);
                break;
            case 1:
                ((OooO0o) this.scanCompleteSignal).Oooo0o(Boolean.TRUE);
                break;
            default:
                int i = VaultMediaActivity.INITIAL_OPTION;
                ((OooO0o) this.scanCompleteSignal).Oooo0o(Boolean.TRUE);
                break;
        }
    }
}
