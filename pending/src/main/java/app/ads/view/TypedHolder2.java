package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzga;
import com.google.android.gms.internal.play_billing.zzge;
import com.google.android.gms.internal.play_billing.zzgu;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import app.billing.BillingLogConfig;
import app.billing.JsonRequestContext;
import app.callback.CancelRunnable;
import app.prefs2.CameraController;
import app.loader.DbUtil;
import app.encoding.Diagnostics;
import app.live.BooleanLiveData;
import app.pool.ArrayPool;
import app.topic.ui.ModelPostRunnable;
import app.source.SourceHolder;
import app.state.LoadKey;
import app.state.LoadRequest;
import app.state.StateSource;
import app.state.languageViewModel;
import app.callbacks.TaskRunnable;
import media.track.Logger3;
import app.ui.view.BitmapPool;
import app.ui.view.ViewStateCache;
import app.ui.view.binding2;
import app.media.tasks.BitmapUtilsKt;
import app.value.ValueSource;
import app.work.LoadResult;
import app.resource.close.SurfaceFactory;

/**
 * Behaviour depends on kind: each constructor picks the types held in first and second, and each
 * method casts them to the types it needs. Calling a method on a holder built for another kind
 * fails with ClassCastException.
 */
public final class TypedHolder2 implements
        languageViewModel,
        BitmapPool,
        BillingLogConfig,
        app.pool.PoolCallback,
        app.decode.BitmapDecoder,
        app.sink.LogSink
{
    public int kind;
    public Object first;
    public Object second;

    /**
     * Kinds 5, 10, 18 and 4 create their own pair. Kind 13 leaves both fields null. Any other kind
     * gets a BooleanLiveData and a HashMap.
     */
    public TypedHolder2(int i)
    {
        this.kind = i;
        switch (kind)
        {
            case 5:
                // The buffer starts at 512 bytes and grows as needed.
                first = new ByteArrayOutputStream(256 * 2);
                // Writes through second land in the buffer held in first.
                second = new DataOutputStream((ByteArrayOutputStream) first);
                return;
            case 10:
                first = new app.pool.KeyedPool(0);
                second = new app.concurrent.PushAnalyticsTracker(10);
                return;
            case 18:
                first = new AtomicLong(0);
                second = new AtomicLong(0);
                return;
            case 4:
                first = new HashMap();
                second = new ArrayList();
                return;
            case 13:
                return;
            default:
                first = new BooleanLiveData();
                second = new HashMap();
        }
    }

    /**
     * The ad layout is inflated without attaching, so parent only supplies layout params. A
     * missing fl_ad child throws NullPointerException naming the resource, instead of producing a
     * kind-8 holder with a null frame.
     */
    public static TypedHolder2 inflateAdItem(
            LayoutInflater inflater,
            ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.item_ad, parent, false);
        int id = R.id.fl_ad;

        FrameLayout frameLayout = (FrameLayout) app.views.ViewFinder.findChildViewById(id, rootView);
        if (frameLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TypedHolder2(8,(RelativeLayout) rootView,frameLayout);
    }

    /**
     * For example, 100, 50, ARGB_8888 gives "[100x50], ARGB_8888".
     */
    public static String describeSize(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }

    /**
     * The map in second holds at most one request per key. Lookup, replacement and scheduling
     * happen under its lock, so two loads for one key cannot interleave. The task receives both
     * the replaced request, which may be null, and the new one.
     */
    @Override
    public final void loadAsync(LoadKey key, Executor executor)
    {
        synchronized ((Map)second)
        {
            LoadRequest previous = (LoadRequest) ((Map) second).get(key);
            if (previous != null)
            {
                previous.cancelled.set(true);
            }
            LoadRequest request = new LoadRequest(key, executor);
            ((Map)second).put(key, request);

            Executor directExecutor = SurfaceFactory.getExecutor();

            directExecutor.execute(new TaskRunnable(6, this, previous, request));
        }
    }

    @Override
    public final String getBitmapKey(Bitmap bitmap) {
        return describeSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Kind 10 only. Key objects are recycled from keyPool when one is free. The bitmap is filed
     * under its width, height and config, the same three fields obtainBitmap matches on.
     */
    @Override
    public final void releaseBitmap(Bitmap bitmap) {
        app.pool.KeyedPool pool = (app.pool.KeyedPool) first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        app.pool.PoolableKey poolableKey = pool.keyPool.poll();
        if (poolableKey == null) {
            poolableKey = pool.createEntry();
        }
        app.pool.PoolEntry entry = (app.pool.PoolEntry) poolableKey;
        entry.width = width;
        entry.height = height;
        entry.config = config;
        ((app.concurrent.PushAnalyticsTracker) second).addToList(entry, bitmap);
    }

    @Override
    public final int getBitmapSize(Bitmap bitmap) {
        return app.image.Hashing.computeHash(bitmap);
    }


    /**
     * Removal happens under the same lock as loadAsync. A second cancel for the same key finds
     * nothing and schedules no task.
     */
    @Override
    public final void cancelLoad(LoadKey key) {
        synchronized ((Map)second)
        {
            LoadRequest request = (LoadRequest) ((Map) second).remove(key);

            if (request != null)
            {
                request.cancelled.set(true);

                Executor directExecutor = SurfaceFactory.getExecutor();

                directExecutor.execute(new CancelRunnable(27, this,request));
            }
        }
    }

    /**
     * Replaces first and second whatever the kind was, making second a main-thread Handler. Both
     * are set before the null check so that reportError can post. Failures are logged, never
     * thrown.
     */
    public final void initialize(Context context, SourceWrapper source)
    {
        try
        {
            TypedHolder2 contextDelegate = this;
            contextDelegate.second = new Handler(Looper.getMainLooper());
            contextDelegate.first = source;

            // A null context reports an error and starts no worker thread.
            if (context == null) {
                reportError(new Exception(
                        "h".concat(" - Error: context null")));
                return;
            }

            Thread worker = new Thread((Runnable) new ModelPostRunnable(14, this, context));
            worker.start();
        }
        catch (Exception e)
        {
            Log.w("mireTix", e.toString());
        }
    }

    /**
     * Needs initialize to have run first. The error is handled on the main looper, not on the
     * caller's thread.
     */
    public final void reportError(Exception exception) {
        ((Handler)second).post((Runnable) new ModelPostRunnable(16,this,exception));
    }

    /**
     * Kind 4 only. A null value throws before the map or list changes.
     */
    public final void cacheValue(Object value, String s)
    {
        ((Map)first).put(s, Objects.requireNonNull(value));
        ((List)second).remove(s);
    }

    /**
     * The reader is released and the descriptor rewound in finally, so later reads start at the
     * beginning even when parse throws. Parse errors still propagate.
     */
    public final ImageHeaderParser.ImageType parseImageType(app.parse.ImageTypeParser parser) throws IOException {
        ParcelFileDescriptorRewinder data = (ParcelFileDescriptorRewinder) this.first;

        app.decode.StreamReader sr = null;
        ImageHeaderParser.ImageType imageType;
        try {
            java.io.InputStream fileStream = new FileInputStream(data.rewindAndGet().getFileDescriptor());
            sr = new app.decode.StreamReader(fileStream, (ArrayPool)second);
            imageType = parser.parse(sr);
        } finally {
            if (sr != null)
            {
                sr.release();
            }
            data.rewindAndGet();
        }
        return imageType;
    }

    /**
     * Kind 6. Consumed insets pass through untouched. Otherwise every page gets the same insets,
     * and each side keeps the smallest value any page returned. For example, a left of 24 where
     * pages return 24 and 0 yields 0.
     */
    @Override
    public final binding2 applyWindowInsets(View v, binding2 insets)
    {
        binding2 binding2 = ViewStateCache.onApplyWindowInsets(v, insets);
        if (binding2.impl.isConsumed())
        {
            return binding2;
        }
        else
        {
            // The Rect is allocated once in the constructor and overwritten on every call.
            Rect rect = (Rect) first;
            rect.left = binding2.getLeftInset();
            rect.top = binding2.getTopInset();
            rect.right = binding2.getRightInset();
            rect.bottom = binding2.getBottomInset();
            int i = 0;

            for (int i1 = ((ViewPager) second).getChildCount(); i < i1; ++i)
            {
                binding2 binding21 = ViewStateCache.dispatchApplyWindowInsets(
                        ((ViewPager) second).getChildAt(i), binding2);
                rect.left = Math.min(binding21.getLeftInset(), rect.left);
                rect.top = Math.min(binding21.getTopInset(), rect.top);
                rect.right = Math.min(binding21.getRightInset(), rect.right);
                rect.bottom = Math.min(binding21.getBottomInset(), rect.bottom);
            }

            return binding2.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * Returns null below API 29. A missing anchor throws NullPointerException.
     */
    public final AutofillId getAutofillId(long viewId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session =
                    (ContentCaptureSession) first;

            app.handle.ViewHandle anchor =
                    BitmapUtilsKt.findAnchor((View) second);

            Objects.requireNonNull(anchor);
            AutofillId anchorId = (AutofillId) anchor.value;

            return app.autofill.AutofillHelper
                    .createAutofillId(session, anchorId, viewId);

        } else {
            return null;
        }
    }

    public final void resetCounters()
    {
        ((AtomicLong) first).set(0);
        ((AtomicLong) second).set(0);
    }

    /**
     * A null event is ignored. Any failure while building or sending the record is logged and
     * never reaches the caller.
     */
    public final void logBillingEvent(zzga event) {
        if (event == null) {
            return;
        } else {
            try {
                zzhd corpusBuilder = zzhe.zzy();
                corpusBuilder.zzn((zzgu) first);
                corpusBuilder.zzl(event);

                Logger3 logger = (Logger3) second;

                logger.log((zzhe) corpusBuilder.zzf());
            } catch (Throwable t) {
                zzb.zzl("BillingLogger", "Unable to log.", t);
            }
        }
    }


    public final void logBillingResult(zzge result) {
        if (result == null) {
            return;
        }

        try {
            zzhd payloadBuilder = zzhe.zzy();

            payloadBuilder.zzn((zzgu) first);
            payloadBuilder.zzm(result);

            Logger3 logger = (Logger3) second;
            logger.log((zzhe) payloadBuilder.zzf());
        } catch (Throwable t) {
            zzb.zzl("BillingLogger", "Unable to log.", t);
        }
    }

    @Override
    public final void reset() {
        app.decode.StreamReader reader = (app.decode.StreamReader) this.first;
        synchronized (reader) {
            // The lock on the reader keeps this write from interleaving with other code that locks
            // the same reader.
            reader.limit = reader.buffer.length;
        }
    }


    /**
     * With no stored exception this does nothing. Otherwise the decoded bitmap is handed back to
     * holder before rethrowing, so it is not left unreleased.
     */
    @Override
    public final void handleDecodeResult(Bitmap decodedBitmap, app.pool.Holder holder)
    {
        try
        {
            if (((app.image.DecodeResult) second).exception != null)
            {
                if (decodedBitmap != null)
                {
                    holder.release(decodedBitmap);
                }

                throw ((app.image.DecodeResult) second).exception;
            }
        }
        catch (Throwable t)
        {
            // The throw keyword lets the compiler see the method ends here. sneakyThrow itself
            // always throws.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String describeBitmap(int width, int height, Bitmap.Config config) {
        return describeSize(width, height, config);
    }

    /**
     * Builds the lookup key the same way releaseBitmap does, so only an exact width, height and
     * config match is returned.
     */
    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        app.pool.KeyedPool pool = (app.pool.KeyedPool) first;
        app.pool.PoolableKey poolableKey = pool.keyPool.poll();
        if (poolableKey == null) {
            poolableKey = pool.createEntry();
        }
        app.pool.PoolEntry entry = (app.pool.PoolEntry) poolableKey;
        entry.width = width;
        entry.height = height;
        entry.config = config;
        return (Bitmap) ((app.concurrent.PushAnalyticsTracker) second).pollEntry(entry);
    }


    /**
     * Never returns. The exception message is the string held in first.
     */
    @Override
    public final Object throwStoredError()
    {
        throw new app.error.ThrownStateException((String)first);
    }

    @Override
    public final app.concurrent.DeferredTask getDataFlow()
    {
        app.task.ValueCallback callback = new app.task.ValueCallback(this, 9);
        return BitmapUtilsKt.asDeferred(callback);
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((app.concurrent.PushAnalyticsTracker) second).removeFirstEntry();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                return "AttributeStrategy:\n  " + second;
            default:
                return super.toString();
        }
    }

    public TypedHolder2(int kind, int i)
    {
        this.kind = kind;
    }

    /**
     * The caller must pass values whose types match what the methods for that kind cast to.
     */
    public TypedHolder2(int size, Object t1, Object t2) {
        this.kind = size;
        this.first = t1;
        this.second = t2;
    }

    /**
     * If transport setup throws, the logger is marked disabled and construction still succeeds.
     */
    public TypedHolder2(Context context, zzgu initialCorpusPayload) {
        this.kind = 7;
        Logger3 logger = new Logger3();

        try {
            app.transport.AlbumSelectionCallback.initialize(context);
            logger.logger = app.transport.AlbumSelectionCallback.getInstance()
                    .forDestination(app.download.AlbumRecyclerCallback.DEFAULT_TYPE)
                    .createTransport("PLAY_BILLING_LIBRARY", new Diagnostics("proto"), new JsonRequestContext(0));
        } catch (Throwable t) {
            logger.disabled = true;
        }

        this.second = logger;
        this.first = initialCorpusPayload;
    }

    /**
     * The argument is ignored; this builds the kind-18 counter pair.
     */
    public TypedHolder2(Object obj)
    {
        this(18);
    }

    public TypedHolder2(CameraController controller) {
        this.kind = 16;
        this.second = controller;
    }

    /**
     * postValue delivers the initial result later on the main thread, not during construction.
     */
    public TypedHolder2(StateSource session)
    {
        this.kind = 1;
        this.first = session;
        this.second = new BooleanLiveData();
        ((BooleanLiveData) second).postValue(new LoadResult(5, null));
    }

    public TypedHolder2(SourceHolder instance, String str)
    {
        this.kind = 15;
        this.second = instance;
        this.first = str;
    }

    public TypedHolder2(ViewPager viewPager) {
        this.kind = 6;
        this.second = viewPager;
        this.first = new Rect();
    }

    public TypedHolder2(ValueSource firstSource, ValueSource secondSource)
    {
        this.kind = 14;
        Object instance = Objects.requireNonNull(firstSource);
        secondSource = Objects.requireNonNull(secondSource);
        DbUtil.checkArgument(0.0f <= 0.0f);
        this.first = instance;
        this.second = secondSource;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
