/*
 * Continuation frame for MediaFileUtils.prepareMediaWithDialog. Resuming it stores the result,
 * sets the top bit of label, and re-enters that function with this frame.
 */
package app.gallery.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lambda.BitmapHolder;
import app.loader.MediaFileUtils;

public final class CoroutineStateMachine extends ContinuationImpl {
     public Object result;

     public int label;
     public BitmapHolder marker;

    public CoroutineStateMachine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return MediaFileUtils.prepareMediaWithDialog(null,null, null, null, null, this);
    }
}
