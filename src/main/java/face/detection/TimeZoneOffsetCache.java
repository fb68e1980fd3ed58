/*
 * Serves two unrelated roles with the same fields. Built from an instant and a DateTimeZone, it is
 * one link of a chain ordered by instant. Each link answers name, offset and standard-offset
 * queries for instants from its own instant up to the next link's, fetching each value from the
 * zone once and caching it. Built from a FaceDetectorImpl, its fields hold one detection's data,
 * and zza_5 turns them into a face-detection log event for the reporter.
 */
package face.detection;

import com.google.android.gms.internal.mlkit_vision_face.zzke;
import com.google.android.gms.internal.mlkit_vision_face.zzkf;
import com.google.android.gms.internal.mlkit_vision_face.zzkj;
import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzks;
import com.google.android.gms.internal.mlkit_vision_face.zzku;
import com.google.android.gms.internal.mlkit_vision_face.zzlj;
import com.google.android.gms.internal.mlkit_vision_face.zzll;
import com.google.android.gms.internal.mlkit_vision_face.zznr;
import com.google.android.gms.internal.mlkit_vision_face.zzoa;
import com.google.android.gms.internal.mlkit_vision_face.zzof;

import vendor.image.BitmapInput;
import vendor.vision.DetectorMode;

import org.joda.time.DateTimeZone;

public final class TimeZoneOffsetCache implements zzoa {
    public final long instant;
    /**
     * Holds a DateTimeZone in the chain role or the FaceDetectorImpl in the event role, and each
     * method casts it to match.
     */
    public final Object zone;
    /**
     * The next, later link, or the error code in the event role; null ends the chain.
     */
    public Object nextCache;
    public Object cachedName;
    public int cachedOffset;
    public int cachedStandardOffset;


    public TimeZoneOffsetCache(long instant, DateTimeZone dateTimeZone) {
        // Integer.MIN_VALUE marks an offset that has not been computed yet.
        this.cachedOffset = Integer.MIN_VALUE;
        this.cachedStandardOffset = Integer.MIN_VALUE;
        this.instant = instant;
        this.zone = dateTimeZone;
    }


    public final String getName(long instant) {
        TimeZoneOffsetCache next = (TimeZoneOffsetCache) this.nextCache;
        // An instant before the next link's start belongs to this link, and any other walks down
        // the chain recursively; with links at 0 and 100, an instant of 150 is answered by the
        // second link.
        if (next == null || instant < next.instant) {
            // The name is looked up for this link's own instant, not the query instant, and cached
            // after the first call.
            return (String) cachedName == null ? (String) (cachedName = (((DateTimeZone) zone).SJowARcXwM(this.instant))) : (String) cachedName;
        } else {
            return next.getName(instant);
        }
    }


    public final int getOffset(long instant) {
        TimeZoneOffsetCache next = (TimeZoneOffsetCache) this.nextCache;
        if (next == null || instant < next.instant) {
            if (cachedOffset == Integer.MIN_VALUE) {
                // Computed at most once per link, at the link's start instant.
                cachedOffset = ((DateTimeZone) this.zone).OooO00o(this.instant);
            }
            return cachedOffset;
        } else {
            return next.getOffset(instant);
        }
    }


    public final int getStandardOffset(long instant) {
        TimeZoneOffsetCache timeZoneOffsetCache = (TimeZoneOffsetCache) nextCache;
        if (timeZoneOffsetCache != null) {
            long nextInstant = timeZoneOffsetCache.instant;
            if (instant >= nextInstant) {
                return timeZoneOffsetCache.getStandardOffset(instant);
            }
        }
        if (cachedStandardOffset == Integer.MIN_VALUE) {
            // Cached lazily in the same way as cachedOffset, at this link's start instant.
            cachedStandardOffset = ((DateTimeZone) zone).OooO0o0(this.instant);
        }
        return cachedStandardOffset;
    }


    // As a face detection log event the fields hold the detector, elapsed time, error code, result counts and input image.
    public TimeZoneOffsetCache(FaceDetectorImpl faceDetectorImpl, long elapsedTime, zzks errorCode, int secondResultCount, int firstResultCount, BitmapInput bitmapInput) {
        this.zone = faceDetectorImpl;
        this.instant = elapsedTime;
        this.nextCache = errorCode;
        this.cachedOffset = secondResultCount;
        this.cachedStandardOffset = firstResultCount;
        this.cachedName = bitmapInput;
    }


    @Override
    public final zznr zza_5() {
        FaceDetectorImpl faceDetectorImpl = (FaceDetectorImpl) zone;
        zzks errorCode = (zzks) nextCache;
        int secondResultCount = cachedOffset;
        int firstResultCount = cachedStandardOffset;
        BitmapInput bitmapInput = (BitmapInput) cachedName;
        DetectorMode detectorMode = FaceDetectorImpl.defaultMode;
        zzlj detectInfoBuilder = new zzlj();
        zzkj logEventBuilder = new zzkj();
        logEventBuilder.zzc(instant);
        logEventBuilder.zzd(errorCode);
        // sessionFresh is read when this method runs, not when the event object was created.
        logEventBuilder.zze(FaceDetectorImpl.sessionFresh.get());
        Boolean bool = Boolean.TRUE;
        logEventBuilder.zza(bool);
        logEventBuilder.zzb(bool);
        detectInfoBuilder.zzg(logEventBuilder.zzf());
        detectInfoBuilder.zze(AlbumActionDialogBuilder.build(faceDetectorImpl.options));
        detectInfoBuilder.zzd(secondResultCount);
        detectInfoBuilder.zzh(firstResultCount);
        // Throws NullPointerException if defaultMode is null, before the static getRotation call.
        detectorMode.getClass();
        int format = bitmapInput.format;
        int rotation = DetectorMode.getRotation(bitmapInput);
        zzke imageInfoBuilder = new zzke();
        // Maps the input format: -1 to BITMAP, 16 to NV16, 17 to NV21, 35 to YUV_420_888,
        // 842094169 to YV12, and anything else to UNKNOWN_FORMAT.
        imageInfoBuilder.zza(format != -1 ? (format != 16 ? (format != 17 ? (format != 35 ? (format != 842094169 ? zzkf.UNKNOWN_FORMAT : zzkf.YV12) : zzkf.YUV_420_888) : zzkf.NV21) : zzkf.NV16) : zzkf.BITMAP);
        imageInfoBuilder.zzb(rotation);
        detectInfoBuilder.zzf(imageInfoBuilder.zzd());
        zzll detectInfo = detectInfoBuilder.zzi();
        zzku event = new zzku();
        // The thick or thin type follows the detector's isThickMode at the moment this runs.
        event.zze(faceDetectorImpl.isThickMode ? zzkr.TYPE_THICK : zzkr.TYPE_THIN);
        event.zzg(detectInfo);
        return zzof.zzf(event);
    }
}
