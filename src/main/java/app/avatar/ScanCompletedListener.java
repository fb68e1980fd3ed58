package app.avatar;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

/**
 * The avatar result's saved copy is scanned into the gallery (AvatarContinuation 28, kind 0): the
 * screen keeps the copy's address and a new save may start.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final WelraTroResultSaveActivity activity;
    public final String path;

    public ScanCompletedListener(int kind, WelraTroResultSaveActivity activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onScanCompleted(String scannedPath, Uri uri) {
        activity.runOnUiThread(() -> {
            activity.savedUri = uri != null ? uri.toString() : path;
            activity.isSaving = false;
        });
    }
}
