/*
 * Routes many unrelated callbacks through one object that holds a case number and three captured
 * values. Each listener method casts those values to the types its case needs and runs that case's
 * body. The bodies update camera preview transform state, tie work to a future completer, and
 * store, read and measure telemetry events in SQLite. Others forward paid ad impression values to
 * an analytics logger, handle failures, and chain Play services tasks. The caseId given at
 * construction must match the method the instance is later used through, because every cast
 * depends on it.
 */
package app.dispatch;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.util.Size;

import androidx.camera.view.PreviewView;

import com.applovin.impl.gc;
import com.applovin.impl.qh;
import com.applovin.impl.r0;
import com.applovin.impl.s0;
import com.selvenor.database.GalleryDatabase;
import com.selvenor.model.GalleryModel;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.ml.modeldownloader.CustomModelDownloadConditions;
import com.google.firebase.ml.modeldownloader.FirebaseModelDownloader;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.selrabex.common.utilities.ads.model.AdType;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.service.MomentFindService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.MultiCallback;
import app.device.DeviceState;
import app.device.CaptureRequest2;
import app.resource.close.RenderFormat;
import app.resource.close.ResultListener;
import app.resource.close.LayoutNode;
import app.preview.SurfaceViewImplementation;
import app.media.tasks.BitmapUtilsKt;
import app.gallery.task.ConditionalAction;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Instances hold only four final fields set once in the constructor, so one instance behaves the
 * same each time its callback fires. Methods such as onTransformInfoUpdated, cancelPending and
 * execute ignore caseId and depend only on the captured values.
 */
