/*
 * Holds the saved state of the owner's collectFiles suspend call. A resume stores the new value,
 * flags label and re-enters collectFiles, which picks its progress back up from these fields.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.File;
import java.util.ArrayList;

public final class FileSizeContinuation extends ContinuationImpl {
    public final JunkScanViewModel owner;
    public JunkScanViewModel source;
    public File file;
    /**
     * Keeps a File, a File array with an int position into it, a long total, a list and a count,
     * so the work can continue from the same point after a suspension.
     */
    public File[] children;
    public int index;
    public long totalSize;
    public ArrayList files;
    public int count;
    public int label;
    public Object result;

    public FileSizeContinuation(JunkScanViewModel junkScanViewModel, Continuation completion) {
        super(completion);
        this.owner = junkScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFiles(null, this);
    }
}
