package app.avatar.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import java.io.File;
import java.io.Serializable;

import app.ai.result.ShareResultAction;
import app.save.SaveResultHandler;
import app.toolsave.ToolsFileCallback;

/**
 * One scan listener shared by several callers, chosen by type. The build keeps type 1 (the AI
 * result screen's saved image: target the screen, payload its path, extra the source file); the
 * other types wait in pending/ as MediaScanListener2 (the same lines).
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public MediaScanListener(int i, Serializable serializable, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = serializable;
        this.extra = obj2;
    }

    @Override
    public final void onScanCompleted(final String str, final Uri uri) {
        final AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) target;
        final String str3 = (String) payload;
        final File file2 = (File) extra;
        if (uri != null) {
            SaveResultHandler.handleSaved(aiToolsResultSaveActivity, aiToolsResultSaveActivity, str3, new ShareResultAction(aiToolsResultSaveActivity, file2));
        } else {
            // The unscanned fallback for the tools screen uses outputPath rather than a
            // parsed uri.
            SaveResultHandler.handleUnscanned(aiToolsResultSaveActivity, aiToolsResultSaveActivity.outputPath, new ToolsFileCallback(5, aiToolsResultSaveActivity, file2));
        }
    }
}
