/*
 * Continuation used by MediaFileUtils.openMediaInActivity. When resumed, it stores the result,
 * sets the sign bit of label and calls that function again with itself.
 */
package app.gallery.task;

import app.loader.MediaFileUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaFileUtils.openMediaInActivity(null, null, null, false, false, false, this);
    }
}
