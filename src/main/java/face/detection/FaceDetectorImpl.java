/*
 * Runs on-device face detection through a delegate that can return two face lists, merges them
 * into one result, and logs timing, counts and error status for each call that returns or fails
 * with a DetectionException. load asks the delegate whether it runs in thick mode, and every
 * logged event is tagged with that mode. close releases the delegate and marks the next detection
 * as the start of a new session. detect, reportMetrics, load and close all synchronize on the
 * instance, while sessionFresh is static and shared by every instance.
 */
package face.detection;

import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_face.zzdl;
import com.google.android.gms.internal.mlkit_vision_face.zzdn;
import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzks;
import com.google.android.gms.internal.mlkit_vision_face.zzkt;
import com.google.android.gms.internal.mlkit_vision_face.zzku;
import com.google.android.gms.internal.mlkit_vision_face.zzny;
import com.google.android.gms.internal.mlkit_vision_face.zzoc;
import com.google.android.gms.internal.mlkit_vision_face.zzoe;
import com.google.android.gms.internal.mlkit_vision_face.zzof;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import vendor.sdk.BackgroundExecutor;
import vendor.sdk.MainExecutor;
import vendor.sdk.MlKitContext;
import vendor.sdk.TextEditDialog;
import vendor.vision.DetectorMode;
import vendor.vision.FaceTracker;
import vendor.image.BitmapInput;
import vendor.common.DetectionException;
import vendor.face.Face;
import vendor.face.FaceDetectorOptions;
import vendor.face.FaceLandmarks;

public final class FaceDetectorImpl extends TextEditDialog {
    /**
     * Static, so shared by all instances: true until a detect call succeeds, and set back to true
     * by close; each logged event records its current value.
     */
    public static final AtomicBoolean sessionFresh = new AtomicBoolean(true);
    public static final DetectorMode defaultMode = DetectorMode.DEFAULT;
    public final DetectorDelegate delegate;
    public final zzoc reporter;
    public final FaceDetectorOptions options;

    public final FaceTracker tracker = new FaceTracker();
    public final zzoe metricLogger;
    /**
     * Stays false until load runs; picks thick or thin tagging in the metrics and close events.
     */
    public boolean isThickMode;


    public FaceDetectorImpl(zzoc reporter, FaceDetectorOptions options, DetectorDelegate delegate) {
        // Only options is checked here; reporter and delegate are stored as given.
        Preconditions.checkNotNull(options, "FaceDetectorOptions can not be null");
        this.options = options;
        this.reporter = reporter;
        this.delegate = delegate;

        this.metricLogger = zzoe.zza(MlKitContext.getInstance().getContext());
    }

    /**
     * Sets every face's trackingId to -1; an empty list is left unchanged.
     */
    public static void resetTrackingIds(ArrayList<Face> list) {
        for (Face face : list) {
            face.trackingId = -1;
        }
    }

