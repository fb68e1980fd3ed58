package labeling.impl;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_label.zzbe;
import com.google.android.gms.internal.mlkit_vision_label.zzdf;
import com.google.android.gms.internal.mlkit_vision_label.zzdh;
import com.google.android.gms.internal.mlkit_vision_label.zzkd;
import com.google.android.gms.internal.mlkit_vision_label.zzke;
import com.google.android.gms.internal.mlkit_vision_label.zzkf;
import com.google.android.gms.internal.mlkit_vision_label.zzkg;
import com.google.android.gms.internal.mlkit_vision_label.zzlb;
import com.google.android.gms.internal.mlkit_vision_label.zzle;
import com.google.android.gms.internal.mlkit_vision_label.zzlg;
import com.google.android.gms.internal.mlkit_vision_label.zznm;
import com.google.android.gms.internal.mlkit_vision_label.zznp;
import com.google.android.gms.internal.mlkit_vision_label.zznr;
import com.google.android.gms.internal.mlkit_vision_label.zzns;

import java.util.ArrayList;

import labeling.common.BackgroundExecutor;
import labeling.common.ClickHandler;
import labeling.common.TaskExecutor;
import labeling.common.TextEditDialog;
import labeling.errors.DetectionException;
import labeling.input.BitmapInput;
import labeling.options.DetectorWrapper;
import labeling.shared.AlbumClickHandler;

/**
 * Labeling task that runs detection through a {@link LabelerEngine} and logs each load,
 * detection and close.
 */
public final class ImageLabelerImpl extends TextEditDialog {
    /**
     * The default value from {@link AlbumClickHandler}
     */
    public static final AlbumClickHandler DEFAULT_SOURCE = AlbumClickHandler.DEFAULT;

    /**
     * The {@link LabelerEngine} used for the actual detection
     */
    public final LabelerEngine delegate;

    /**
     * The {@link zznp} used to log analytics
     */
    public final zznp eventLogger;

    /**
     * The {@link zzlg} instance that's associated with this instance
     */
    public final zzlg labelOptions;

    /**
     * True until the first successful detection after creation or close; reported with each detection log
     */
    public boolean needsLoad = true;

    /**
     * The {@link zznr} used to log metrics
     */
    public final zznr metricsLogger;

    public ImageLabelerImpl(DetectorWrapper options, LabelerEngine engine, zznp eventLogger) {
        // Checked first so null options fail with this message before options.modelType is read.
        Preconditions.checkNotNull(options, "ImageLabelerOptions can not be null");
        delegate = engine;
        this.eventLogger = eventLogger;
        zzle builder = new zzle();
        builder.zza(options.modelType);
        labelOptions = builder.zzb();
        // Metrics use the ClickHandler singleton's context, not the supplier held by the cache.
        metricsLogger = zznr.zza(ClickHandler.getInstance().getContext());
    }

    /**
     * Logs an event to the {@link #eventLogger} and {@link zznr}
     *
     * @param startTime The time when detection started
     * @param errorCode The {@link zzke} returned by the detection operation
     * @param input    The {@link BitmapInput} that was detected in
     */
    public final void logEvent(long startTime, zzke errorCode, BitmapInput input) {
        // elapsedRealtime is monotonic, so the duration cannot go negative from clock changes.
        long duration = SystemClock.elapsedRealtime() - startTime;
        LabelingEvent labelingEvent = new LabelingEvent(this, duration, errorCode, input);
        eventLogger.zzh(labelingEvent, zzkf.ON_DEVICE_IMAGE_LABEL_DETECT);

        zzdf builder = new zzdf();
        builder.zza(labelOptions);
        builder.zzb(errorCode);
        // Reads needsLoad before process clears it, so the first successful detection reports
        // true.
        builder.zzc(needsLoad);
        zzdh details = builder.zzd();

        LabelerDefaults defaults = LabelerDefaults.INSTANCE;
        zzkf eventType = zzkf.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION;
        // value unused; reading it initialises TaskExecutor
        Object lock = TaskExecutor.LOCK;
        // The aggregated log runs on a background executor and does not delay the caller.
        BackgroundExecutor.INSTANCE.execute(new zznm(eventLogger, eventType, details, duration, defaults, null));
        long currentTime = System.currentTimeMillis();
        int errorCodeVal = errorCode.zza();
        // Start time is reconstructed from wall clock: now 1,000,000 ms and duration 250 ms give
        // 999,750 ms.
        metricsLogger.zzc(24305, errorCodeVal, currentTime - duration, currentTime);
    }

    @Override
    public final synchronized void close() {
        delegate.releaseModel();
        // Reset after release so the next successful detection is again reported as the first.
        needsLoad = true;
        zznp eventLogger = this.eventLogger;
        zzkg event = new zzkg();
        event.zze(zzkd.TYPE_THIN);
        eventLogger.zzd(zzns.zzf(event), zzkf.ON_DEVICE_IMAGE_LABEL_CLOSE);
    }

    @Override
    public final synchronized void load() throws DetectionException {
        // A failed load throws here and logs nothing; a logged load event therefore always carries
        // NO_ERROR.
        delegate.loadModel();
        zznp eventLogger = this.eventLogger;
        zzkg event = new zzkg();
        event.zze(zzkd.TYPE_THIN);
        zzlb loadEvent = new zzlb();
        loadEvent.zzb(labelOptions);
        loadEvent.zzc(zzbe.zzi(zzke.NO_ERROR));
        event.zzh(loadEvent.zzd());
        eventLogger.zzd(zzns.zzf(event), zzkf.ON_DEVICE_IMAGE_LABEL_LOAD);
    }

    @Override
    public final synchronized Object process(BitmapInput img) {
        Preconditions.checkNotNull(img, "Mobile vision input can not be null");
        long timeStartMs = SystemClock.elapsedRealtime();
        ArrayList labels;
        try {
            // the engine may throw DetectionException without declaring it
            if (false) {
                throw (DetectionException) null;
            }
            labels = delegate.detect(img);
            logEvent(timeStartMs, zzke.NO_ERROR, img);
            needsLoad = false;
        } catch (DetectionException e) {
            // Engine code 14 is logged as MODEL_NOT_DOWNLOADED and every other code as
            // UNKNOWN_ERROR; needsLoad is left unchanged on failure.
            logEvent(timeStartMs, e.errorCode == 14 ? zzke.MODEL_NOT_DOWNLOADED : zzke.UNKNOWN_ERROR, img);
            // rethrow always throws, so this outer throw is never reached; it only marks the path
            // as ending.
            throw rethrow(e);
        }
        return labels;
    }

    /**
     * Throws the given throwable without requiring it to be declared
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException and the cast is unchecked, so the original checked
        // exception propagates unchanged.
        throw (T) thrown;
    }

}
