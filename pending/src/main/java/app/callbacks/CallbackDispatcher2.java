package app.callbacks;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.SystemClock;
import android.util.Log;
import android.util.Range;
import android.view.Surface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.adapter.FutureAdapter;
import app.callbacks5.CallbackTarget;
import app.callbacks5.ChannelSession;
import app.analytics.EventTime;
import app.analytics.PlaybackMetricsListener;
import app.camera.CameraX;
import app.camera.CameraXInitCallback;
import app.camera.CameraXInitTask;
import app.resource.close.LayoutNode;
import app.resource.close.SurfaceFactory;
import app.campaign.ThickContent;
import app.collect.ImmutableCollection;
import app.collect.ImmutableList;
import app.collect.Ordering;
import app.collect.UnmodifiableListIterator;
import app.completer.Completer;
import app.completer.Resolver;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CompletionHandler;
import kotlinx.coroutines.Deferred;
import app.coroutines.JobSupport;
import app.executor.CapacityUtil;
import app.executor.DirectExecutor;
import app.face.FaceDetectCallback;
import app.face.FaceDetectTask;
import app.futures.AsyncFunction;
import app.futures.FutureChain;
import app.futures.Futures;
import app.futures.ImmediateFailedFuture;
import app.futures.ImmediateFuture;
import app.futures.TimeoutResolver;
import app.gallery.task.GalleryUtils;
import app.impl.DeferrableSurface;
import app.impl.MutableTagBundle;
import app.impl.PendingValue;
import app.impl.SurfaceClosedException;
import app.listenable.ListenableFuture;
import app.logging.AnalyticsEvents;
import app.logging.Logger;
import app.media.FlagSet;
import app.media.FormatBuilder;
import app.media.Player;
import app.media.Timeline;
import app.media.TrackGroup;
import app.media.VideoSize;
import app.mediautil.IterationFinishedEvent;
import app.mediautil.ListenerEvent;
import app.mediautil.MediaUtil;
import miretix.util.NotificationUtils;
import app.pending.PendingValueHolder;
import app.preconditions.CollectPreconditions;
import app.preview.SurfaceReleaseConsumer;
import app.preview.TextureViewImplementation;
import app.processing.ImageProcessorHolder;
import app.proto.CampaignImpression;
import app.proto.CampaignImpressionList;
import app.proto.CampaignsResponse;
import app.provider.CameraXConfigFunction;
import app.provider.ProcessCameraProvider;
import app.rx.RxAction;
import app.rx.RxFunction;
import app.signal.OnCancelListener;
import app.source.MediaLoadData;
import app.source.MediaPeriodId;
import app.suspend.CancellationFlagListener;
import app.suspend.ImmediateExecutor;
import app.suspend.SuspendRunnable;
import app.token.PreferenceUtil;
import app.token.TokenCallback;
import app.token.TokenListener;
import app.token.TokenManager;
import app.trackselection.SelectionParameters;
import app.trackselection.TextTrackInfo;
import app.trackselection.TrackInfoFactory;
import app.trackselection.TrackSelector;
import app.trackselection.VideoTrackInfo;
import app.ui.dispatch.Operation;
import app.util.MireTixEncoderUtil;
import app.video.StreamUpdateCallback;
import app.video.VideoCaptureDefaults;
import app.video.VideoCaptureOpenLevel24To25;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serves many callback interfaces. kind picks the behaviour, and first and second hold
 * that kind's two captured values. A value of the wrong type for its kind fails with
 * ClassCastException at the cast.
 */
