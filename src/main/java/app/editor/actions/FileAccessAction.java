package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AdjustBrushEditActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0, the remover's save once the storage access is settled (MediaFileAction 0): the saved copy
 * is the screen's result, and it is scanned (MediaFileAction 1, then ScanCompletedHandler 5).
 */
public final class FileAccessAction implements Function0<Unit> {
    public final int kind;
    public final File file;
    public final AdjustBrushEditActivity activity;

    public FileAccessAction(int kind, File file, AdjustBrushEditActivity activity) {
        this.kind = kind;
        this.file = file;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.mediaFile = file;
        activity.outputFile = file;
        new MediaFileAction(file.getPath(), activity).invoke(true);
        return Unit.INSTANCE;
    }
}
