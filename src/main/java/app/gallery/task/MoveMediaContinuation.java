/*
 * Keeps resume state for the suspending MediaFileUtils.prepareHideMedia call. Each invokeSuspend
 * stores the delivered result, sets the top bit of label and calls prepareHideMedia again with
 * this object as its continuation.
 */
package app.gallery.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.loader.MediaFileUtils;

/*  Suspend-fun continuation for MediaFileUtils.prepareHideMedia(...)  */
public final class MoveMediaContinuation extends ContinuationImpl {

    public int  label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MediaFileUtils.prepareHideMedia(
                null, null, null, null, this);
    }

    public MoveMediaContinuation(Continuation maybeFrom) {
        super(maybeFrom);
    }
}
