package app.results;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import app.aiprocess.ui.ShowErrorDialogCoroutine;
import app.gallery.task.GalleryUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The cloud AI tools screen's failed request (kind 1, after the screen's delay): the progress job
 * stops and the error dialog shows (retry, or the time-out dialog), for the HTTP code and message.
 */
public final class SaveResultCallback extends Lambda implements Function0 {
    public final Job job;
    public final Integer code;
    public final AiToolsProcessActivity activity;
    public final String message;
    public final int kind;

    public SaveResultCallback(Job job, Integer code, AiToolsProcessActivity activity, String message, int kind) {
        super(0);
        this.job = job;
        this.code = code;
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        job.cancel(null);
        BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShowErrorDialogCoroutine(activity, code, message == null ? "" : message, null));
        return Unit.INSTANCE;
    }
}
