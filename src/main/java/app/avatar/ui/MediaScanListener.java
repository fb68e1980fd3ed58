package app.avatar.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.task.GalleryUtils;
import app.editor.actions.SaveScreenshotAction;
import app.binding3.MainViews;

/**
 * The viewer's kind (3) of the scan listener; kinds 0-2 wait in pending/ as MediaScanListener2.
 * One scan listener shared by four callers, chosen by type. What target, payload and extra hold
 * depends on type. Types 0 and 1 are an activity, a name String and a File. Type 2 is a database,
 * a GalleryModel and a signal. Type 3 is an activity, MainViews and a File.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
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
     * Fixes type 3 and stores MainViews as the payload.
     */
    public MediaScanListener(MediaFullScreenActivity mediaFullScreenActivity, File file, MainViews mainViews) {
        this.type = 3;
        this.target = mediaFullScreenActivity;
        this.extra = file;
        this.payload = mainViews;
    }
}
