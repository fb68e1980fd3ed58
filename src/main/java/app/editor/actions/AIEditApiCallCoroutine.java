/*
 * Runs the AI edit request as the body of a coroutine. It first launches a TextProcessingLoopJob
 * in the same scope, then reads the view model, task runner, AI type and image path from the
 * activity. It wraps them, with the request time and the launched job, in one
 * AiToolsResultHandler. When the network is available, the upload goes to the task runner as a
 * CallbackTask, with a ResultCallback that reports to that same handler. Otherwise the handler is
 * called at once with a failure triple. The body is reached through invoke, which calls create
 * before invokeSuspend so the scope field is set.
 */
package app.editor.actions;

import com.zenranix.presentation.mediafull.view.activity.AIEditProcessActivity;

import java.io.File;

import app.welratro.face.ResultCallback;
import app.aiprocess.ui.AiToolsResultHandler;
import kotlin.Triple;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.gallery.task.CallbackTask;
import app.gallery.task.GalleryUtils;
import app.tasks.TaskRunner;
import app.tracking.ModelHolder;

public final class AIEditApiCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object coroutineScope;

    public final AIEditProcessActivity activity;

    public final long requestTime;

    public AIEditApiCallCoroutine(AIEditProcessActivity aIEditProcessActivity, long j, Continuation continuation) {
        super(2, continuation);

        this.activity = aIEditProcessActivity;
        this.requestTime = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AIEditApiCallCoroutine aIEditApiCallCoroutine = new AIEditApiCallCoroutine(this.activity, this.requestTime, continuation);
        // The scope handed to create is kept here, because invokeSuspend reads it back as the
        // scope for launching the companion job.
        aIEditApiCallCoroutine.coroutineScope = obj;
        return aIEditApiCallCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AIEditApiCallCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs from start to end in a single call.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        int i = AIEditProcessActivity.DEFAULT_FLAG;
        // The job is launched before the request so that the same Job can be passed into the
        // result handler below.
        Job job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextProcessingLoopJob(2, null));
        ModelHolder modelHolder = (ModelHolder) this.activity.viewModelLazy.getValue();
        TaskRunner taskRunner = this.activity.stateObserver;
        String aiType = this.activity.aiType;
        File file = new File(this.activity.imagePath);
        AiToolsResultHandler resultHandler = new AiToolsResultHandler(this.activity, this.requestTime, job, 3);
        if (GalleryUtils.isInternetAvailable(this.activity)) {
            taskRunner.execute(new CallbackTask(file, aiType, modelHolder, this.activity, resultHandler, 4), new ResultCallback(resultHandler, 5));
        } else {
            // The offline branch skips the task runner and reports straight to the handler with a
            // null first element, TRUE and a message, and null as the second argument.
            resultHandler.invoke(new Triple(null, Boolean.TRUE, "No network available"), null);
        }
        // Returns Unit without suspending; the request result arrives later through the handler.
        return Unit.INSTANCE;
    }
}
