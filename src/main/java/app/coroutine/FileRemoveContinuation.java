/*
 * Holds the saved state of the owner's loadCacheSize suspend call. Only the label, the result and
 * one back reference survive a suspension, and each resume re-enters loadCacheSize.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileRemoveContinuation extends ContinuationImpl {
    public final JunkScanViewModel owner;
    public JunkScanViewModel source;
    public int label;
    public Object result;

    public FileRemoveContinuation(JunkScanViewModel junkScanViewModel, Continuation completion) {
        super(completion);
        this.owner = junkScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null in place of the first argument on resume, and the resumed result is stored
        // in result just before this call.
        return this.owner.loadCacheSize(null, this);
    }
}
