package app.prefs2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.security.identity.IdentityCredential;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.lang.reflect.Type;
import java.security.Signature;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.animation.AnimatorCallback;
import app.callbacks.CameraControl;
import app.callbacks.ErrorHandler;
import app.callbacks.TaskRunnable;
import app.camerainfo.CharacteristicsReader;
import app.capture.CaptureRequest2;
import app.capture.StreamSettings;
import com.google.common.base.Preconditions;
import app.collections.DependencyMap;
import app.collections.IndexedList;
import app.collections.ValueHolder;
import app.completion.OutputProcessor;
import app.dispatch.LinkedSurface;
import app.dispatch.OutputCallback;
import app.dispatch.OutputConfig;
import app.dispatch.OutputEntry;
import app.dispatch.OutputsDispatcher;
import app.dispatch.ProcessorMarker;
import app.dispatch.ProcessorTask;
import app.dispatch.SetMap;
import app.dispatch.SnapshotProcessor;
import app.dispatch.UseCaseGroup;
import app.dispatch4.DispatchRunnable;
import app.emoji.CharBuffer;
import app.emoji.EmojiCodepoint;
import app.future.FutureUtils;
import app.geometry.GeometryUtils;
import metadata.EmojiGroupTable;
import app.metadata.FlatTable;
import kotlin.jvm.internal.Intrinsics;
import app.policy.PolicyProvider;
import app.pools.ObjectPool;
import app.registry.ProviderRegistry;
import app.request.CaptureRequestBuilder;
import app.resource.close.CameraStateException;
import app.resource.close.FailureListener;
import app.resource.close.LayoutNode;
import app.resource.close.ObserverHandle;
import app.resource.close.SurfaceFactory;
import app.settings.SettingsBuilder;
import app.task3.BaseTask;
import app.task4.ChannelHelper;
import app.task4.ServiceConfig;
import app.topics.TopicColorEntry;
import app.tracking.AnalyticsTracker;

public final class CameraController2 implements CameraControl {
    public final int kind;
    public final Object primary;
    public Object secondary;
    public Object callback;
    public Object tertiary;

    // The kind selects which set of objects this instance is built around.
    public CameraController2(int kind) {
        this.kind = kind;
        // The kind picks one of four field layouts: 6, 12 and 14 each get their own, and every
        // other value gets the pool and dependency-graph layout. Methods cast the fields without
        // checking kind, so each method only works on instances built with the matching layout.
        if (kind != 6) {
            if (kind != 12) {
                if (kind != 14) {
                    primary = new ObjectPool(10, 1);
                    secondary = new DependencyMap(0);
                    callback = new ArrayList<>();
                    tertiary = new HashSet<>();
                    return;
                }
                callback = new ArrayDeque<>();
                tertiary = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                // Single worker thread that drains the same queue held in primary. Tasks therefore
                // run one at a time in submission order, and an idle thread is dropped after one
                // second.
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
                return;
            }
            primary = new ArrayList<>();
            secondary = null;
            callback = null;
            // addColorListener registers this callback on every animator it is given, so instances
            // of this kind must come from here.
            tertiary = new AnimatorCallback(this, 8);
            return;
        }
        primary = new IndexedList(0);
        secondary = new SparseArray<>();
        callback = new ValueHolder(null);
        tertiary = new IndexedList(0);
    }

    /**
     * Each of the four crypto constructors uses kind 1 and fills exactly one field, leaving the
     * other three null.
     */
    public CameraController2(Signature signature) {
        kind = 1;
        primary = signature;
        secondary = null;
        callback = null;
        tertiary = null;
    }

    public CameraController2(Cipher cipher) {
        kind = 1;
        primary = null;
        secondary = cipher;
        callback = null;
        tertiary = null;
    }

    public CameraController2(Mac mac) {
        kind = 1;
        primary = null;
        secondary = null;
        callback = mac;
        tertiary = null;
    }

