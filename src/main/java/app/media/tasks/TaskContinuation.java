/*
 * Coroutine state for TaskRunner.run: each resume stores the value it received, sets the label's
 * high bit and calls run again with this object as the continuation, so run can read label and
 * resultValue on re-entry.
 */
package app.media.tasks;

import app.flow.Resumable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TaskContinuation extends ContinuationImpl {
    public TaskRunner owner;
    public Object resultValue;
    public int label;
    public final TaskRunner receiver;

    public TaskContinuation(TaskRunner runner, Resumable completion) {
        super(completion);
        this.receiver = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // The high bit marks that the runner is being resumed.
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.run(this.receiver, this);
    }
}
