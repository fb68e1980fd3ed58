/*
 * Holds the saved state of the owner's scanThumbnails suspend call. Each resume stores the
 * incoming value in result and re-enters scanThumbnails with this object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class CacheClearContinuation extends ContinuationImpl {
    public final JunkScanViewModel owner;
    public JunkScanViewModel source;
    public ArrayList files;
    public int label;
    public Object result;

    public CacheClearContinuation(JunkScanViewModel junkScanViewModel, Continuation completion) {
        super(completion);
        this.owner = junkScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and the remaining bits of label still carry the state
        // number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanThumbnails(this);
    }
}