    public CameraController2(IdentityCredential credential) {
        kind = 1;
        primary = null;
        secondary = null;
        callback = null;
        tertiary = credential;
    }

    /**
     * The callback and tertiary fields stay null here until bindUseCases sets them.
     */
    public CameraController2(CaptureRequest2 captureRequest, ProcessorMarker processorMarker) {
        kind = 3;
        secondary = captureRequest;
        primary = processorMarker;
    }

    public CameraController2(CharacteristicsReader characteristics) {
        kind = 2;
        secondary = null;
        tertiary = null;
        primary = characteristics;
    }

    public CameraController2(Type type, com.google.gson.Gson gson, SharedPreferences preferences, String str) {
        this.kind = 0;
        // Type and the string are stored unchecked and may be null; only gson and preferences must
        // be non-null.
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.primary = type;
        this.secondary = gson;
        this.callback = preferences;
        this.tertiary = str;
    }

    @Override
    public final void applyCropRegion(CaptureRequestBuilder captureRequestBuilder) {
        Rect rect = (Rect) this.secondary;
        // No crop region is set until a zoom ratio has been applied, so the request keeps its own
        // default until then.
        if (rect != null) {
            captureRequestBuilder.setOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public final void cancel() {
        // Clearing the awaited rect first means a late capture result cannot complete a callback
        // that is about to be failed.
        this.tertiary = null;
        this.secondary = null;
        OutputProcessor pendingCallback = (OutputProcessor) this.callback;
        if (pendingCallback != null) {
            pendingCallback.fail(new CameraStateException("Camera is not active."));
            this.callback = null;
        }
    }

    @Override
    public final float getMinZoomRatio() {
        return 1.0f;
    }

    @Override
    public final float getMaxZoomRatio() {
        // A missing or below-1 value is clamped to 1 so the zoom range never inverts against
        // getMinZoomRatio.
        Float maxZoom = (Float) ((CharacteristicsReader) this.primary).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom == null) {
            return 1.0f;
        }
        if (maxZoom < 1.0f) {
            return 1.0f;
        }
        return maxZoom;
    }

    @Override
    public final Rect getCropRegion() {
        Rect cropRegion = (Rect) this.secondary;
        if (cropRegion == null) {
            cropRegion = (Rect) ((CharacteristicsReader) this.primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // getClass() throws NullPointerException if the characteristic is absent, rather than
            // returning null.
            cropRegion.getClass();
        }
        return cropRegion;
    }

    @Override
    public final void setZoomRatio(float zoomRatio, OutputProcessor newCallback) {
        Rect rect = (Rect) ((CharacteristicsReader) this.primary).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        float f = zoomRatio;
        rect.getClass();
        // The crop is centered on the active array. For example, a 4000x3000 array at ratio 2
        // gives a 2000x1500 crop at (1000,750)-(3000,2250).
        float width = ((float) rect.width()) / f;
        float height = ((float) rect.height()) / f;
        float width2 = (((float) rect.width()) - width) / 2.0f;
        float height2 = (((float) rect.height()) - height) / 2.0f;
        this.secondary = new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height2 + height));
        OutputProcessor previousCallback = (OutputProcessor) this.callback;
        // Only one zoom request is pending at a time, so the earlier caller is failed before being
        // replaced.
        if (previousCallback != null) {
            previousCallback.fail(new CameraStateException("There is a new zoomRatio being set"));
        }
        // The pending callback completes only once a capture result carries exactly this crop
        // rect.
        this.tertiary = (Rect) this.secondary;
        this.callback = newCallback;
    }

