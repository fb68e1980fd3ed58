/*
 * Checks the activity's imagePath before any processing starts. It decodes the file as a bitmap,
 * and only if that decode returns non-null and the file exists does it launch ProcessImageFileTask
 * on ToastUtils.ioScope with the File and the activity. Like the other tasks in this package, it
 * is a two-argument suspend lambda: invoke builds a fresh copy through create and runs its body to
 * completion.
 */
package app.blur.task;

import android.graphics.BitmapFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.utils.ToastUtils;

import com.zenranix.presentation.mediafull.view.activity.BlurEditActivity;

import java.io.File;

public final class CheckImageFileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlurEditActivity activity;

    public CheckImageFileTask(BlurEditActivity blurEditActivity, Continuation crateContext) {
        super(2, crateContext);
        this.activity = blurEditActivity;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CheckImageFileTask task = (CheckImageFileTask) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation crateContext) {
        return new CheckImageFileTask(this.activity, crateContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; on this first and only run the value
        // is Unit, so it passes through.
        ResultKt.throwOnFailure(obj);
            final BlurEditActivity blurEditActivity = this.activity;
                // Only go on when the path decodes as an image and the file exists
                if (BitmapFactory.decodeFile(new File(blurEditActivity.imagePath).getAbsolutePath()) != null) {
                    final File file = new File(blurEditActivity.imagePath);
                    if (file.exists()) {
                        // The launch is fire-and-forget because its Job is dropped, so this task
                        // returns without waiting for processing. When either check fails nothing
                        // is launched and no error is shown.
                        BuildersKt.launch(ToastUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessImageFileTask(file, blurEditActivity, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
