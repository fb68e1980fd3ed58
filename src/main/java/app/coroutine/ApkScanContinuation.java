/*
 * Holds the saved state of the owner's scanApks suspend call. The public fields keep values across
 * a suspension point, and every resume goes back through scanApks with this same object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

import app.stats.ScanStats;

public final class ApkScanContinuation extends ContinuationImpl {
    public final JunkScanViewModel owner;
    public JunkScanViewModel source;
    public ScanStats dialog;
    public ArrayList files;
    public int label;
    public Object result;

    public ApkScanContinuation(JunkScanViewModel junkScanViewModel, Continuation completion) {
        super(completion);
        this.owner = junkScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits that hold the state number, so the resumed call
        // can tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanApks(this);
    }
}