public final class AiToolsAdapter
        implements app.future.FutureResolver, ResultListener, app.listeners.ListenerEvent,
        OnFailureListener, app.sync.CriticalSection, oOOO0O0O.o0OOo000.CursorLoader,
        Continuation, OnSuccessListener, OnPaidEventListener, app.signal.Snapshottable, gc.a {

    // Selects which callback body the shared listener methods run.
    public final int caseId;
    /**
     * The main receiver of each case, such as the preview holder, event store, executor, ad name
     * or Firebase component, depending on caseId.
     */
    public final Object target;
    /**
     * First captured argument, cast per case: a camera request, render format, SQL statement,
     * event record, activity and so on.
     */
    public final Object firstArg;
    /**
     * Second captured argument, cast per case in the same way as firstArg.
     */
    public final Object secondArg;

    /**
     * Stores the values without checks. Null values only surface later, as Intrinsics exceptions
     * in the ad and failure branches, or as dereference failures elsewhere.
     */
    public AiToolsAdapter(int caseId, Object target, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /* ----------  Transform update (PreviewView)  ---------- */
    @Override
    public void onTransformInfoUpdated(app.resource.close.OutputRequest transformInfo) {
        // Copies one camera transform update into the PreviewView's transformation object, adding
        // the resolution from layoutNode and a front-camera flag, then refreshes the view. Every
        // field is written before the refresh call so that it sees a consistent set of values.
        app.preview.SurfaceRequestHandler previewHolder = (app.preview.SurfaceRequestHandler) target;
        CaptureRequest2 captureRequest = (CaptureRequest2) firstArg;
        LayoutNode layoutNode = (LayoutNode) secondArg;
        // getClass() is called only so that a null previewHolder throws here, before any state is
        // changed.
        previewHolder.getClass();
        app.util.Logger.debug("PreviewView", "Preview transformation info updated. " + transformInfo);
        // A lens facing value of 0 is treated as the front camera; any other value is stored as
        // not front-facing.
        boolean isFront = captureRequest.getCameraInfo().getLensFacing() == 0;
        PreviewView view = previewHolder.previewView; // PreviewView field
        // Oooooo is the PreviewTransform instance that receives the crop rect, rotations,
        // resolution and camera matrices below.
        app.preview.PreviewTransform transformation = view.Oooooo;
        Size size = layoutNode.resolution;
        transformation.getClass();
        app.util.Logger.debug("PreviewTransform", "Transformation info set: " + transformInfo + " " + size + " " + isFront);
        transformation.surfaceCropRect = transformInfo.cropRect;
        transformation.previewRotationDegrees = transformInfo.rotationDegrees;
        // targetRotation is kept in a local because the flag decision below depends on whether it
        // is -1.
        int rotation = transformation.targetRotation = transformInfo.targetRotation;
        transformation.resolution = size;
        transformation.isFrontCamera = isFront;
        transformation.hasCameraTransform = transformInfo.hasCameraTransform;
        transformation.sensorToBufferTransform = transformInfo.sensorToBufferTransform;

        // The view flag is true when targetRotation is -1. Otherwise it is true only if the view's
        // current implementation is a SurfaceViewImplementation. For example, targetRotation 90
        // with no implementation, or with another implementation type, sets it to false.
        if (rotation != -1) {
            app.preview.PreviewImplementation previous = view.OooooOo;
            if (previous != null && previous instanceof SurfaceViewImplementation) {
                view.OoooooO = true;
            } else {
                view.OoooooO = false;
            }
        } else {
            view.OoooooO = true;
        }
        // Runs last so that it reads the fully updated transformation and flag.
        view.Wja3o2vx62();
    }

    /**
     * Starts an asynchronous operation bound to the given completer and returns a label describing
     * it, or the launched Job in case 5. Case 0 initialises a renderer, case 1 waits for a capture
     * result, case 5 launches a coroutine, and every other caseId runs an action on an executor.
     */
    @Override
    public Object resume(app.future.FutureCompleter completer) {
        app.concurrent.DirectExecutor directExecutor = app.concurrent.DirectExecutor.INSTANCE;
        switch (caseId) {
            // The renderer init task is run through runSafely with a FailureCallback. The
            // completer is handed to the task, so the task, not this method, settles it.
            case 0: {
                SnapshotProcessor processor = (SnapshotProcessor) target;
                RenderFormat format = (RenderFormat) firstArg;
                ShaderConfig shaderConfig = (ShaderConfig) secondArg;
                processor.getClass();
                processor.runSafely(new app.callbacks.RendererInitTask(processor, format, shaderConfig, completer, 4),
                        new app.callbacks.FailureCallback(3));
                return "Init GlRenderer";
            }
            // The callback is appended to the caller's list before it is registered on the camera.
            // The caller's list therefore holds every callback this case has created.
            case 1: {
                app.preview.StreamStateObserver observer = (app.preview.StreamStateObserver) target;
                app.resource.close.CameraInfo cameraInfo = (app.resource.close.CameraInfo) firstArg;
                List list = (List) secondArg;
                observer.getClass();
                app.preview.CaptureResultCallback callback = new app.preview.CaptureResultCallback(completer, cameraInfo);
                list.add(callback);
                ((DeviceState) cameraInfo).addCaptureCallback(app.resource.close.CameraExecutors.directExecutor(), callback);
                return "waitForCaptureResult";
            }
            // The Job is read from the context before the launch, so that cancelling the completer
            // reaches it through JobCancelTask. CompleterBlock wraps the block together with the
            // same completer.
            case 5: {
                app.context.ContextElements context = (app.context.ContextElements) target;
                CoroutineStart start = (CoroutineStart) firstArg;
                SuspendLambda block = (SuspendLambda) secondArg;
                Job job = (Job) context.getElement(app.coroutines.JobKey.KEY);
                completer.addCancelListener(new app.jobs.JobCancelTask(job, 13), directExecutor);
                return BuildersKt.launch(app.runtime.Scopes.create(context), EmptyCoroutineContext.INSTANCE, start, new app.concurrent.CompleterBlock(block, completer, null));
            }
            // Covers every caseId other than 0, 1 and 5, so a wrong id lands here and fails on the
            // Executor cast.
            default: {
                Executor executor = (Executor) target;
                String label = (String) firstArg;
                app.functions.Action0 action = (app.functions.Action0) secondArg;
                // A single AtomicBoolean is shared by the cancel listener and the queued task.
                // Cancellation of the completer and the executor task therefore see the same flag.
                AtomicBoolean cancelled = new AtomicBoolean(false);
                completer.addCancelListener(new app.concurrent.FlagAction(cancelled, 0), directExecutor);
                executor.execute(new app.concurrent.ExecutorTask(cancelled, completer, action, 0));
                return label;
            }
        }
    }

    // Detaches the stream state observer, resets it to idle and cancels its pending work.
    public void cancelPending() {
        // The view, the observer and the camera come from the captured values in that order;
        // caseId plays no part.
        app.preview.SurfaceRequestHandler previewHolder = (app.preview.SurfaceRequestHandler) target;
        app.preview.StreamStateObserver observer = (app.preview.StreamStateObserver) firstArg;
        CaptureRequest2 camera = (CaptureRequest2) secondArg;
        // The loop clears the view's observer reference only while it still points at this
        // observer. If another thread has already swapped in a different value, the loop ends and
        // leaves that value alone. The IDLE update happens only when this call did the clearing.
        AtomicReference ref = previewHolder.previewView.o0OoOo0;
        do {
            if (ref.compareAndSet(observer, null)) {
                observer.updateState(app.preview.StreamState.IDLE);
                break;
            }
        } while (ref.get() == observer);
        // The future is cancelled without interrupting it, then nulled, so a repeated call skips
        // this step.
        if (observer.pendingFuture != null) {
            observer.pendingFuture.cancel(false);
            observer.pendingFuture = null;
        }
        // Unsubscribes from camera state last, after the reference and pending work are already
        // cleared.
        camera.getStateObservable().removeObserver(observer);
    }

    /**
     * Unpacks the callback and two info objects and passes them, with caseId as a plain argument
     * and the listener, to r0.OooO0oo; no branching happens here.
     */
    @Override
    public void a(Object listenerObject) {
        s0.a callback = (s0.a) target;
        qh.f firstInfo = (qh.f) firstArg;
        qh.f secondInfo = (qh.f) secondArg;
        s0 listener = (s0) listenerObject;
        r0.OooO0oo(callback, caseId, firstInfo, secondInfo, listener);
    }

    /**
     * Runs inside an event store transaction or cursor callback, with o being the database or
     * cursor. Case 10 runs a statement and a query and purges events, case 11 loads events, case
     * 12 inserts one event, and all other ids build client metrics.
     */
    @Override
    public Object apply(Object o) {
        app.metrics.DropReason cacheFullReason = app.metrics.DropReason.CACHE_FULL;
        Integer zero = 0;
        app.storage.EventStore store = (app.storage.EventStore) target;
        switch (caseId) {
            // Executes statement first, then passes the rows of query to StoreCallback, and
            // finally purges events. The purge runs last so that rows handled by the callback are
            // still present when the query runs.
            case 10: {
                String statement = (String) firstArg;
                String query = (String) secondArg;
                SQLiteDatabase database = (SQLiteDatabase) o;
                app.transport.Encoding defaultEncoding = app.storage.EventStore.DEFAULT_ENCODING;
                store.getClass();
                database.compileStatement(statement).execute();
                app.storage.EventStore.tryWithCursor(
                        database.rawQuery(query, null),
                        new app.storage.StoreCallback(store, 1));
                // Rows whose num_attempts is 16 or more are removed. An event at 15 attempts
                // stays, and at 16 it is deleted.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
            }

            // Each row becomes one PersistedEventEntry appended to list. Columns: 0 id, 1
            // transport name, 2 event time, 3 uptime, 4 encoding, 5 inline payload, 6 code, 7
            // inline flag, 8 product id, 9 pseudonymous id, 10 and 11 experiment blobs.
            case 11: {
                List list = (List) firstArg;
                app.runtime.TransportContext context = (app.runtime.TransportContext) secondArg;
                Cursor cursor = (Cursor) o;
                app.transport.Encoding defaultEncoding = app.storage.EventStore.DEFAULT_ENCODING;
                store.getClass();
                while (true) {
                    // Returns null once the cursor is exhausted; results are delivered only
                    // through list.
                    if (!cursor.moveToNext()) {
                        return null;
                    }
                    long id = cursor.getLong(0);
                    // A non-zero column 7 means the payload is stored inline in column 5; zero
                    // means it is split across event_payloads rows.
                    boolean z = cursor.getInt(7) != 0;
                    app.builders.EventBuilder event = new app.builders.EventBuilder(4);
                    event.metadata = new HashMap<>();
                    String string = cursor.getString(1);
                    // A null transport name stops the whole read with an exception, but entries
                    // already added to list remain.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    event.transportName = string;
                    event.eventMillis = cursor.getLong(2);
                    event.uptimeMillis = cursor.getLong(3);

                    if (z) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to DEFAULT_ENCODING, here and in the
                        // chunked branch.
                        event.setEncodedPayload(new miretix.util.EncodedPayload(
                                encodingName == null ? app.storage.EventStore.DEFAULT_ENCODING : new app.transport.Encoding(encodingName),
                                cursor.getBlob(5)));
                    } else {
                        String encodingName = cursor.getString(4);
                        // Reads this event's chunks from event_payloads ordered by sequence_num,
                        // the numbering case 12 writes as 1 to n. CursorMapper(5) turns those rows
                        // into the byte array.
                        byte[] decoded = (byte[]) app.storage.EventStore.tryWithCursor(
                                store.getDatabase().query(
                                        "event_payloads",
                                        new String[]{"bytes"},
                                        "event_id = ?",
                                        new String[]{String.valueOf(id)},
                                        null, null, "sequence_num"),
                                new app.mapping.CursorMapper(5));
                        event.setEncodedPayload(new miretix.util.EncodedPayload(
                                encodingName == null ? app.storage.EventStore.DEFAULT_ENCODING : new app.transport.Encoding(encodingName),
                                decoded));
                    }

                    // Optional columns are copied only when they are not SQL NULL, so the builder
                    // keeps its own defaults for missing values.
                    if (!cursor.isNull(6)) {
                        event.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        event.productId = cursor.getInt(8);
                    }
                    if (!cursor.isNull(9)) {
                        event.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        event.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        event.experimentIdsEncrypted = cursor.getBlob(11);
                    }

                    app.runtime.EventRecord built = event.build();
                    // Pairs the database row id with the context passed in, not with a context
                    // read from the row.
                    list.add(new app.storage.PersistedEventEntry(id, context, built));
                }
            }

            // Inserts one event and returns its row id. If storage is already at or over the
            // limit, the event is counted as dropped instead.
            case 12: {
                app.runtime.EventRecord record = (app.runtime.EventRecord) firstArg;
                app.runtime.TransportContext context = (app.runtime.TransportContext) secondArg;
                SQLiteDatabase database = (SQLiteDatabase) o;
                app.transport.Encoding defaultEncoding = app.storage.EventStore.DEFAULT_ENCODING;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Database size is page count times page size. For example, 2560 pages of 4096
                // bytes give 10,485,760 bytes. Because the comparison is >=, a limit of exactly
                // that size already refuses the insert.
                long newSize = pageCount * pageSize;
                app.storage.StoreConfig config = store.config;
                long maxStorage = config.maxStorageSizeBytes;
                if (newSize >= maxStorage) {
                    String transportName = record.transportName;
                    // Records one CACHE_FULL drop for this transport name in its own transaction
                    // and returns -1L, with no row written.
                    store.inTransaction(
                            new MultiCallback(transportName, cacheFullReason, 1L, 5));
                    return -1L;
                }
                // Reuses an existing transport_contexts row when there is one. Otherwise it
                // inserts a row with next_request_ms 0 and the extras Base64-encoded with flag 0
                // (DEFAULT), omitting extras when they are null.
                Long contextId = app.storage.EventStore.getTransportContextId(database, context);
                long ctxId;
                if (contextId != null) {
                    ctxId = contextId;
                } else {
                    ContentValues values = new ContentValues();
                    values.put("backend_name", context.backendName);
                    values.put("priority", Integer.valueOf(app.codec.PriorityCodec.toValue(context.priority)));
                    values.put("next_request_ms", zero);
                    byte[] extras = context.extras;
                    if (extras != null) {
                        values.put("extras", Base64.encodeToString(extras, 0));
                    }
                    ctxId = database.insert("transport_contexts", null, values);
                }
                byte[] payload = record.encodedPayload.bytes;
                int maxBlob = config.maxBlobByteSizePerRow;
                // A payload no longer than maxBlobByteSizePerRow is stored inline; a payload
                // exactly at the limit still counts as inline. Otherwise the events row stores an
                // empty byte array and the bytes go to event_payloads.
                boolean inline = payload.length <= maxBlob;
                ContentValues cv = new ContentValues();
                cv.put("context_id", Long.valueOf(ctxId));
                cv.put("transport_name", record.transportName);
                cv.put("timestamp_ms", Long.valueOf(record.eventMillis));
                cv.put("uptime_ms", Long.valueOf(record.uptimeMillis));
                cv.put("payload_encoding", record.encodedPayload.encoding.name);
                cv.put("code", record.code);
                cv.put("num_attempts", zero);
                cv.put("inline", Boolean.valueOf(inline));
                cv.put("payload", inline ? payload : new byte[0]);
                cv.put("product_id", record.productId);
                cv.put("pseudonymous_id", record.pseudonymousId);
                cv.put("experiment_ids_clear_blob", record.experimentIdsClear);
                cv.put("experiment_ids_encrypted_blob", record.experimentIdsEncrypted);
                long eventId = database.insert("events", null, cv);

                if (!inline) {
                    // Splits the payload into ceil(length / maxBlob) chunks. For example, 250,000
                    // bytes with a 100,000 limit give 3 chunks: 0 to 100,000, 100,000 to 200,000
                    // and 200,000 to 250,000, with sequence_num 1, 2 and 3. The last chunk is cut
                    // short by Math.min.
                    int blocks = (int) Math.ceil((double) payload.length / (double) maxBlob);
                    for (int k = 1; k <= blocks; k++) {
                        byte[] chunk = Arrays.copyOfRange(payload, (k - 1) * maxBlob,
                                Math.min(k * maxBlob, payload.length));
                        ContentValues psv = new ContentValues();
                        psv.put("event_id", Long.valueOf(eventId));
                        psv.put("sequence_num", k);
                        psv.put("bytes", chunk);
                        database.insert("event_payloads", null, psv);
                    }
                }

                // Writes each metadata entry as its own event_metadata row keyed by the new event
                // id.
                for (Object item : Collections.unmodifiableMap(record.metadata).entrySet()) {
                    Map.Entry e = (Map.Entry) item;
                    ContentValues md = new ContentValues();
                    md.put("event_id", Long.valueOf(eventId));
                    md.put("name", (String) e.getKey());
                    md.put("value", (String) e.getValue());
                    database.insert("event_metadata", null, md);
                }
                // Returns the events row id as a Long; the storage-full path above returns -1L
                // instead.
                return Long.valueOf(eventId);
            }

            // Groups dropped-event rows by log source and turns each group into SourceMetrics. It
            // then adds the time window since the last metrics upload, storage usage and the app
            // namespace, and builds an immutable ClientMetrics.
            default: {
                Map map = (Map) firstArg;
                app.data.MetricsBuilder metrics = (app.data.MetricsBuilder) secondArg;
                Cursor cursor = (Cursor) o;
                app.transport.Encoding defaultEncoding = app.storage.EventStore.DEFAULT_ENCODING;
                store.getClass();
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int code = cursor.getInt(1);
                    app.metrics.DropReason reason = app.metrics.DropReason.REASON_UNKNOWN;
                    // Maps the stored reason code to a DropReason. Codes 1 to 6 have named reasons
                    // and 0 stays REASON_UNKNOWN. Any other code, such as 9, is logged and also
                    // counted as REASON_UNKNOWN.
                    switch (code) {
                        case 0:
                            break;
                        case 1:
                            reason = app.metrics.DropReason.MESSAGE_TOO_OLD;
                            break;
                        case 2:
                            reason = app.metrics.DropReason.CACHE_FULL;
                            break;
                        case 3:
                            reason = app.metrics.DropReason.PAYLOAD_TOO_BIG;
                            break;
                        case 4:
                            reason = app.metrics.DropReason.MAX_RETRIES_REACHED;
                            break;
                        case 5:
                            reason = app.metrics.DropReason.INVALID_PAYLOD;
                            break;
                        case 6:
                            reason = app.metrics.DropReason.SERVER_ERROR;
                            break;
                        default:
                            BitmapUtilsKt.logFormatted("SQLiteEventStore",
                                    "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", code);
                            break;
                    }
                    long count = cursor.getLong(2);
                    // The first row for a source creates its list and later rows append to it. A
                    // source with three rows therefore gets three DroppedEvents in cursor order.
                    if (!map.containsKey(logSource)) {
                        map.put(logSource, new ArrayList());
                    }
                    ((List) map.get(logSource)).add(new app.metrics.DroppedEvent(count, reason));
                }

                // One SourceMetrics is built per map entry, in the iteration order of the map the
                // caller supplied.
                for (Object objEntryObj : map.entrySet()) {
                    Map.Entry entry = (Map.Entry) objEntryObj;
                    int defaultValue = app.metrics.SourceMetrics.DEFAULT_VALUE;
                    app.util.PairBuilder builder = new app.util.PairBuilder(14);
                    builder.first = (String) entry.getKey();
                    builder.second = (List) entry.getValue();
                    app.metrics.SourceMetrics built = new app.metrics.SourceMetrics(
                            (String) builder.first,
                            Collections.unmodifiableList((List) builder.second));
                    ((List) metrics.sourceMetrics).add(built);
                }

                // The clock is read once, before the transaction, and becomes the end of the
                // window; its start is the stored last_metrics_upload_ms.
                long clock = ((app.time.Clock) store.monotonicClock).getTime();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                app.metrics.TimeWindow window;
                try {
                    Cursor stateCursor = database.rawQuery(
                            "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1"
                            , new String[0]);
                    try {
                        // Reading column 0 requires global_log_event_state to hold at least one
                        // row; the moveToNext result is not checked.
                        stateCursor.moveToNext();
                        long ms = stateCursor.getLong(0);
                        window = new app.metrics.TimeWindow(ms, clock);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metrics.timeWindow = window;

                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Current usage is page count times page size, reported against the maximum from
                // StoreConfig.DEFAULT.
                long used = pageCount * pageSize;
                app.metrics.StorageMetrics storage = new app.metrics.StorageMetrics(used,
                        app.storage.StoreConfig.DEFAULT.maxStorageSizeBytes);
                metrics.globalMetrics = new app.metrics.GlobalMetrics(storage);
                metrics.appNamespace = (String) store.namespaceProvider.get();
                // Both source lists are wrapped as unmodifiable before being handed out.
                return new app.metrics.ClientMetrics(
                        (app.metrics.TimeWindow) metrics.timeWindow,
                        Collections.unmodifiableList((List) metrics.sourceMetrics),
                        (app.metrics.GlobalMetrics) metrics.globalMetrics,
                        (String) metrics.appNamespace);
            }
        }
    }

    /**
     * Persists the captured record for the destination, then schedules work for that destination.
     * The debug line is built only when the SQLiteEventStore tag is loggable at DEBUG.
     */
    @Override
    public Object execute() {
        app.internal.EventPersister persister = (app.internal.EventPersister) target;
        app.runtime.TransportContext destination = (app.runtime.TransportContext) firstArg;
        app.runtime.EventRecord record = (app.runtime.EventRecord) secondArg;

        app.storage.EventStore repo = (app.storage.EventStore) persister.eventStore;
        repo.getClass();
        app.transport.Priority priority = destination.priority;
        String transportName = record.transportName;

        String tag = BitmapUtilsKt.getTag("SQLiteEventStore");
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName +
                    " for destination " + destination.backendName);
        }
        ((Long) repo.inTransaction(new AiToolsAdapter(12, repo, record, destination))).getClass();
        ((app.scheduling.WorkScheduler) persister.scheduler).schedule(destination, 1, false);
        return null;
    }

    /**
     * Uses caseId as the new playback state for the given listener.
     */
    @Override
    public void invoke(Object o) {
        app.player.PlayerListener listener = (app.player.PlayerListener) o;
        listener.getClass();
        app.player.PlaybackStateListener stateListener = (app.player.PlaybackStateListener) listener;
        int state = caseId;
        // State 1 sets idleReached, and nothing here resets it, so it stays true after later
        // states. lastState is updated for every state.
        if (state == 1) {
            stateListener.idleReached = true;
        }
        stateListener.lastState = state;
    }

    /**
     * When target is null, the task is cancelled and fallback then runs. Otherwise only target
     * runs, and the task and fallback are left untouched.
     */
    @Override
    public void onCancel() {
        Runnable runnable = (Runnable) target;
        app.tasks.CancellableTask task = (app.tasks.CancellableTask) firstArg;
        Runnable fallback = (Runnable) secondArg;

        if (runnable == null) {
            task.cancel();
            fallback.run();
            return;
        }
        runnable.run();
    }

    /**
     * Case 7 handles a failed ML segment install. Every other id handles a failed memory lookup
     * for one gallery item, and its exception is not inspected.
     */
    @Override
    public void onFailure(java.lang.Exception exc) {
        switch (this.caseId) {
            case 7:
                Activity activity = (Activity) this.target;
                app.functions.Callback1 callback = (app.functions.Callback1) this.firstArg;
                app.functions.Action0 noInternet = (app.functions.Action0) this.secondArg;
                Intrinsics.checkNotNullParameter(activity, "$this_checkAndInstallMlSegment");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(noInternet, "$noInternet");
                Intrinsics.checkNotNullParameter(exc, "it");
                // Posts a ConditionalAction built from callback and noInternet onto the activity,
                // rather than running it on the calling thread.
                app.gallery.task.ActivityHelper.post(activity, new ConditionalAction(callback, noInternet, 1));
                break;
            default:
                MomentFindService momentFindService = (MomentFindService) this.target;
                GalleryModel galleryModel = (GalleryModel) this.firstArg;
                app.coroutines.SuspendCallback continuation = (app.coroutines.SuspendCallback) this.secondArg;
                GalleryDatabase galleryDatabase = momentFindService.galleryDatabase;
                // Clears the item's memories with an empty list, and only when both the database
                // and its dao exist.
                if (galleryDatabase != null) {
                    app.gallery.dao.GalleryDao photoDao = galleryDatabase.imageDao();
                    if (photoDao != null) {
                        photoDao.updateMemories(galleryModel.getId(), new ArrayList<>());
                    }
                }
                // The task counter is incremented even when the database was missing.
                momentFindService.taskCount++;
                java.lang.Boolean bool1 = Boolean.TRUE;
                ((app.coroutines.CancellableCallback) continuation).resumeWith(bool1);
                break;
        }
    }

    /**
     * Sends each paid impression to paidImpressionLogger as six values: ad name, event name from a
     * string resource, value in micros, currency code, precision type and ad unit id. The cases
     * differ only in the ad type they cast to and in how the name is built. Any caseId outside 19
     * to 22 is treated as a rewarded interstitial ad.
     */
    @Override
    public void onPaidEvent(AdValue value) {
        int i = caseId;
        switch (i) {
            // The ad name is taken as captured, and the unit id comes from the AppOpenAd.
            case 19: // AppOpenAd
                    String adName19 = (String) this.target;
                    Activity activity19 = (Activity) this.firstArg;
                    AppOpenAd ad19 = (AppOpenAd) this.secondArg;
                    // Each Intrinsics check throws before logging if a captured value or adValue
                    // is null.
                    Intrinsics.checkNotNullParameter(adName19, "$adName");
                    Intrinsics.checkNotNullParameter(activity19, "$this_logOpenAdImpressionData");
                    Intrinsics.checkNotNullParameter(ad19, "$openAd");
                    Intrinsics.checkNotNullParameter(value, "adValue");
                    app.functions.Action6 analytics19 = app.ads.AdAnalytics.paidImpressionLogger;
                    String eventName19 = app.callbacks.ResourceStrings.requireString(
                            activity19,
                            R.string.ADLIB_CONST_PAID_AD_IMPRESSION,
                            "getString(...)"
                    );
                    java.lang.Long value19 = value.getValueMicros();
                    String currency19 = value.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency19, "getCurrencyCode(...)");
                    java.lang.Integer precision19 = value.getPrecisionType();
                    String adUnitId19 = ad19.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId19, "getAdUnitId(...)");

                    analytics19.invoke(
                            adName19,
                            eventName19,
                            value19,
                            currency19,
                            precision19,
                            adUnitId19
                    );
                    return;

                // The ad name is derived here rather than captured: an AdType constant named X
                // gives "ads_X".
                case 20: // AdView with AdType
                    AdType adType20 = (AdType) this.target;
                    Activity activity20 = (Activity) this.firstArg;
                    BaseAdView adView20 = (AdView) this.secondArg;
                    Intrinsics.checkNotNullParameter(adType20, "$adType");
                    Intrinsics.checkNotNullParameter(activity20, "$activity");
                    Intrinsics.checkNotNullParameter(adView20, "$adView");
                    Intrinsics.checkNotNullParameter(value, "adValue");
                    app.functions.Action6 analytics20 = app.ads.AdAnalytics.paidImpressionLogger;
                    String adName20 = app.text.Strings.concat(
                            "ads_",
                            adType20.name()
                    );
                    String eventName20 = app.callbacks.ResourceStrings.requireString(
                            activity20,
                            R.string.ADLIB_CONST_PAID_AD_IMPRESSION,
                            "getString(...)"
                    );
                    java.lang.Long value20 = value.getValueMicros();
                    String currency20 = value.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency20, "getCurrencyCode(...)");
                    java.lang.Integer precision20 = value.getPrecisionType();
                    // The unit id is read from the banner view, not from a separate ad object.
                    String adUnitId20 = adView20.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId20, "getAdUnitId(...)");

                    analytics20.invoke(
                            adName20,
                            eventName20,
                            value20,
                            currency20,
                            precision20,
                            adUnitId20
                    );
                    return;

                // Same steps as case 19, with the unit id read from the InterstitialAd.
                case 21: // InterstitialAd
                    String adName21 = (String) this.target;
                    Activity activity21 = (Activity) this.firstArg;
                    InterstitialAd interstitial21 = (InterstitialAd) this.secondArg;
                    Intrinsics.checkNotNullParameter(adName21, "$adName");
                    Intrinsics.checkNotNullParameter(activity21, "$this_logImpressionData");
                    Intrinsics.checkNotNullParameter(interstitial21, "$interstitialAd");
                    Intrinsics.checkNotNullParameter(value, "adValue");
                    app.functions.Action6 analytics21 = app.ads.AdAnalytics.paidImpressionLogger;
                    String eventName21 = app.callbacks.ResourceStrings.requireString(
                            activity21,
                            R.string.ADLIB_CONST_PAID_AD_IMPRESSION,
                            "getString(...)"
                    );
                    java.lang.Long value21 = value.getValueMicros();
                    String currency21 = value.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency21, "getCurrencyCode(...)");
                    java.lang.Integer precision21 = value.getPrecisionType();
                    String adUnitId21 = interstitial21.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId21, "getAdUnitId(...)");

                    analytics21.invoke(
                            adName21,
                            eventName21,
                            value21,
                            currency21,
                            precision21,
                            adUnitId21
                    );
                    return;

                // Same steps as case 19, with the unit id read from the RewardedAd.
                case 22: // RewardedAd
                    String adName22 = (String) this.target;
                    Activity activity22 = (Activity) this.firstArg;
                    RewardedAd rewarded22 = (RewardedAd) this.secondArg;
                    LinkedHashMap adCache22 = app.rewarded.RewardedAds.adCache;
                    Intrinsics.checkNotNullParameter(adName22, "$adName");
                    Intrinsics.checkNotNullParameter(activity22, "$this_logRewardedImpressionData");
                    Intrinsics.checkNotNullParameter(rewarded22, "$rewardedAd");
                    Intrinsics.checkNotNullParameter(value, "adValue");
                    app.functions.Action6 analytics22 = app.ads.AdAnalytics.paidImpressionLogger;
                    String eventName22 = app.callbacks.ResourceStrings.requireString(
                            activity22,
                            R.string.ADLIB_CONST_PAID_AD_IMPRESSION,
                            "getString(...)"
                    );
                    java.lang.Long value22 = value.getValueMicros();
                    String currency22 = value.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency22, "getCurrencyCode(...)");
                    java.lang.Integer precision22 = value.getPrecisionType();
                    String adUnitId22 = rewarded22.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId22, "getAdUnitId(...)");

                    analytics22.invoke(
                            adName22,
                            eventName22,
                            value22,
                            currency22,
                            precision22,
                            adUnitId22
                    );
                    return;

                // Same steps as case 19, with the unit id read from the RewardedInterstitialAd.
                default: // RewardedInterstitialAd
                    String adName23 = (String) this.target;
                    Activity activity23 = (Activity) this.firstArg;
                    RewardedInterstitialAd rewardedInterstitial23 = (RewardedInterstitialAd) this.secondArg;
                    LinkedHashMap adCache23 = app.rewardedinterstitial.RewardedInterstitialAds.adCache;
                    Intrinsics.checkNotNullParameter(adName23, "$adName");
                    Intrinsics.checkNotNullParameter(activity23, "$this_logRewardedImpressionData");
                    Intrinsics.checkNotNullParameter(rewardedInterstitial23, "$rewardedInterstitialAd");
                    Intrinsics.checkNotNullParameter(value, "adValue");
                    app.functions.Action6 analytics23 = app.ads.AdAnalytics.paidImpressionLogger;
                    String eventName23 = app.callbacks.ResourceStrings.requireString(
                            activity23,
                            R.string.ADLIB_CONST_PAID_AD_IMPRESSION,
                            "getString(...)"
                    );
                    java.lang.Long value23 = value.getValueMicros();
                    String currency23 = value.getCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency23, "getCurrencyCode(...)");
                    java.lang.Integer precision23 = value.getPrecisionType();
                    String adUnitId23 = rewardedInterstitial23.getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(adUnitId23, "getAdUnitId(...)");

                    analytics23.invoke(
                            adName23,
                            eventName23,
                            value23,
                            currency23,
                            precision23,
                            adUnitId23
                    );
        }
    }

    /**
     * Passes the handler, the captured task, the subscriber and the ConfigContainer that was
     * delivered to a static method of RolloutsStateSubscriptionsHandler.
     */
    @Override
    public void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler.HISPj7KHQ7((RolloutsStateSubscriptionsHandler) this.target, (Task) this.firstArg, (RolloutsStateSubscriber) this.secondArg, (ConfigContainer) obj);
    }

    /**
     * Picks the static task continuation by caseId, with 14, 15 and 16 matched explicitly and
     * every other id going to ConfigRealtimeHttpClient. It returns that method's result as the
     * result of the continuation.
     */
    @Override
    public Object then(Task task) {
        switch (caseId) {
            case 14:
                return CrashlyticsTasks.HISPj7KHQ7((TaskCompletionSource) target, (AtomicBoolean) firstArg,
                        (CancellationTokenSource) secondArg, task);
            case 15:
                return FirebaseModelDownloader.cWbN6pumKk((FirebaseModelDownloader) target, (String) firstArg,
                        (CustomModelDownloadConditions) secondArg, task);
            case 16:
                return FirebaseRemoteConfig.SJowARcXwM((FirebaseRemoteConfig) target, (Task) firstArg, (Task) secondArg, task);
            default:
                return ConfigRealtimeHttpClient.Wja3o2vx62((ConfigRealtimeHttpClient) target, (Task) firstArg, (Task) secondArg, task);
        }
    }
}
