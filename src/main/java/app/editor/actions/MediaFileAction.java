/*
 * One-argument callback whose behaviour depends on which constructor built it. The (activity,
 * path) form sets variant 0 and opens the document tree picker for the path's file. The (path,
 * activity) form sets variant 1 and asks the media scanner to scan the path. The Boolean argument
 * is unboxed and forwarded, but neither branch reads it.
 */
package app.editor.actions;

import android.media.MediaScannerConnection;

import app.avatar.ui.ScanCompletedHandler;
import app.gallery.task.SdCardUtils;
import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MediaFileAction extends Lambda implements Function1 {
    // 0: open the document tree picker for the file, 1: scan the file into the media store
    public final int variant;
    public final AdjustBrushEditActivity activity;
    public final String path;

    public MediaFileAction(AdjustBrushEditActivity activity, String path) {
        super(1);
        this.variant = 0;
        this.activity = activity;
        this.path = path;
    }

    /**
     * Unboxes the argument as a Boolean, so a null or non-Boolean value throws before any branch
     * runs; both switch arms forward to the typed invoke.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                invoke(((Boolean) value).booleanValue());
                return unit;
            default:
                invoke(((Boolean) value).booleanValue());
                return unit;
        }
    }

    public MediaFileAction(String path, AdjustBrushEditActivity activity) {
        super(1);
        this.variant = 1;
        this.path = path;
        this.activity = activity;
    }

    public final void invoke(boolean result) {
        int variant = this.variant;
        AdjustBrushEditActivity activity = this.activity;
        String path = this.path;
        switch (variant) {
            case 0: {
                File file = new File(path);
                int initFlag = AdjustBrushEditActivity.initFlag;
                // The same File and activity are handed to a FileAccessAction, which is given to
                // the picker as its callback.
                SdCardUtils.openDocumentTreePicker(activity, new FileAccessAction(0, file, activity));
                return;
            }
            default:
                try {
                    // An empty path skips the scan entirely. A null path throws inside the try and
                    // is caught, so only the exception message is printed.
                    if (path.length() > 0) {
                        // The request names a single path and passes null MIME types. Completion
                        // goes to a ScanCompletedHandler built with the activity and the same
                        // path.
                        MediaScannerConnection.scanFile(activity, new String[]{path}, null,
                                new ScanCompletedHandler(5, activity, path));
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    System.out.println(message);
                }
                return;
        }
    }
}