public final class CallbackDispatcher2 implements Resolver,
        OnCancelListener, ListenerEvent,
        IterationFinishedEvent, TrackInfoFactory,
        OnFailureListener, AsyncFunction, RxAction, RxFunction,
        OnCompleteListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onIterationFinished(Object target, FlagSet events) {
        ChannelSession session = (ChannelSession) this.first;
        Player player = (Player) this.second;
        CallbackTarget callbackTarget = (CallbackTarget) target;
        // The event flags are paired with the session's event times before they reach the
        // listener.
        AnalyticsEvents analyticsEvents = new AnalyticsEvents(events, session.eventTimes);
        ((PlaybackMetricsListener) callbackTarget).onEvents(player, analyticsEvents);
    }

    @Override
    public Object attachCompleter(Completer info) {
        switch (this.kind) {
            case 0 -> {
                final CapturePipeline recorder = (CapturePipeline) this.first;
                final CaptureQueue mediaCapture = (CaptureQueue) this.second;
                recorder.getClass();
                mediaCapture.submit(new StillCaptureTask(recorder, info));
                return "submitStillCapture";
            }
            case 1 -> {
                final ScreenFlashTask imaging = (ScreenFlashTask) this.first;
                final AtomicReference onScreenFlashUiCompleteFutureRefBusy = (AtomicReference) this.second;
                int flashMode = ScreenFlashTask.FLASH_MODE;
                imaging.getClass();
                // The screen-flash start work is posted to the main thread, and the completer goes
                // with it.
                SurfaceFactory.mainThreadExecutor().execute(new IndexedRunnable(
                        1,
                        imaging,
                        onScreenFlashUiCompleteFutureRefBusy,
                        info
                ));
                return "OnScreenFlashStart";
            }
            case 3 -> {
                final CameraX cameraX = (CameraX) this.first;
                final Context appContext = (Context) this.second;
                Object initializeLock = CameraX.INITIALIZE_LOCK;
                cameraX.getClass();
                // elapsedRealtime is monotonic. The start time is taken before posting, so the
                // measured span includes time spent waiting on the camera executor.
                final long initStartTime = SystemClock.elapsedRealtime();
                Executor cameraExecutor = cameraX.cameraExecutor;
                cameraExecutor.execute(new CameraXInitTask(cameraX, appContext, cameraExecutor, info, initStartTime, 1));
                return "CameraX initInternal";
            }
            case 4 -> {
                LayoutNode surfaceRequest = (LayoutNode) this.first;
                final AtomicReference surfaceToProvide = (AtomicReference) this.second;
                Range frameRateRange = LayoutNode.FRAME_RATE_RANGE;
                surfaceRequest.getClass();
                // The completer is handed out through the reference so the surface can be
                // completed later from elsewhere. This method only returns a label.
                surfaceToProvide.set(info);
                return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
            }
            case 5 -> {
                final ImageProcessorHolder imageProcessor = (ImageProcessorHolder) this.first;
                final FrameProcessRequest frameProcessRequest = (FrameProcessRequest) this.second;
                ((Executor) imageProcessor.executor).execute(new IndexedRunnable(8, imageProcessor, frameProcessRequest, info));
                return "InternalImageProcessor#process " + frameProcessRequest.hashCode();
            }
            case 6 -> {
                ProcessCameraProvider callbacksProcessCameraProvider = (ProcessCameraProvider) this.first;
                CameraX cameraX = (CameraX) this.second;
                ProcessCameraProvider providerInstance = ProcessCameraProvider.INSTANCE;
                // The configuration chain is built under the provider lock, so it reads
                // pendingFuture while no other holder of the lock can change it.
                synchronized (callbacksProcessCameraProvider.lock) {
                    FutureChain cameraXConfiguration =
                            FutureChain.from(callbacksProcessCameraProvider.pendingFuture);
                    CameraXConfigFunction configFunction = new CameraXConfigFunction(cameraX, 0);
                    FunctionAdapter appConfiguration1 = new FunctionAdapter(configFunction, 2);
                    DirectExecutor executor = SurfaceFactory.directExecutor();
                    cameraXConfiguration.getClass();
                    Futures.addCallback(
                            Futures.transformAsync(cameraXConfiguration, appConfiguration1, executor),
                            new CameraXInitCallback(info, cameraX, 7),
                            SurfaceFactory.directExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            case 7 -> {
                VideoCaptureOpenLevel24To25 recording = (VideoCaptureOpenLevel24To25) this.first;
                final PendingValue streamInfoPendingUpdate = (PendingValue) this.second;
                VideoCaptureDefaults defaults = VideoCaptureOpenLevel24To25.DEFAULTS;
                recording.getClass();
                // The stream-update tag carries the completer's hash so a capture result can be
                // matched to this request. The returned label uses the same hash in hex.
                Integer completerHash = info.hashCode();
                ((MutableTagBundle) streamInfoPendingUpdate.captureConfigBuilder.tagBundle).tags
                        .put("androidx.camera.video.VideoCapture.streamUpdate", completerHash);
                AtomicBoolean cancelledFlag = new AtomicBoolean(false);
                StreamUpdateCallback streamUpdateCallback =
                        new StreamUpdateCallback(cancelledFlag, info, streamInfoPendingUpdate);
                // The cancellation flag is shared by the cancellation runnable and the stream
                // callback. The cancellation listener is registered before the callback is
                // attached to the capture config.
                info.addCancellationListener(
                        new IndexedRunnable(12, cancelledFlag, streamInfoPendingUpdate, streamUpdateCallback),
                        SurfaceFactory.directExecutor());
                streamInfoPendingUpdate.captureConfigBuilder.addCameraCaptureCallback(streamUpdateCallback);

                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(info.hashCode()));
            }
            case 8 -> {
                PendingValueHolder pendingValue = (PendingValueHolder) this.first;

                // At most one completer is pending per holder. The previous one is cancelled
                // before it is replaced, so its waiter does not hang. A stored pair whose
                // completer is null makes requireNonNull throw.
                Pair oldPendingValue = (Pair) pendingValue.completerAndValue;
                if (oldPendingValue != null) {
                    Completer oldCompleter = (Completer) oldPendingValue.first;
                    Objects.requireNonNull(oldCompleter);
                    oldCompleter.setCancelled();
                }
                Object value = this.second;
                pendingValue.completerAndValue = new Pair(info, value);
                return "PendingValue " + value;
            }
            case 9 -> {
                TextureViewImplementation implementation = (TextureViewImplementation) this.first;
                Surface surface = (Surface) this.second;
                implementation.getClass();
                Logger.debug("TextureViewImpl", "Surface set on Preview.");
                // The release consumer holds the completer, so it finishes once the provided
                // surface is released.
                implementation.surfaceRequest.provideSurface(surface, SurfaceFactory.directExecutor(),
                        new SurfaceReleaseConsumer(info, 1));
                return "provideSurface[request=" + implementation.surfaceRequest + " surface=" + surface + "]";
            }
            case 26 -> {
                Deferred deferred = (Deferred) this.first;
                CompletionHandler completionHandler = new CompletionHandler(20, info, deferred);
                ((JobSupport) deferred).invokeOnCompletion(false, true, completionHandler);
                // The second field is returned as the label unchanged.
                return this.second;
            }
            // Every kind without its own case lands here, so first must be an Executor and second
            // a FaceDetectTask.
            default -> {
                final Executor executor = (Executor) this.first;
                final FaceDetectTask faceDetector = (FaceDetectTask) this.second;
                // The flag is set from the cancellation listener and passed to the runnable, which
                // is posted only after the listener is registered.
                final AtomicBoolean alreadyCanceled = new AtomicBoolean(false);
                info.addCancellationListener(new CancellationFlagListener(alreadyCanceled, 1),
                        ImmediateExecutor.INSTANCE);
                executor.execute(new SuspendRunnable(alreadyCanceled, info, faceDetector, 1));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object transform(final Object request) {
        switch (this.kind) {
            case 4 -> {
                final ImpressionStorageClient storageClient = (ImpressionStorageClient) this.first;
                final CampaignImpression impression = (CampaignImpression) this.second;
                return ImpressionStorageClient.DxDJysLV5r(
                        storageClient,
                        impression,
                        (CampaignImpressionList) request);
            }
            case 5 -> {
                final ImpressionStorageClient storageClient = (ImpressionStorageClient) this.first;
                final HashSet impressionIds = (HashSet) this.second;
                return ImpressionStorageClient.Wja3o2vx62(
                        storageClient,
                        impressionIds,
                        (CampaignImpressionList) request);
            }
            case 6 -> {
                final InAppMessageStreamManager manager = (InAppMessageStreamManager) this.first;
                final ThickContent trigger = (ThickContent) this.second;
                return InAppMessageStreamManager.HISPj7KHQ7(manager, trigger, (CampaignImpressionList) request);
            }
            case 8 -> {
                final InAppMessageStreamManager manager = (InAppMessageStreamManager) this.first;
                final CampaignImpressionList contexts = (CampaignImpressionList) this.second;
                return InAppMessageStreamManager.OooOo0O(manager, contexts, (InstallationIdResult) request);
            }
            default -> {
                final RateLimitProto.RateLimit rateLimit = (RateLimitProto.RateLimit) this.first;
                final RateLimit item = (RateLimit) this.second;
                return RateLimiterClient.R7N8DF4OVS(
                        rateLimit,
                        item,
                        ((RateLimitProto.Counter) request));
            }
        }
    }

    @Override
    public ImmutableCollection create(
            final int groupIndex,
            final TrackGroup trackGroup,
            final int[] formatSupport) {
        switch (this.kind) {
            case 24 -> {
                final SelectionParameters parameters = (SelectionParameters) this.first;
                final int[] trackTypeArray = (int[]) this.second;
                Ordering formatOrdering = TrackSelector.FORMAT_ORDERING;
                // trackTypeArray is indexed by group, so it needs at least groupIndex + 1 entries.
                int groupSupport = trackTypeArray[groupIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxVideoPixelsToRetain;
                if (viewportWidth != Integer.MAX_VALUE
                        && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    // smallest pixel count among formats that nearly fill the viewport-fitted size
                    maxVideoPixelsToRetain = Integer.MAX_VALUE;
                    for (int i = 0; i < trackGroup.length; i++) {
                        androidx.media3.common.Wja3o2vx62 format = trackGroup.formats[i];
                        int width = format.OooO;
                        // Formats with a width or height of zero or less never lower the limit.
                        if (width > 0) {
                            int height = format.OooOO0;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // When the viewport may rotate and the format's orientation
                                // differs from the viewport's, the viewport's width and height are
                                // swapped before fitting.
                                if (parameters.viewportOrientationMayChange
                                        && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                // The incoming format's aspect ratio is fitted inside the
                                // viewport. For a 1920x1080 viewport and a 1280x720 format both
                                // products are 1,382,400, so maxSize is (1920, ceil(1,382,400 /
                                // 1280)) = (1920, 1080).
                                int widthTimesMaxHeight = width * maxHeight;
                                int heightTimesMaxWidth = height * maxWidth;
                                Point maxSize;
                                if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                                    maxSize = new Point(maxWidth, MediaUtil.ceilDivide(heightTimesMaxWidth, width));
                                } else {
                                    maxSize = new Point(MediaUtil.ceilDivide(widthTimesMaxHeight, height), maxHeight);
                                }
                                int formatWidth = format.OooO;
                                int pixelCount = formatWidth * height;
                                // A format counts only if it reaches 98% of the fitted size in
                                // both dimensions, truncated to int. For a 1920x1080 fit that is
                                // 1881x1058, so 1280x720 is rejected and 1920x1080 sets the limit
                                // to 2,073,600 pixels.
                                if (formatWidth >= (int) (maxSize.x * 0.98F)
                                        && height >= (int) (maxSize.y * 0.98F)
                                        && pixelCount < maxVideoPixelsToRetain) {
                                    maxVideoPixelsToRetain = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    // Without both viewport dimensions there is no size limit.
                    maxVideoPixelsToRetain = Integer.MAX_VALUE;
                }
                // The initial capacity is fixed at 4, so this check always passes.
                CollectPreconditions.checkNonnegative(4, "initialCapacity");
                Object[] trackInfos = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < trackGroup.length) {
                    int formatPixels = trackGroup.formats[trackIndex].Wja3o2vx62();
                    // With no limit every track is retained. With a limit, a track whose pixel
                    // count is unknown (-1) is never retained, and neither is any track larger
                    // than the smallest near-filling format.
                    boolean isWithinMaxSize = maxVideoPixelsToRetain == Integer.MAX_VALUE
                            || formatPixels != -1 && formatPixels <= maxVideoPixelsToRetain;
                    VideoTrackInfo trackInfo = new VideoTrackInfo(groupIndex, trackGroup, trackIndex, parameters,
                            formatSupport[trackIndex], groupSupport, isWithinMaxSize);
                    int requiredCapacity = size + 1;
                    // The array starts with 4 slots and grows through expandedCapacity only when
                    // full. Only the first size slots form the returned list.
                    if (trackInfos.length < requiredCapacity) {
                        trackInfos = Arrays.copyOf(trackInfos,
                                CapacityUtil.expandedCapacity(trackInfos.length, requiredCapacity));
                    } else if (0 != 0) {
                        trackInfos = (Object[]) trackInfos.clone();
                    }
                    trackInfos[size] = trackInfo;
                    trackIndex++;
                    size++;
                }
                return ImmutableList.asImmutableList(size, trackInfos);
            }
            default -> {
                // Text tracks get no size filtering. The preferred language is passed into each
                // info.
                final SelectionParameters parameters = (SelectionParameters) this.first;
                final String language = (String) this.second;
                Ordering formatOrdering = TrackSelector.FORMAT_ORDERING;
                UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITERATOR;
                CollectPreconditions.checkNonnegative(4, "initialCapacity");
                Object[] trackInfos = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < trackGroup.length) {
                    TextTrackInfo trackInfo = new TextTrackInfo(groupIndex, trackGroup, trackIndex, parameters,
                            formatSupport[trackIndex], language);
                    int requiredCapacity = size + 1;
                    if (trackInfos.length < requiredCapacity) {
                        trackInfos = Arrays.copyOf(trackInfos,
                                CapacityUtil.expandedCapacity(trackInfos.length, requiredCapacity));
                    } else if (0 != 0) {
                        trackInfos = (Object[]) trackInfos.clone();
                    }
                    trackInfos[size] = trackInfo;
                    trackIndex++;
                    size++;
                }
                return ImmutableList.asImmutableList(size, trackInfos);
            }
        }
    }

    @Override
    public void invoke(final Object metadata) {
        switch (this.kind) {
            // Kinds 11 to 21 only check the target for null; getClass throws on null.
            case 11 -> ((CallbackTarget) metadata).getClass();
            case 12 -> ((CallbackTarget) metadata).getClass();
            case 13 -> ((CallbackTarget) metadata).getClass();
            case 14 -> ((CallbackTarget) metadata).getClass();
            case 15 -> ((CallbackTarget) metadata).getClass();
            case 16 -> ((CallbackTarget) metadata).getClass();
            case 18 -> ((CallbackTarget) metadata).getClass();
            case 19 -> ((CallbackTarget) metadata).getClass();
            case 20 -> ((CallbackTarget) metadata).getClass();
            case 21 -> ((CallbackTarget) metadata).getClass();
            case 22 -> {
                final EventTime mappedTracks = (EventTime) this.first;
                final MediaLoadData support = (MediaLoadData) this.second;
                final PlaybackMetricsListener selector = (PlaybackMetricsListener) metadata;
                selector.getClass();

                // Load data is recorded only when the event belongs to a media period. Without
                // one, no pending format changes.
                if (mappedTracks.mediaPeriodId != null) {
                    androidx.media3.common.Wja3o2vx62 trackFormat = support.trackFormat;
                    trackFormat.getClass();
                    MediaPeriodId mediaPeriodId = mappedTracks.mediaPeriodId;
                    mediaPeriodId.getClass();
                    Timeline timeline = mappedTracks.timeline;
                    String matchName = selector.sessionManager.getSessionForMediaPeriodId(timeline, mediaPeriodId);
                    int mappedCapabilities = support.trackSelectionReason;

                    isSingleSelect formatSupports = new isSingleSelect(
                            trackFormat, matchName, mappedCapabilities, 3);

                    // Track types 0 and 2 both update the video format, 1 updates audio, 3 updates
                    // text, and every other type is ignored.
                    int rendererType = support.trackType;
                    if (rendererType != 0) {
                        if (rendererType == 1) {
                            selector.pendingAudioFormat = formatSupports;
                            return;
                        }
                        if (rendererType != 2) {
                            if (rendererType != 3) {
                                return;
                            }
                            selector.pendingTextFormat = formatSupports;
                            return;
                        }
                    }
                    selector.pendingVideoFormat = formatSupports;
                }
                return;
            }
            default -> {
                VideoSize videoSize = (VideoSize) this.second;
                final PlaybackMetricsListener textRenderer = (PlaybackMetricsListener) metadata;

                final isSingleSelect textRendererOverlay = textRenderer.pendingVideoFormat;
                if (textRendererOverlay != null) {
                    androidx.media3.common.Wja3o2vx62 textFormat = (androidx.media3.common.Wja3o2vx62) textRendererOverlay.format;
                    // A height of -1 marks an unset size. Only then is the pending video format
                    // rebuilt with the reported video size, keeping its session id and selection
                    // reason.
                    if (textFormat.OooOO0 == -1) {
                        FormatBuilder textFormatBuilder = textFormat.HISPj7KHQ7();
                        textFormatBuilder.width = videoSize.width;
                        textFormatBuilder.height = videoSize.height;
                        androidx.media3.common.Wja3o2vx62 replacementFormat = new androidx.media3.common.Wja3o2vx62(textFormatBuilder);
                        int rendererType = textRendererOverlay.selectionReason;
                        String role = (String) textRendererOverlay.sessionId;

                        textRenderer.pendingVideoFormat = new isSingleSelect(
                                replacementFormat, role, rendererType, 3);
                    }
                }
                int width = videoSize.width;
                return;
            }
        }
    }

    @Override
    public void onCancel() {
        // end() moves the animator straight to its final state, so the operation does not keep a
        // half-played animation.
        Animator animator = (Animator) this.first;
        Operation operation = (Operation) this.second;
        animator.end();
        // The cancel message is built only when verbose logging is on for the fragment manager
        // tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public void onComplete(Task var1) {
        switch (this.kind) {
            case 0:
                TokenManager tokenManager = (TokenManager) this.first;
                PreferenceUtil pref = (PreferenceUtil) this.second;
                tokenManager.getClass();
                // The stored token is cleared and the instance id deleted only after a successful
                // delete, and only when a non-empty token was stored.
                if (var1.isSuccessful()) {
                    if (pref.getString("deviceToken") != null && (!pref.getString("deviceToken").isEmpty())) {
                        pref.setString("deviceToken", null);
                        tokenManager.instanceId.delete();
                    }

                } else {
                    Log.e("token", "delete failed!");
                }
                break;
            default:
                Context contextToken = (Context) this.first;
                final TokenListener callback = (TokenListener) this.second;
                try {
                    if (var1.isSuccessful()) {
                        String token = (String) var1.getResult();
                        if (token != null && !token.isEmpty()) {
                            PreferenceUtil prefs = PreferenceUtil.getInstance(contextToken);
                            String versionNotFound = "App Version  is not Found";
                            boolean upToDate = false;
                            // The refresh markers are left alone only when the token, the SDK
                            // marker "3.1.1" and the stored app version all match the current
                            // values.
                            if (token.equals(prefs.getString("deviceToken"))
                                    && "3.1.1".equals(prefs.getString("IZ_SDK_UPDATE"))) {
                                String storedVersion = prefs.getString("iz_app_version");
                                String versionName;
                                if (contextToken != null) {
                                    PackageManager packageManager = contextToken.getPackageManager();
                                    String packageName = contextToken.getPackageName();
                                    try {
                                        versionName = packageManager.getPackageInfo(packageName, 0).versionName;
                                    } catch (Exception e) {
                                        versionName = versionNotFound;
                                    }
                                } else {
                                    versionName = versionNotFound;
                                }
                                upToDate = storedVersion.equalsIgnoreCase(versionName);
                            }
                            // Otherwise isTokenUpdated is reset to false and the marker and
                            // current app version are written, so the token is reported again.
                            if (!upToDate) {
                                prefs.setBoolean("isTokenUpdated", false);
                                prefs.setString("IZ_SDK_UPDATE", "3.1.1");
                                String appVersion = versionNotFound;
                                if (contextToken != null) {
                                    PackageManager packageManager = contextToken.getPackageManager();
                                    String packageName = contextToken.getPackageName();
                                    try {
                                        appVersion = packageManager.getPackageInfo(packageName, 0).versionName;
                                    } catch (Exception e) {
                                        // the fallback text is stored instead
                                    }
                                }
                                prefs.setString("iz_app_version", appVersion);
                            }
                            // The token is stored before the callback runs, and the callback runs
                            // only when one is registered.
                            prefs.setString("deviceToken", token);
                            if (callback != null) {
                                ((TokenCallback) callback).onTokenReceived(token);
                            }
                        } else {
                            ((TokenCallback) callback).getClass();
                            NotificationUtils.log(6, "mireTix", "Unable to generate FCM token, there may be something wrong with sender id");
                        }
                    }
                } catch (final Exception e) {
                    MireTixEncoderUtil.handleException(contextToken, e.toString(), "FCMTokenGenerator", "getToken");
                    if (callback != null) {
                        NotificationUtils.log(6, "mireTix", e.getMessage());
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        FaceDetectCallback onFaceDetect = (FaceDetectCallback) this.first;
        Context context = (Context) this.second;
        // The exception is not passed on. The caller gets false and a localized generic message.
        onFaceDetect.invoke(Boolean.FALSE, GalleryUtils.getString(context, R.string.something_went_wrong));
    }

    @Override
    public void run() {
        // Kinds 0 to 3 have their own cases. Any other kind runs the rate-limiter branch.
        switch (this.kind) {
            case 0:
                CampaignCacheClient.BsUTWEAMAI((CampaignCacheClient) this.first,
                        (CampaignsResponse) this.second);
                break;
            case 1:
                DisplayCallbacksImpl.OooO00o((DisplayCallbacksImpl) this.first,
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.second);
                break;
            case 2:
                DisplayCallbacksImpl.DxDJysLV5r((DisplayCallbacksImpl) this.first,
                        (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) this.second);
                break;
            case 3:
                DisplayCallbacksImpl.R7N8DF4OVS((DisplayCallbacksImpl) this.first,
                        (Action) this.second);
                break;
            default:
                RateLimiterClient.BsUTWEAMAI((RateLimiterClient) this.first,
                        (RateLimitProto.RateLimit) this.second);
                break;
        }
    }

    @Override
    public ListenableFuture apply(final Object o) {
        switch (this.kind) {
            case 0: {
                ScreenFlashTask flashTask = (ScreenFlashTask) this.first;
                ListenableFuture future = (ListenableFuture) this.second;
                flashTask.getClass();
                // TimeUnit converts 3 seconds to 3000 ms, the timeout applied to the flash future
                // on the task's scheduled executor.
                long timeoutMillis = TimeUnit.SECONDS.toMillis(3L);
                return FutureAdapter.getFuture(new TimeoutResolver(timeoutMillis, future, flashTask.scheduledExecutor));
            }
            default: {
                SyncCaptureSession session = (SyncCaptureSession) this.first;
                List surfaceList = (List) this.second;
                List args = (List) o;
                session.getClass();
                Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + args);
                ImmediateFuture temporaryResult;
                // An empty surface list fails the session open instead of opening it with no
                // outputs.
                if (args.isEmpty()) {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unable to open capture session without surfaces");
                    temporaryResult = new ImmediateFailedFuture(illegalArgumentException);
                } else if (args.contains(null)) {
                    // The results run parallel to surfaceList, so the first null result maps to
                    // the surface at the same index, and that surface is reported as closed.
                    int index = args.indexOf(null);
                    DeferrableSurface closedSurface = (DeferrableSurface) surfaceList.get(index);
                    SurfaceClosedException closedException = new SurfaceClosedException(closedSurface, "Surface closed");
                    temporaryResult = new ImmediateFailedFuture(closedException);
                } else {
                    // The surface results pass through unchanged only when none is null.
                    temporaryResult = Futures.immediateFuture(args);
                }
                return temporaryResult;
            }
        }
    }
}