    @Override
    public final void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
        OutputProcessor pendingCallback = (OutputProcessor) this.callback;
        if (pendingCallback != null) {
            CaptureRequest request = totalCaptureResult.getRequest();
            Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);
            Rect pendingRect = (Rect) this.tertiary;
            // Results from requests still using an older crop are ignored, which leaves the
            // callback pending.
            if (pendingRect != null && pendingRect.equals(rect)) {
                pendingCallback.complete(null);
                this.callback = null;
                this.tertiary = null;
            }
        }
    }

    public final void enqueueTask(BaseTask baseTask) {
        // The task gets a reference back to this controller.
        baseTask.holder = this;
        ((ArrayDeque) this.callback).add(baseTask);
        // tertiary holds the running task. A new task starts immediately only when nothing is
        // running; otherwise it waits in the deque.
        if (((BaseTask) this.tertiary) == null) {
            runNextTask();
        }
    }

    public final void runNextTask() {
        BaseTask poll = (BaseTask) ((ArrayDeque) this.callback).poll();
        // When the deque is empty this stores null, which lets the next enqueueTask start work
        // directly.
        this.tertiary = poll;
        if (poll != null) {
            poll.executeOnExecutor((ThreadPoolExecutor) this.secondary);
        }
    }

    public final LinearLayoutCompat getLayout() {
        switch (kind) {
            case 7: {
                return (LinearLayoutCompat) primary;
            }
            case 9: {
                return (LinearLayoutCompat) primary;
            }
            case 15: {
                return (LinearLayoutCompat) primary;
            }
            default: {
                return (LinearLayoutCompat) primary;
            }
        }
    }

    // Builds one output entry per configured output of the group, then links each of them to the input.
    public final SetMap bindUseCases(UseCaseGroup useCaseGroup) {
        // Must run on the main thread; the SetMap in callback is rebuilt on every call.
        AnalyticsTracker.checkMainThread();
        this.tertiary = useCaseGroup;
        this.callback = new SetMap();
        Iterator it = useCaseGroup.outputConfigs.iterator();
        OutputEntry input;
        while (true) {
            boolean hasNext = it.hasNext();
            input = useCaseGroup.input;
            if (!hasNext) {
                break;
            }
            OutputConfig outputConfig = (OutputConfig) it.next();
            AbstractMap map = (SetMap) this.callback;
            Rect cropRect = outputConfig.cropRect;
            Matrix inputTransform = input.transform;
            // Each output's transform is the input transform followed by the mapping from the crop
            // rect to an output rect of size 0,0-w,h.
            Matrix transform = new Matrix(inputTransform);
            RectF cropRectF = new RectF(cropRect);
            RectF defaultRect = GeometryUtils.DEFAULT_RECT;
            float zero = 0;
            Size size = outputConfig.size;
            float outputWidth = size.getWidth();
            float outputHeight = size.getHeight();
            RectF outputRect = new RectF(zero, zero, outputWidth, outputHeight);
            int rotationDegrees = outputConfig.rotationDegrees;
            boolean mirroring = outputConfig.mirroring;
            Matrix cropTransform = GeometryUtils.rectToRect(rotationDegrees, cropRectF, outputRect, mirroring);
            transform.postConcat(cropTransform);
            // The crop rect, after rotation, must match the output size exactly. For example, a
            // 1080x1920 crop at 90 degrees needs a 1920x1080 output.
            Preconditions.checkArgument(GeometryUtils.sizesMatch(GeometryUtils.rotateSize(rotationDegrees,
                    GeometryUtils.rectToSize(cropRect)), false, size));
            Rect outputCropRect;
            if (outputConfig.respectInputCrop) {
                Rect outputCrop = outputConfig.cropRect;
                Rect inputCrop = input.cropRect;
                // The input crop is mapped into output coordinates, so it must lie inside the
                // output crop.
                Preconditions.checkArgument(outputCrop.contains(inputCrop),
                        "Output crop rect " + outputCrop + " must contain input crop rect " + inputCrop);
                outputCropRect = new Rect();
                RectF mappedCrop = new RectF(inputCrop);
                cropTransform.mapRect(mappedCrop);
                mappedCrop.round(outputCropRect);
            } else {
                int width = size.getWidth();
                int height = size.getHeight();
                outputCropRect = new Rect(0, 0, width, height);
            }
            SettingsBuilder settingsBuilder = input.spec.toBuilder();
            settingsBuilder.resolution = size;
            StreamSettings streamSettings = settingsBuilder.build();
            // Rotation and mirroring are stored relative to the input, for example input 90 and
            // output 0 give 90. Mirroring is set only when the two flags differ.
            int relativeRotation = input.rotationDegrees - rotationDegrees;
            boolean mirrored = input.mirroring != mirroring;
            int targets = outputConfig.targets;
            int format = outputConfig.format;
            map.put(outputConfig, new OutputEntry(targets, format, streamSettings, transform, false, outputCropRect, relativeRotation, -1, mirrored));
        }
        SetMap outputs = (SetMap) this.callback;
        LayoutNode request = input.createRequest((CaptureRequest2) this.secondary);
        request.addListener(SurfaceFactory.mainThreadExecutor(), new OutputsDispatcher(outputs));
        SnapshotProcessor processor = (SnapshotProcessor) (ProcessorMarker) this.primary;
        // Once the processor is released the request starts directly instead of being queued on
        // it.
        if (processor.released.get()) {
            request.start();
        } else {
            processor.submit(new ProcessorTask(1, processor, request), new FailureListener(request, 1));
        }
        // Each output is linked only after the request listener is attached, and each one re-links
        // through the invalidation listener.
        for (Map.Entry entry : (Set<Map.Entry>) ((SetMap) this.callback).entrySet()) {
            linkConsumer(input, entry);
            ((OutputEntry) entry.getValue()).addInvalidationListener(new TaskRunnable(9, this, input, entry));
        }
        return (SetMap) this.callback;
    }

    // Depth-first visit that appends each node after its dependencies.
    public final void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        // arrayList holds finished nodes and hashSet holds nodes on the current path. Finding a
        // node on the path again means a cycle.
        if (arrayList.contains(obj)) {
            return;
        }
        if (!hashSet.contains(obj)) {
            hashSet.add(obj);
            ArrayList arrayList2 = (ArrayList) ((DependencyMap) this.secondary).get(obj);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visitNode(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // A node is removed from the path and appended only after all of its dependencies, so
            // the list comes out in dependency order.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    public final void linkConsumer(OutputEntry outputEntry, Map.Entry entry) {
        OutputEntry outputLink = (OutputEntry) entry.getValue();
        Size size = outputEntry.spec.resolution;
        int format = ((OutputConfig) entry.getKey()).format;
        Rect rect = ((OutputConfig) entry.getKey()).cropRect;
        int i = ((OutputConfig) entry.getKey()).rotationDegrees;
        boolean z = ((OutputConfig) entry.getKey()).mirroring;
        // The camera-side request is passed on only when the input carries a camera transform.
        CaptureRequest2 captureRequest2 = outputEntry.hasCameraTransform ? (CaptureRequest2) this.secondary : null;
        outputLink.getClass();
        AnalyticsTracker.checkMainThread();
        outputLink.checkNotClosed();
        // Linking twice throws IllegalStateException; the flag is set before the surface future
        // resolves.
        Preconditions.checkState(!outputLink.linked, "Consumer can only be linked once.");
        outputLink.linked = true;
        LinkedSurface surface = outputLink.surface;
        FutureUtils.addCallback(FutureUtils.transform(surface.getSurfaceFuture(),
                new OutputCallback(outputLink, surface, format, size, rect, i, z, captureRequest2), SurfaceFactory.mainThreadExecutor()),
                new ObserverHandle(6, this, outputLink), SurfaceFactory.mainThreadExecutor());
    }

    public final void release() {
        ProcessorMarker processorMarker = (ProcessorMarker) this.primary;
        // getAndSet makes the release task submit at most once, even if release is called
        // repeatedly.
        if (!((SnapshotProcessor) processorMarker).released.getAndSet(true)) {
            ((SnapshotProcessor) processorMarker).submit(new DispatchRunnable((SnapshotProcessor) processorMarker, 19), new ErrorHandler(3));
        }
        AnalyticsTracker.postToMainThread(new DispatchRunnable(this, 21));
    }

    public final void addColorListener(int[] iArr, ValueAnimator valueAnimator) {
        TopicColorEntry topicColorEntry = new TopicColorEntry(iArr, valueAnimator);
        valueAnimator.addListener((Animator.AnimatorListener) this.tertiary);
        ((ArrayList) this.primary).add(topicColorEntry);
    }

    public CameraController2(ViewGroup viewGroup, View view, Object obj, View view2, int i) {
        this.kind = i;
        this.primary = viewGroup;
        this.secondary = view;
        this.callback = obj;
        this.tertiary = view2;
    }

    public CameraController2(Typeface typeface, EmojiGroupTable emojiGroupTable) {
        this.kind = 5;
        this.tertiary = typeface;
        this.primary = emojiGroupTable;
        // A fixed capacity of 1024 is passed to CharBuffer here.
        this.callback = new CharBuffer(1024);
        EmojiGroupTable emojiGroupTable2 = (EmojiGroupTable) this.primary;
        int fieldOffset = emojiGroupTable2.getFieldOffset(6);
        int size;
        // A field offset of 0 means the field is absent, and that is read as an empty vector.
        if (fieldOffset != 0) {
            int vectorStart = fieldOffset + emojiGroupTable2.dataOffset;
            // The vector start is stored as a relative offset; its first int is the element count.
            int vectorPosition = emojiGroupTable2.buffer.getInt(vectorStart) + vectorStart;
            size = emojiGroupTable2.buffer.getInt(vectorPosition);
        } else {
            size = 0;
        }
        // Two chars per entry because Character.toChars writes a surrogate pair for supplementary
        // code points. Entry i starts at index i*2.
        this.secondary = new char[size * 2];
        EmojiGroupTable emojiGroupTable3 = (EmojiGroupTable) this.primary;
        int fieldOffset2 = emojiGroupTable3.getFieldOffset(6);
        int size2;
        if (fieldOffset2 != 0) {
            int vectorStart2 = fieldOffset2 + emojiGroupTable3.dataOffset;
            int vectorPosition2 = emojiGroupTable3.buffer.getInt(vectorStart2) + vectorStart2;
            size2 = emojiGroupTable3.buffer.getInt(vectorPosition2);
        } else {
            size2 = 0;
        }
        for (int i2 = 0; i2 < size2; i2++) {
            EmojiCodepoint emojiCodepoint = new EmojiCodepoint(this, i2);
            FlatTable table = emojiCodepoint.getTable();
            int fieldOffset3 = table.getFieldOffset(4);
            Character.toChars(fieldOffset3 != 0 ? table.buffer.getInt(fieldOffset3 + table.dataOffset) : 0, (char[]) this.secondary, i2 * 2);
            // Every entry needs at least one codepoint, since the put below uses length-1 as the
            // last index.
            Preconditions.checkArgument(emojiCodepoint.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((CharBuffer) this.callback).put(emojiCodepoint, 0, emojiCodepoint.getCodepointsLength() - 1);
        }
    }

    public CameraController2(ServiceConfig serviceConfig, ChannelHelper channelHelper) {
        this.kind = 17;
        this.tertiary = serviceConfig;
        this.primary = channelHelper;
        ProviderRegistry registry = serviceConfig.registry;
        String policyName = serviceConfig.policyName;
        PolicyProvider provider = registry.getProvider(policyName);
        this.callback = provider;
        // An unknown policy name fails construction before secondary is created.
        if (provider == null) {
            throw new IllegalStateException("Could not find policy '" + policyName
                    + "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files.");
        }
        this.secondary = provider.create(channelHelper);
    }
}
