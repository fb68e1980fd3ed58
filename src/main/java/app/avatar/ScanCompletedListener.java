package app.avatar;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;

import java.io.File;

import app.avatar.ui.ShareFaceSwapLambda;
import app.save.SaveResultHandler;

/**
 * The avatar result's saved copy is scanned into the gallery (AvatarContinuation 28, kind 0): the
 * screen keeps the copy's address, a new save may start, and the copy goes on to the share screen
 * (ShareFaceSwapLambda), as the scan of the other save path does.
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
        SaveResultHandler.handleSaved(activity, activity, path, new ShareFaceSwapLambda(activity, new File(path)));
    }
}
