/*
 * Turns a Triple of response body, error flag and message, plus an optional status code, into
 * follow-up work on the owning activity, choosing the branch by the id given at construction. Ids
 * 0, 1 and 2 cast the owner to AiToolsProcessActivity and forward everything to
 * saveProcessedResult, passing the upload flag true only for id 1. Any other id casts the owner to
 * AIEditProcessActivity and works on its retryCount and maxRetryCount. There, failures cancel the
 * process job and schedule a delayed retry or a timeout dialog, while a success writes the body to
 * a cache file, stores its path and shows the result.
 */
package app.aiprocess.ui;

import android.os.Handler;
import android.os.Looper;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;
import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.editor.actions.AIEditProcessRunnable;
import app.ads.splash.MemoryCleanupCoroutine;
import app.editor.actions.ShowTimeoutDialogCoroutine;
import app.ads.splash.AdBaseActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Triple;
import app.gallery.task.GalleryUtils;
import okhttp3.ResponseBody;
import miretix.util.NotificationUtils;

public final class AiToolsResultHandler extends Lambda implements Function2 {
    public final int $r8$classId;
    /**
     * Process job that each branch either cancels or hands to saveProcessedResult.
     */
    public final Job callback;
    public final AdBaseActivity owner;
    public final long taskId;

    public AiToolsResultHandler(AdBaseActivity adBaseActivity, long j, Job job, int i) {
        super(2);
        this.$r8$classId = i;
        this.owner = adBaseActivity;
        this.taskId = j;
        this.callback = job;
    }

    /**
     * Typed entry point with the same dispatch as invoke.
     */
    public final void handleResult(Triple analyticsEvent, Integer num) {
        switch (this.$r8$classId) {
            case 0:
                handleModelResult(analyticsEvent, num);
                return;
            case 1:
                handleUploadResult(analyticsEvent, num);
                return;
            case 2:
                handleSubmitResult(analyticsEvent, num);
                return;
            default:
                handleTaskResult(analyticsEvent, num);
                return;
        }
    }

    /**
     * Function2 entry used by the coroutines and result callbacks; the casts expect a Triple and
     * an Integer or null.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                handleModelResult((Triple) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 1:
                handleUploadResult((Triple) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 2:
                handleSubmitResult((Triple) obj, (Integer) obj2);
                return Unit.INSTANCE;
            default:
                handleTaskResult((Triple) obj, (Integer) obj2);
                return Unit.INSTANCE;
        }
    }

    private final void handleTaskResult(Triple analyticsEvent, Integer num) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "triple");
        // Any non-null status code retries at once while attempts remain, before the Triple is
        // read: with retryCount 0 and maxRetryCount 3 the count becomes 1, a memory cleanup
        // coroutine is launched in the default scope and retryProcess is called.
        if (num != null) {
            AIEditProcessActivity activity = (AIEditProcessActivity) this.owner;
            int retryCount = activity.retryCount;
            if (retryCount < activity.maxRetryCount) {
                activity.retryCount = retryCount + 1;
                BuildersKt.launch(GalleryUtils.defaultScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoryCleanupCoroutine(2, null));
                activity.retryProcess();
                return;
            }
        }
        AIEditProcessActivity activity = (AIEditProcessActivity) this.owner;
        int i = AIEditProcessActivity.initialPaywallType;
        ResponseBody body = (ResponseBody) analyticsEvent.getFirst();
        boolean isError = (Boolean) analyticsEvent.getSecond();
        String message = (String) analyticsEvent.getThird();
        // Set before branching, so it is true after both failures and successes.
        activity.responseReceived = true;
        Job job = this.callback;
        if (isError) {
            job.cancel(null);
            int maxRetryCount = activity.maxRetryCount;
            // Retry after a delay while attempts remain, otherwise report the failure.
            if (num == null || num.intValue() != 401) {
                // For a null status code with attempts left, e.g. retryCount 1 of 3, the count
                // becomes 2 and action 1 is posted to the main looper after 2000 ms; once retries
                // are used up, the timeout dialog is launched in the main scope with the code and
                // message.
                int retryCount = activity.retryCount;
                if (retryCount < maxRetryCount) {
                    activity.retryCount = retryCount + 1;
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new AIEditProcessRunnable(activity, 1), 2000L);
                } else {
                    BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTimeoutDialogCoroutine(activity, num, message, null));
                }
            } else {
                int retryCount = activity.retryCount;
                if (retryCount >= maxRetryCount) {
                    BuildersKt.launch(GalleryUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTimeoutDialogCoroutine(activity, num, message, null));
                } else {
                    activity.retryCount = retryCount + 1;
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new AIEditProcessRunnable(activity, 0), 1000L);
                }
            }
        } else {
            // The success flag is set before writing, so it stays true even if the file cannot be
            // written.
            activity.processSucceeded = true;
            // A null body leaves the stream null; the temp file is still created and stays empty.
            InputStream stream = body != null ? body.byteStream() : null;
            // Write the response body to a temporary file in the cache directory.
            File file;
            try {
                file = File.createTempFile("temp", null, activity.getCacheDir());
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    try {
                        if (stream != null) {
                            // Copies in 8192-byte chunks; the nested blocks pass any caught error
                            // to closeFinally for the output stream and then the input stream
                            // before rethrowing, and call both with null on success.
                            NotificationUtils.copyTo(stream, outputStream, 8192);
                        }
                    } catch (Throwable e) {
                        NotificationUtils.closeFinally(outputStream, e);
                        throw e;
                    }
                    NotificationUtils.closeFinally(outputStream, null);
                } catch (Throwable e) {
                    NotificationUtils.closeFinally(stream, e);
                    throw e;
                }
                NotificationUtils.closeFinally(stream, null);
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
            String absolutePath = file != null ? file.getAbsolutePath() : null;
            activity.resultPath = absolutePath == null ? "" : absolutePath;
            // The job is cancelled and resultPath assigned before showResult is called.
            job.cancel(null);
            activity.showResult();
        }
    }

    private final void handleModelResult(Triple analyticsEvent, Integer num) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "triple");
        AiToolsProcessActivity aiToolsProcessActivity = (AiToolsProcessActivity) this.owner;
        int i = AiToolsProcessActivity.initialPaywallType;
        aiToolsProcessActivity.saveProcessedResult(analyticsEvent, this.taskId, num, this.callback, false);
    }

    /**
     * The only branch that passes true as the upload flag.
     */
    private final void handleUploadResult(Triple analyticsEvent, Integer num) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "triple");
        AiToolsProcessActivity aiToolsProcessActivity = (AiToolsProcessActivity) this.owner;
        int i = AiToolsProcessActivity.initialPaywallType;
        aiToolsProcessActivity.saveProcessedResult(analyticsEvent, this.taskId, num, this.callback, true);
    }

    private final void handleSubmitResult(Triple analyticsEvent, Integer num) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "triple");
        AiToolsProcessActivity aiToolsProcessActivity = (AiToolsProcessActivity) this.owner;
        int i = AiToolsProcessActivity.initialPaywallType;
        aiToolsProcessActivity.saveProcessedResult(analyticsEvent, this.taskId, num, this.callback, false);
    }
}
