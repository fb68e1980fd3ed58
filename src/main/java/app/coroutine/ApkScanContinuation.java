package app.coroutine;

import java.util.ArrayList;

import app.stats.ScanStats;

/**
 * Frame for a suspended scanApks call. Its fields keep that call's values across a suspension.
 */
public final class ApkScanContinuation extends app.continuation.ContinuationImpl {
    public final JunkScanViewModel owner;
    public JunkScanViewModel source;
    public ScanStats dialog;
    public ArrayList files;
    public int label;
    public Object result;

    public ApkScanContinuation(JunkScanViewModel junkScanViewModel, app.suspend.Continuation completion) {
        super(completion);
        this.owner = junkScanViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the step number in the low bits, then hands this frame back
        // to scanApks.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanApks(this);
    }
}
