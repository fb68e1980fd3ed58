package app.avatar.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;
import java.io.Serializable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ai.result.ShareResultAction;
import app.binding3.MainViews;
import app.editor.actions.SaveScreenshotAction;
import app.gallery.task.GalleryUtils;
import app.save.SaveResultHandler;
import app.toolsave.ToolsFileCallback;

/**
 * One scan listener shared by several callers, chosen by type. The build keeps type 1 (the AI
 * result screen's saved image: target the screen, payload its path, extra the source file) and
 * type 3 (the viewer's captured video frame: target the viewer, payload its MainViews, extra the
 * file); the other types wait in pending/ as MediaScanListener2 (the same lines).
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

    /**
     * Fixes type 3 and stores MainViews as the payload.
     */
    public MediaScanListener(MediaFullScreenActivity mediaFullScreenActivity, File file, MainViews mainViews) {
        this.type = 3;
        this.target = mediaFullScreenActivity;
        this.extra = file;
        this.payload = mainViews;
    }

    @Override
    public final void onScanCompleted(final String str, final Uri uri) {
        if (type == 3) {
            final MediaFullScreenActivity mediaFullScreenActivity = (MediaFullScreenActivity) target;
            final File file3 = (File) extra;
            final MainViews mainViews = (MainViews) payload;
            // A null uri ends here with no save and no message.
            if (uri != null) {
                BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveScreenshotAction(mediaFullScreenActivity, file3, mainViews, null));
            }
            return;
        }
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
