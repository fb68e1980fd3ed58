package app.toolsave;

import com.brarelor.presentation.aieditresult.view.activity.AiToolsResultSaveActivity;

import java.io.File;

import app.ai.result.ShareResultAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The AI result screen's saved file when the scanner did not register it (kind 5): the file goes on
 * to the share screen all the same.
 */
public final class ToolsFileCallback extends Lambda implements Function0 {
    public final int kind;
    public final AiToolsResultSaveActivity activity;
    public final File file;

    public ToolsFileCallback(int kind, AiToolsResultSaveActivity activity, File file) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        new ShareResultAction(activity, file).invoke();
        return Unit.INSTANCE;
    }
}
