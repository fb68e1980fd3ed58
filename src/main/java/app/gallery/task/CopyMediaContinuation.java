/*
 * Holds the resume state for the suspending MediaFileUtils.loadImageVector call, keeping the last
 * delivered result and a label word, plus a BitmapHolder model slot.
 */
package app.gallery.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lambda.BitmapHolder;
import app.loader.MediaFileUtils;

/*  Suspend-fun continuation for MediaFileUtils.loadImageVector(...)  */
public final class CopyMediaContinuation extends ContinuationImpl {

    public int          label;
    public BitmapHolder model;
    public Object       result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets the top bit of label and keeps its other bits. The call
        // then re-enters loadImageVector with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return MediaFileUtils.loadImageVector(null, null, null, null,
                0,
                null, this);
    }

    public CopyMediaContinuation(Continuation maybeFrom) {
        super(maybeFrom);
    }
}
