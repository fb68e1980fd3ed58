/*
 * Boolean callback whose follow-up is chosen only by constructor argument order. Built with
 * (activity, path), it opens a document-tree picker for the target file. Built with (path,
 * activity), it asks the media scanner to index that path. Neither branch reads the Boolean it
 * receives.
 */
package app.editor.actions;

import android.media.MediaScannerConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.SdCardUtils;
import app.avatar.ui.ScanCompletedHandler;
import com.zenranix.presentation.mediafull.view.activity.HDBeautyEditActivity;
import java.io.File;

public final class MediaScanCallback extends Lambda implements Function1 {

    // Selects which of the two callbacks this instance runs.
    public final int mode;
    public final HDBeautyEditActivity activity;
    public final String path;

    /**
     * Activity-first order sets mode 0, the picker branch; SaveBitmapCoroutine uses this form.
     */
    public MediaScanCallback(HDBeautyEditActivity activity, String path) {
        super(1);
        this.mode = 0;
        this.activity = activity;
        this.path = path;
    }

    /**
     * Path-first order sets mode 1, the media-scan branch; ScreenshotPathCoroutine uses this form.
     */
    public MediaScanCallback(String path, HDBeautyEditActivity activity) {
        super(1);
        this.mode = 1;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The unboxing cast means a null or non-Boolean argument throws here, before any branch
        // runs.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean result) {
        switch (this.mode) {
            case 0: {
                File file = new File(this.path);
                int defaultValue = HDBeautyEditActivity.DEFAULT_VALUE;
                // The File and activity go to ContinuationDispatch along with 6, which is passed
                // through unchanged.
                SdCardUtils.openDocumentTreePicker(this.activity, new ContinuationDispatch(6, file, this.activity));
                return;
            }
            default:
                try {
                    // A null or empty path skips the scan silently.
                    if (this.path != null && this.path.length() > 0) {
                        // The path is passed as a one-element array with null MIME types, so the
                        // scanner infers the type itself.
                        MediaScannerConnection.scanFile(this.activity, new String[]{this.path}, null,
                                new ScanCompletedHandler(9, this.activity, this.path));
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    // A failure to start the scan is only printed to standard output, and the
                    // caller never sees it.
                    System.out.println(message);
                }
                return;
        }
    }
}
