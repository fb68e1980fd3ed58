/*
 * Runs text detection through a delegate under the instance lock, times each call and reports the
 * outcome to several loggers. detect measures elapsed time, then reportLatency logs a per-call
 * event, queues an aggregated entry on a background executor keyed by error code and first-run
 * flag, and records a start/end window with the latency logger. The static firstRun flag is shared
 * by all instances: it is cleared after the first success and set again by reset.
 */
package app.norlalia;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_text_common.zzen;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmw;
import com.google.android.gms.internal.mlkit_vision_text_common.zzph;
import com.google.android.gms.internal.mlkit_vision_text_common.zzpi;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrf;

import app.common.BackgroundExecutor;
import app.common.MainExecutor;
import app.exception.DetectionException;
import app.image.BitmapInput;
import app.processing.BlurProcessor;
import app.resource.close.AlbumMoveAction;
import app.text.model.TextBlockList;
import app.util.Utilities;

public final class OnDeviceTextDetector extends app.common.ModelTask {
   public static boolean firstRun = true;
   public static final Utilities UTILITIES = Utilities.INSTANCE;
   public static final BlurProcessor BLUR_PROCESSOR = new BlurProcessor(8);
   public final zzrd logger;
   public final zzrf latencyLogger;
   public final app.scanner.ScannerOptions options;
   public final DetectorDelegate delegate;

   public OnDeviceTextDetector(zzrd logger, DetectorDelegate delegate, app.scanner.ScannerOptions options) {
      super(BLUR_PROCESSOR);
      this.logger = logger;
      this.delegate = delegate;
      this.latencyLogger = zzrf.zza(app.common.ContextHolder.getInstance().getApplicationContext());
      this.options = options;
   }

   @Override
   public final Object detect(BitmapInput input) {
      synchronized (this) {
         TextBlockList result;
         long startTime = SystemClock.elapsedRealtime();

         try {
            result = this.delegate.detect(input);
            // Latency is reported only after the delegate returns, and firstRun is cleared only on
            // success, so failed calls leave later calls marked as the first run.
            this.reportLatency(startTime, zzmv.NO_ERROR, input);
            firstRun = false;
         } catch (DetectionException error) {
            // Error code 14 is reported as MODEL_NOT_DOWNLOADED and any other code as
            // UNKNOWN_ERROR.
            this.reportLatency(
               startTime, error.errorCode == 14 ? zzmv.MODEL_NOT_DOWNLOADED : zzmv.UNKNOWN_ERROR, input
            );
            // the task method declares no checked exceptions, so the error is rethrown unchecked
            throw rethrowUnchecked(error);
         }

         return result;
      }
   }

   public final void reportLatency(long startTime, zzmv errorCode, BitmapInput input) {
      // The monotonic clock keeps elapsed time unaffected by wall-clock changes.
      long elapsed = SystemClock.elapsedRealtime() - startTime;
      AlbumMoveAction eventFactory = new AlbumMoveAction(this, elapsed, errorCode, input);
      this.logger.zzf(eventFactory, zzmw.ON_DEVICE_TEXT_DETECT);
      zzen statsKeyBuilder = new zzen();
      statsKeyBuilder.zza(errorCode);
      statsKeyBuilder.zzb(firstRun);
      zzph optionsBuilder = new zzph();
      app.scanner.ScannerOptions scannerOptions = this.options;
      // getClass throws NullPointerException when options is null, before any statistics are
      // queued.
      scannerOptions.getClass();
      optionsBuilder.zza(zzpi.LATIN_AND_DEVANAGARI);
      statsKeyBuilder.zzc(optionsBuilder.zzc());
      Object statsKey = statsKeyBuilder.zzd();
      AggregatedLogSupplier logSupplier = new AggregatedLogSupplier(this);
      zzmw eventName = zzmw.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
      Object mainExecutor = MainExecutor.INSTANCE;
      // Aggregated logging runs off the calling thread, so detect does not wait for it.
      BackgroundExecutor.INSTANCE.execute(() -> logger.zzh(eventName, statsKey, elapsed, logSupplier));
      long currentTimeMillis = System.currentTimeMillis();
      // The event id depends only on whether the bundled model is used.
      int eventId = scannerOptions.usesBundledModel() ? 24320 : 24331;
      int errorValue = errorCode.zza();
      // The start time is derived from wall time, e.g. now 10,000 ms and elapsed 250 ms give the
      // window 9,750 to 10,000.
      this.latencyLogger.zzc(eventId, errorValue, currentTimeMillis - elapsed, currentTimeMillis);
   }

   @Override
   public final synchronized void reset() {
      // The next detection by any instance is reported as a first run again.
      firstRun = true;
      this.delegate.reset();
   }

   @Override
   public final synchronized void close() throws DetectionException {
      this.delegate.close();
   }

   /**
    * The cast to T is unchecked and erased, so a checked exception leaves unwrapped; the return
    * type lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
