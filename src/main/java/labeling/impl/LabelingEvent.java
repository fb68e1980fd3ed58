package labeling.impl;

import com.google.android.gms.internal.mlkit_vision_label.zzke;

import labeling.input.BitmapInput;

public final class LabelingEvent {
    /**
     * The {@link ImageLabelerImpl} that generated this event
     */
    public final ImageLabelerImpl labeler;

    /**
     * The duration of the labeling operation
     */
    public final long durationMs;

    /**
     * The error (if any) that occurred during the operation
     */
    public final zzke errorCode;

    /**
     * The input that was labeled
     */
    public final BitmapInput input;

    /**
     * Built once per detection by logEvent; durationMs is a SystemClock.elapsedRealtime
     * difference, so wall-clock changes do not skew it.
     */
    public LabelingEvent(ImageLabelerImpl labeler, long durationMs, zzke errorCode, BitmapInput input) {
        this.labeler = labeler;
        this.durationMs = durationMs;
        this.errorCode = errorCode;
        this.input = input;
    }
}
