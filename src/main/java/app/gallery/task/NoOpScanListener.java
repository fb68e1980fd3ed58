/*
 * Scan-completion listener whose callback ignores the path and URI, used for scans that need no
 * follow-up.
 */
package app.gallery.task;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
