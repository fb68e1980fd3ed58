/*
 * Single-argument callback that takes a Boolean and acts on a file path for an
 * EnhanceEditActivity; the constructor chosen decides the action. The activity-first constructor
 * sets kind 0, which opens document-tree access through SdCardUtils and passes a FileMoveCallback
 * for the file. The path-first constructor sets kind 1, which asks the media scanner to index the
 * path. The Boolean is unboxed but its value is not used.
 */
package app.editor.actions;

import android.media.MediaScannerConnection;

import app.avatar.ui.ScanCompletedHandler2;
import kotlin.jvm.internal.Lambda;
import app.gallery.task.SdCardUtils;
import com.zenranix.presentation.mediafull.view.activity.EnhanceEditActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileScanCallback extends Lambda implements Function1 {
    public final EnhanceEditActivity activity;
    public final String path;
    public final int kind;

    public FileScanCallback(EnhanceEditActivity enhanceEditActivity, String str) {
        super(1);
        this.kind = 0;
        this.activity = enhanceEditActivity;
        this.path = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches unbox and forward to the boolean overload, so a null or non-Boolean
        // argument throws here.
        switch (kind) {
            case 0: {
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }
            default: {
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }
        }
    }

    public FileScanCallback(String str, EnhanceEditActivity enhanceEditActivity) {
        super(1);
        this.kind = 1;
        this.path = str;
        this.activity = enhanceEditActivity;
    }

    public final void invoke(boolean z) {
        switch (kind) {
            case 0:
                File file = new File(path);
                int kindResult = EnhanceEditActivity.DEFAULT_VALUE;
                SdCardUtils.openDocumentTree(activity, new FileMoveCallback(4, file, activity));
                break;
            default:
                try {
                    String filePath = path;
                    // A null or empty path skips the scan; errors from starting the scan are
                    // printed, not passed on.
                    if (filePath != null && filePath.length() > 0) {
                        String[] strArr = {filePath};
                        MediaScannerConnection.scanFile(activity, strArr, null, new ScanCompletedHandler2(8, activity, path));
                    }
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                break;
        }
    }
}