    @Override
    public final Object detect(BitmapInput bitmapInput) {
        try {
            synchronized (this) {
                // Start time for the elapsed time that reportMetrics logs on both the success and
                // the failure path.
                long uptimeMillis = SystemClock.elapsedRealtime();
                this.tracker.track(bitmapInput);

                try {
                    // 1. Run Detection
                    Pair<List<Face>, List<Face>> selectDetectors = this.delegate.selectDetectors(bitmapInput);
                    List<Face> list = selectDetectors.first;
                    List<Face> list2 = selectDetectors.second;

                    // When both lists are null this fails with code 13, which the catch below logs
                    // as UNKNOWN_ERROR because only code 14 is mapped.
                    if (list == null && list2 == null) {
                        throw new DetectionException("No detector is enabled", 13);
                    }

                    List<Face> mergedResult;

                    // 2. Merge Results
                    if (list == null) {
                        // With one list missing, the other is returned as it is, without a copy.
                        mergedResult = Preconditions.checkNotNull(list2);
                    } else if (list2 == null) {
                        mergedResult = Preconditions.checkNotNull(list);
                    } else {
                        // Faces of the first list are kept; a face of the second list that overlaps one of them
                        // by more than 0.6 IoU hands over its landmarks and is dropped.
                        HashSet<Face> hashSet = new HashSet<>();
                        for (Face face : list2) {
                            boolean matched = false;
                            for (Face face2 : list) {
                                Rect boundingBox = face.boundingBox;
                                Rect boundingBox2 = face2.boundingBox;

                                // Overlap is measured as intersection over union, and a face
                                // without a box never matches; for example (0,0,10,10) and
                                // (2,0,12,10) overlap 8x10=80 with union 100+100-80=120, so IoU is
                                // about 0.67 and they match.
                                if (boundingBox != null && boundingBox2 != null && Rect.intersects(boundingBox, boundingBox2)) {
                                    int xOverlap = Math.min(boundingBox.right, boundingBox2.right) - Math.max(boundingBox.left, boundingBox2.left);
                                    int yOverlap = Math.min(boundingBox.bottom, boundingBox2.bottom) - Math.max(boundingBox.top, boundingBox2.top);
                                    double intersectArea = xOverlap * yOverlap;

                                    double area1 = (boundingBox.right - boundingBox.left) * (boundingBox.bottom - boundingBox.top);
                                    int area2 = (boundingBox2.right - boundingBox2.left) * (boundingBox2.bottom - boundingBox2.top);
                                    double iou = intersectArea / (area1 + area2 - intersectArea);

                                    if (iou > 0.6d) {
                                        SparseArray<FaceLandmarks> landmark = face.landmarks;
                                        SparseArray<FaceLandmarks> landmark2 = face2.landmarks;
                                        // The first-list face's landmarks are replaced completely,
                                        // so after the loops it holds those of the last
                                        // second-list face that matched it.
                                        landmark2.clear();
                                        for (int i = 0; i < landmark.size(); i++) {
                                            landmark2.put(landmark.keyAt(i), landmark.valueAt(i));
                                        }
                                        matched = true;
                                    }
                                }
                                // Each first-list face is added on every outer pass; the set
                                // stores it once.
                                hashSet.add(face2);
                            }
                            if (!matched) {
                                // A second-list face that matched nothing joins the result as a
                                // face of its own.
                                hashSet.add(face);
                            }
                        }
                        // The merged list follows HashSet iteration order, not detection order.
                        mergedResult = new ArrayList<>(hashSet);
                    }

                    zzks status = zzks.NO_ERROR;
                    // Counts are taken from the raw lists before merging, second list first,
                    // matching the parameter order of reportMetrics.
                    reportMetrics(list2 == null ? 0 : list2.size(), list == null ? 0 : list.size(), uptimeMillis, status, bitmapInput);
                    // Cleared only after success, so the metrics for the first successful call
                    // still report a fresh session.
                    sessionFresh.set(false);
                    return mergedResult;

                } catch (DetectionException e) {
                    // A failure logs zero counts, with error code 14 mapped to
                    // MODEL_NOT_DOWNLOADED and any other code to UNKNOWN_ERROR, and the exception
                    // is then rethrown.
                    reportMetrics(0, 0, uptimeMillis, e.errorCode == 14 ? zzks.MODEL_NOT_DOWNLOADED : zzks.UNKNOWN_ERROR, bitmapInput);
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Passes detection errors on without declaring them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Logs three records: a per-call event whose content TimeZoneOffsetCache assembles, an
     * aggregated stats entry sent through BackgroundExecutor, and a timed entry to metricLogger.
     */
    public final synchronized void reportMetrics(int secondResultCount, int firstResultCount, long startTime, zzks errorCode, BitmapInput bitmapInput) {
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        this.reporter.zzf(new TimeZoneOffsetCache(this, elapsedRealtime, errorCode, secondResultCount, firstResultCount, bitmapInput), zzkt.ON_DEVICE_FACE_DETECT);
        zzdl statsBuilder = new zzdl();
        statsBuilder.zzc(errorCode);
        statsBuilder.zzd(sessionFresh.get());
        statsBuilder.zza(secondResultCount);
        statsBuilder.zze(firstResultCount);
        statsBuilder.zzb(AlbumActionDialogBuilder.build(this.options));
        final zzdn stats = statsBuilder.zzf();
        final AiToolsAdapter aiToolsAdapter = new AiToolsAdapter(this);
        final zzoc logger = this.reporter;
        final zzkt eventName = zzkt.AGGREGATED_ON_DEVICE_FACE_DETECTION;
        Object mainExecutor = MainExecutor.INSTANCE;
        // Runs off the calling thread; the stats snapshot, including sessionFresh, is built before
        // the task is handed over.
        BackgroundExecutor.INSTANCE.execute(new zzny(logger, eventName, stats, elapsedRealtime, aiToolsAdapter, null));
        long currentTimeMillis = System.currentTimeMillis();
        // The first code depends on isThickMode, and the start time is rebuilt as wall-clock now
        // minus elapsed, so now 5000 with elapsed 40 gives 4960.
        this.metricLogger.zzc(true != this.isThickMode ? 24303 : 24304, errorCode.zza(), currentTimeMillis - elapsedRealtime, currentTimeMillis);
    }


    @Override
    public final synchronized void close() {
        // The delegate is released first; because the flag is static, resetting sessionFresh
        // affects every instance.
        this.delegate.release();
        sessionFresh.set(true);
        zzoc logger = this.reporter;
        zzku event = new zzku();
        event.zze(this.isThickMode ? zzkr.TYPE_THICK : zzkr.TYPE_THIN);
        logger.zzd(zzof.zzf(event), zzkt.ON_DEVICE_FACE_CLOSE);
    }


    @Override
    public final synchronized void load() throws DetectionException {
        // A DetectionException from the delegate propagates and leaves isThickMode as it was.
        this.isThickMode = this.delegate.checkThickMode();
    }

    /**
     * After erasure the cast to T is unchecked, so any Throwable, checked ones included, is thrown
     * without a throws clause; the method never returns, and its RuntimeException return type only
     * lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
