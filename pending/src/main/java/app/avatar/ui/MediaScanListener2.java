package app.avatar.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;
import java.io.Serializable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.callbacks.ActivityFileCallback;
import app.gallery.task.GalleryUtils;
import app.coroutines.CompletableSignal;
import app.coroutines.CompletableSignalImpl;
import app.dao.ImageDao;
import app.editor.actions.SaveScreenshotAction;
import app.save.SaveResultHandler;
import app.tools.ToolsShareLambda;
import app.toolsave.ToolsFileCallback;
import app.binding3.MainViews;

/**
 * One scan listener shared by four callers, chosen by type. What target, payload and extra hold
 * depends on type. Types 0 and 1 are an activity, a name String and a File. Type 2 is a database,
 * a GalleryModel and a signal. Type 3 is an activity, MainViews and a File.
 */
public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    // Selects which caller's scan-completed handling runs.
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public final void onScanCompleted(final String str, final Uri uri) {
        int i = this.type;
        Object obj = this.payload;
        Object obj2 = this.extra;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                final WelraTroResultSaveActivity welraTroResultSaveActivity = (WelraTroResultSaveActivity) obj3;
                final String str2 = (String) obj;
                final File file = (File) obj2;
                // A non-null uri means the scanner registered the file, so the normal save
                // handling runs. A null uri falls back to handleUnscanned, using the path from
                // savedUri.
                if (uri != null) {
                    SaveResultHandler.handleSaved(welraTroResultSaveActivity, welraTroResultSaveActivity, str2, new ShareFaceSwapLambda(welraTroResultSaveActivity, file));
                    return;
                } else {
                    SaveResultHandler.handleUnscanned(welraTroResultSaveActivity, new File(Uri.parse(welraTroResultSaveActivity.savedUri).toString()).getAbsolutePath(), new ActivityFileCallback(27, welraTroResultSaveActivity, file));
                    return;
                }
            case 1:
                final AiToolsResultSaveActivity aiToolsResultSaveActivity = (AiToolsResultSaveActivity) obj3;
                final String str3 = (String) obj;
                final File file2 = (File) obj2;
                if (uri != null) {
                    SaveResultHandler.handleSaved(aiToolsResultSaveActivity, aiToolsResultSaveActivity, str3, new ToolsShareLambda(aiToolsResultSaveActivity, file2));
                    return;
                } else {
                    // The unscanned fallback for the tools screen uses outputPath rather than a
                    // parsed uri.
                    SaveResultHandler.handleUnscanned(aiToolsResultSaveActivity, aiToolsResultSaveActivity.outputPath, new ToolsFileCallback(5, aiToolsResultSaveActivity, file2));
                    return;
                }
            case 2:
                final GalleryDatabase galleryDatabase = (GalleryDatabase) obj3;
                final GalleryModel galleryModel = (GalleryModel) obj;
                final CompletableSignal scanCompleteSignal = (CompletableSignal) obj2;
                ImageDao imageDao = galleryDatabase.imageDao();
                // With no DAO the delete is skipped, but the signal below is still completed with
                // true, so anyone waiting on it resumes either way.
                if (imageDao != null) {
                    imageDao.deleteById(galleryModel.getId());
                }
                ((CompletableSignalImpl) scanCompleteSignal).setResult(true);
                return;
            default:
                final MediaFullScreenActivity mediaFullScreenActivity = (MediaFullScreenActivity) obj3;
                final File file3 = (File) obj2;
                final MainViews mainViews = (MainViews) obj;
                // A null uri ends here with no save and no message.
                if (uri != null) {
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveScreenshotAction(mediaFullScreenActivity, file3, mainViews, null));
                    return;
                }
                return;
        }
    }

    /**
     * Used for types 0 to 2. The payload must be Serializable: a String for types 0 and 1, a
     * GalleryModel for type 2.
     */
    public MediaScanListener2(int i, Serializable serializable, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = serializable;
        this.extra = obj2;
    }

    /**
     * Fixes type 3 and stores MainViews as the payload.
     */
    public MediaScanListener2(MediaFullScreenActivity mediaFullScreenActivity, File file, MainViews mainViews) {
        this.type = 3;
        this.target = mediaFullScreenActivity;
        this.extra = file;
        this.payload = mainViews;
    }
}
