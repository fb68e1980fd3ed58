/*
 * Coroutine body that starts the activity's process job in the given scope. When the network is
 * up, it then hands the event collector an AiImageCallback request with id 4, built from the
 * before-image file and the view model; no AI type string is sent. Results go to an
 * AiToolsResultHandler with id 1, the only handler id that passes the upload flag true to
 * saveProcessedResult. It does not suspend and returns Unit.
 */
package app.aiprocess.ui;

import com.brarelor.presentation.aiprocess.view.activity.AiToolsProcessActivity;

import java.io.File;

import app.welratro.face.ResultCallback;
import app.ai.caption.AiRequestViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.Triple;
import app.ai.editor.AiImageCallback;
import app.observers.StateObserver;
import app.gallery.task.GalleryUtils;

public final class AiToolsUploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final AiToolsProcessActivity activity;
    public final long taskId;

    public AiToolsUploadCoroutine(AiToolsProcessActivity aiToolsProcessActivity, long j, Continuation continuation) {
        super(2, continuation);
        this.activity = aiToolsProcessActivity;
        this.taskId = j;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        AiToolsUploadCoroutine aiToolsCoroutine = new AiToolsUploadCoroutine(this.activity, this.taskId, continuation);
        // The scope given as receiver is kept so invokeSuspend can launch the process job in it.
        aiToolsCoroutine.L$0 = obj;
        return aiToolsCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AiToolsUploadCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        AiToolsProcessActivity aiToolsProcessActivity = this.activity;
        Job launchProcessJob = AiToolsProcessActivity.launchProcessJob(aiToolsProcessActivity, coroutineScope);
        AiRequestViewModel captionViewModel = aiToolsProcessActivity.getViewModel();
        StateObserver eventCollector = aiToolsProcessActivity.eventCollector;
        // eventCollector must already be set on the activity, or this throws before any request.
        Intrinsics.checkNotNull(eventCollector);
        File file = new File(aiToolsProcessActivity.beforeImagePath);
        AiToolsResultHandler resultHandler = new AiToolsResultHandler(this.activity, this.taskId, launchProcessJob, 1);
        if (GalleryUtils.isNetworkAvailable(aiToolsProcessActivity)) {
            eventCollector.execute(new AiImageCallback(file, captionViewModel, aiToolsProcessActivity, resultHandler, 4),
                    new ResultCallback(resultHandler, 2));
        } else {
            // Offline, the handler gets a null body, error flag true, a message and a null status
            // code, without any request being sent.
            resultHandler.invoke(new Triple(null, Boolean.TRUE, "No network available"), null);
        }
        return Unit.INSTANCE;
    }
}
