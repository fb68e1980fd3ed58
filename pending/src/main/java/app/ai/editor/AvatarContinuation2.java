package app.ai.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.belvinix.presentation.welraTro.activities.WelraTroResultSaveActivity;
import com.belvinix.presentation.welraTro.activities.AvatarProcessingActivity;
import com.selvenor.model.GalleryModel;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.analytics.AnalyticsLogger;
import app.animation.SyncLock;
import app.animation.VideoProfileResolver;
import app.avatar.ProcessedPathTask;
import app.avatar.ProcessingErrorTask;
import app.avatar.SaveResultTask;
import app.avatar.ScanCompletedListener;
import app.callbacks3.ChoreographerHolder;
import app.callbacks3.ConfigCallbacks;
import app.callbacks3.ContentLambda;
import app.callbacks3.FrameCallbackHost;
import app.callbacks3.ViewTreeOwners;
import app.callbacks3.WrappedComposition;
import app.collections.ValueSet;
import app.encoder.compose.ComposableLambda;
import app.compose.internal.AwaiterList;
import app.compose.internal.Composition;
import app.compose.internal.CompositionImpl;
import app.compose.internal.EffectResult;
import app.compose.internal.EffectScope;
import app.compose.internal.FrameAwaiter;
import app.compose.internal.FrameAwaiters;
import app.compose.internal.Holder;
import app.compose.internal.RecomposerState;
import app.concurrent.DeferredTask;
import app.constraint.Measurer;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.coroutines.DeferredValue;
import app.coroutines.Waiter;
import app.draw.DrawScopeImpl;
import app.encoder.ConsumerEncoder;
import app.facedetect.EmptyPathTask;
import app.facedetect.FaceDetectionLambda;
import app.facedetect.SaveErrorTask;
import app.fonts.DefaultFontFamily;
import app.fonts.FontFamily;
import app.fonts.FontResolver;
import app.fonts.FontStyles;
import app.fonts.FontWeight;
import app.fonts.PlatformTypefaces;
import app.fonts.TypefaceCache;
import app.fonts.TypefaceRequest;
import app.fonts.TypefaceResult;
import app.fonts.TypefaceResultBase;
import app.future.Completer;
import app.graphics.Fill;
import app.graphics.GraphicsLayerNode;
import app.graphics.LayerModifier;
import app.graphics.ShapeOutline;
import app.graphics.ShapePath;
import app.imaging.ViewCapture;
import app.jvm.ObjectRef;
import app.lambdas.FrameLambda;
import app.layout.Measurable;
import app.layout.Placeable;
import app.layout.Placement;
import app.lifecycle.Lifecycle;
import app.lifecycle.LifecycleRegistry;
import app.lifecycle.LifecycleState;
import miretix.util.NotificationUtils;
import app.paint.ContentScope;
import app.paint.DrawHelper;
import app.prefs2.BooleanPreference;
import app.result.ResultFactory;
import app.session.StopException;
import app.state.Frame;
import app.gallery.result.AppUtils;
import app.widgets.Widget;

/**
 * Multi-purpose lambda; {@link #caseId} selects which behaviour runs.
 */
public final class AvatarContinuation2 extends Lambda implements Function1 {

    /**
     * Which of the shared fields is read, and what type it is cast to, depends entirely on caseId.
     * A mismatched pair fails with a ClassCastException only when invoked.
     */
    public final int caseId;
    public final Object target;
    public final Object payload;

    /**
     * The arity passed to super is 1 because every case takes exactly one argument through invoke.
     */
    public AvatarContinuation2(int caseId, Object target, Object payload) {
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    public final EffectResult create() {
        switch (caseId) {
            case 0: {
                Transition transition = (Transition) target;
                Transition child = (Transition) payload;
                // The child is attached when the effect is created, not when the handle is used.
                // The handle receives the same pair of objects.
                transition.children.add(child);
                return new DisposeHandle(0, transition, child);
            }
            case 1: {
                Transition transition = (Transition) target;
                TransitionAnimation animation = (TransitionAnimation) payload;
                return new DisposeHandle(1, transition, animation);
            }
            default: {
                Context context = (Context) target;
                Context applicationContext = context.getApplicationContext();
                ConfigCallbacks callbacks = (ConfigCallbacks) payload;
                // Registration goes to the application context, so the callbacks outlive any
                // single activity. The handle keeps the original context together with the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks);
                return new DisposeHandle(2, context, callbacks);
            }
        }
    }

    public final void measure(Placement layout) {
        switch (caseId) {
            case 10:
                Placement.placeWithLayerDefault(layout, (Placeable) target, 0, 0,
                        ((LayerModifier) payload).layerBlock, 4);
                return;
            case 11:
                Placement.placeWithLayerDefault(layout, (Placeable) target, 0, 0,
                        ((GraphicsLayerNode) payload).layerBlock, 4);
                return;
            default: {
                Intrinsics.checkNotNullParameter(layout, "$this$layout");
                Measurer measurer = (Measurer) target;
                List measurables = (List) payload;
                Intrinsics.checkNotNullParameter(measurables, "measurables");
                LinkedHashMap frameCache = measurer.frameCache;
                // The frame cache is filled only while it is empty. Later passes reuse the cached
                // frames and do not read the widgets again.
                if (frameCache.isEmpty()) {
                    for (Widget widget : (ArrayList<Widget>) measurer.root.children) {
                        Object companion = widget.companion;
                        // Only widgets whose companion is a Measurable are cached, because the
                        // cache is keyed by the Measurable being placed.
                        if (!(companion instanceof Measurable)) {
                            continue;
                        }
                        Frame frame = widget.frame;
                        Widget frameWidget = frame.widget;
                        // A frame tied to a widget takes its position and the rest of its values
                        // from that widget before being cached.
                        if (frameWidget != null) {
                            frame.left = frameWidget.getX();
                            frame.top = frameWidget.getY();
                            frameWidget.getX();
                            frameWidget.getY();
                            frame.copyFrom(frameWidget.frame);
                        }
                        frameCache.put(companion, new Frame(frame));
                    }
                }
                // If measurables is empty, last is -1 and nothing is placed.
                int last = measurables.size() - 1;
                for (int index = 0; index <= last; index++) {
                    Measurable measurable = (Measurable) measurables.get(index);
                    Frame frame = (Frame) frameCache.get(measurable);
                    // A measurable without a cached frame ends the whole placement pass, so the
                    // measurables after it are not placed either.
                    if (frame == null) {
                        return;
                    }
                    LinkedHashMap placeables = measurer.placeables;
                    float zIndex = 0.0F;
                    // When every transform field is NaN (unset), the child is placed plainly
                    // without a graphics layer. Setting any one of them switches it to the layered
                    // branch below.
                    if (Float.isNaN(frame.pivotX) && Float.isNaN(frame.pivotY) && Float.isNaN(frame.rotationX)
                            && Float.isNaN(frame.rotationY) && Float.isNaN(frame.rotationZ)
                            && Float.isNaN(frame.translationZ) && Float.isNaN(frame.scaleX)
                            && Float.isNaN(frame.scaleY) && Float.isNaN(frame.alpha)) {
                        Frame leftFrame = (Frame) frameCache.get(measurable);
                        Intrinsics.checkNotNull(leftFrame);
                        int left = leftFrame.left;
                        Frame topFrame = (Frame) frameCache.get(measurable);
                        Intrinsics.checkNotNull(topFrame);
                        int top = topFrame.top;
                        Placeable placeable = (Placeable) placeables.get(measurable);
                        // A measurable with no recorded placeable is skipped silently.
                        if (placeable != null) {
                            Placement.placeAt(placeable, AnalyticsLogger.packOffset(left, top), 0.0F);
                        }
                    } else {
                        FrameLambda layerBlock = new FrameLambda(frame, 29);
                        Frame leftFrame = (Frame) frameCache.get(measurable);
                        Intrinsics.checkNotNull(leftFrame);
                        int left = leftFrame.left;
                        Frame topFrame = (Frame) frameCache.get(measurable);
                        Intrinsics.checkNotNull(topFrame);
                        int top = topFrame.top;
                        // The z-index stays 0 unless translationZ is set. For example, a
                        // translationZ of 4.0 places the child at z 4.0.
                        if (!Float.isNaN(frame.translationZ)) {
                            zIndex = frame.translationZ;
                        }
                        Placeable placeable = (Placeable) placeables.get(measurable);
                        if (placeable != null) {
                            Placement.placeWithLayer(placeable, left, top, zIndex, layerBlock);
                        }
                    }
                }
                return;
            }
        }
    }

    public final void onCancel(Throwable t) {
        Throwable closeCause = null;
        switch (caseId) {
            case 6: {
                FrameAwaiters frameAwaiters = (FrameAwaiters) target;
                Object lock = frameAwaiters.lock;
                ObjectRef ref = (ObjectRef) payload;
                // The awaiter is removed under the same lock that guards the list, so a
                // cancellation cannot race with a frame being dispatched to the awaiters.
                synchronized (lock) {
                    List awaiters = frameAwaiters.awaiters;
                    Object awaiter = ref.element;
                    // An awaiter that was never assigned throws instead of leaving a stale entry
                    // in the list.
                    if (awaiter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("awaiter");
                        throw null;
                    }
                    awaiters.remove((FrameAwaiter) awaiter);
                }
                return;
            }
            case 7: {
                AwaiterList awaiterList = (AwaiterList) target;
                Object lock = awaiterList.lock;
                Waiter waiter = (Waiter) payload;
                synchronized (lock) {
                    awaiterList.waiters.remove(waiter);
                }
                return;
            }
            case 8: {
                Holder holder = (Holder) target;
                Object lock = holder.stateLock;
                Throwable cause = (Throwable) payload;
                synchronized (lock) {
                    // A CancellationException is never attached as suppressed; only a different
                    // failure is added to the cause. With no cause, closeCause is cleared to null.
                    if (cause != null) {
                        if (t != null) {
                            if (t instanceof CancellationException) {
                                t = null;
                            }
                            if (t != null) {
                                NotificationUtils.addSuppressed(cause, t);
                            }
                        }
                        closeCause = cause;
                    }
                    holder.closeCause = closeCause;
                    // The state becomes ShutDown whether or not there was a cause.
                    holder.stateFlow.setValue(RecomposerState.ShutDown);
                }
                return;
            }
            case 13: {
                FrameCallbackHost host = (FrameCallbackHost) target;
                Choreographer.FrameCallback callback = (Choreographer.FrameCallback) payload;
                synchronized (host.lock) {
                    host.callbacks.remove(callback);
                }
                return;
            }
            case 14:
                ((ChoreographerHolder) target).choreographer.removeFrameCallback((Choreographer.FrameCallback) payload);
                return;
            case 20: {
                Completer completer = (Completer) target;
                // A null throwable means normal completion, so the deferred's completed value is
                // forwarded. A CancellationException maps to cancellation and any other throwable
                // maps to a failure.
                if (t != null) {
                    if (t instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(t);
                    }
                } else {
                    completer.set(((DeferredValue) payload).getCompleted());
                }
                return;
            }
            case 23: {
                CancellationSignal signal = (CancellationSignal) target;
                // The signal may be null, but the job is cancelled in every case.
                if (signal != null) {
                    signal.cancel();
                }
                ((Job) payload).cancel(null);
                return;
            }
            default: {
                // A StopException passes its stop reason to the encoder first. The task is then
                // cancelled for any throwable, including null.
                if (t instanceof StopException) {
                    ((ConsumerEncoder) target).stop(((StopException) t).stopReason);
                }
                ((DeferredTask) payload).cancel(false);
                return;
            }
        }
    }

    public final void onAction(ContentScope contentScope) {
        switch (caseId) {
            case 2: {
                DrawScopeImpl drawScope = (DrawScopeImpl) contentScope;
                // The content is drawn before the outline, so the path paints on top of it.
                drawScope.drawContent();
                DrawHelper.drawPath(drawScope, ((ShapeOutline) target).path, (Fill) payload, 0.0F, null, 60);
                return;
            }
            default: {
                DrawScopeImpl drawScope = (DrawScopeImpl) contentScope;
                drawScope.drawContent();
                DrawHelper.drawPath(drawScope, (ShapePath) target, (Fill) payload, 0.0F, null, 60);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        ZoomageView view = null;
        Object result = null;
        switch (caseId) {
            case 0: {
                EffectScope scope = (EffectScope) obj;
                return create();
            }
            case 1: {
                EffectScope scope = (EffectScope) obj;
                return create();
            }
            case 2:
                onAction((ContentScope) obj);
                return Unit.INSTANCE;
            case 3:
                onAction((ContentScope) obj);
                return Unit.INSTANCE;
            case 6:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 7:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 8:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 9: {
                ((CompositionImpl) target).recordReadOf(obj);
                ValueSet modifiedValues = (ValueSet) payload;
                if (modifiedValues != null) {
                    modifiedValues.add(obj);
                }
                return Unit.INSTANCE;
            }
            case 10:
                measure((Placement) obj);
                return Unit.INSTANCE;
            case 11:
                measure((Placement) obj);
                return Unit.INSTANCE;
            case 12: {
                EffectScope scope = (EffectScope) obj;
                return create();
            }
            case 13:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 14:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 15: {
                ViewTreeOwners owners = (ViewTreeOwners) obj;
                WrappedComposition value = (WrappedComposition) target;
                // A disposed composition ignores new owners entirely.
                if (!value.disposed) {
                    Lifecycle lifecycle = owners.lifecycleOwner.getLifecycle();
                    // The latest content is stored even when it cannot be applied yet, so it is
                    // available once the lifecycle allows it.
                    Function2 viewFactory = value.lastContent = (Function2) payload;
                    // The first call only attaches the lifecycle observer and does not set
                    // content. Later calls set content only while the lifecycle is at least
                    // CREATED.
                    if (value.addedLifecycle == null) {
                        value.addedLifecycle = lifecycle;
                        lifecycle.addObserver(value);
                    } else if (((LifecycleRegistry) lifecycle).currentState
                            .compareTo(LifecycleState.CREATED) >= 0) {
                        Composition original = value.original;
                        ContentLambda content = new ContentLambda(value, viewFactory, 1);
                        original.setContent(new ComposableLambda(-2000640158, content, true));
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Function1 onAsyncCompletion = (Function1) obj;
                FontResolver resolver = (FontResolver) target;
                TypefaceRequest key = (TypefaceRequest) payload;
                PlatformTypefaces font = resolver.platformResolver;
                FontFamily family = key.family;
                // Only a null or default font family is resolved here. Any other family leaves
                // result null and ends in the IllegalStateException below.
                if (family == null || family instanceof DefaultFontFamily) {
                    int i = font.impl.kind;
                    FontWeight weight = key.weight;
                    int i2 = key.style;
                    Typeface computeFontBlocking;
                    switch (i) {
                        case 0:
                            // Normal weight with upright style returns Typeface.DEFAULT directly.
                            // Any other combination builds a typeface with the exact weight and
                            // the italic flag.
                            computeFontBlocking = FontStyles.matches(i2, 0)
                                    && Intrinsics.areEqual(weight, FontWeight.NORMAL)
                                    ? Typeface.DEFAULT
                                    : Typeface.create(Typeface.DEFAULT, weight.weight, FontStyles.matches(i2, 1));
                            break;
                        default: {
                            if (FontStyles.matches(i2, 0) && Intrinsics.areEqual(weight, FontWeight.NORMAL)) {
                                computeFontBlocking = Typeface.DEFAULT;
                                break;
                            }
                            // This path can express only the four platform styles, so the weight
                            // collapses to bold or not bold. Anything at or above FontWeight.BOLD
                            // counts as bold.
                            boolean z = Intrinsics.compare(weight.weight, FontWeight.BOLD.weight) >= 0;
                            boolean italic = FontStyles.matches(i2, 1);
                            int style;
                            // The values are the Typeface style constants: 0 normal, 1 bold, 2
                            // italic, 3 bold italic. For example, a weight below BOLD in italic
                            // gives 2.
                            if (!z || !italic) {
                                if (z) {
                                    style = 1;
                                } else if (italic) {
                                    style = 2;
                                } else {
                                    style = 0;
                                }
                            } else {
                                style = 3;
                            }
                            computeFontBlocking = Typeface.defaultFromStyle(style);
                            break;
                        }
                    }
                    // Results built here are marked cacheable.
                    result = new TypefaceResult(computeFontBlocking, true);
                }
                if (result == null) {
                    throw new IllegalStateException("Could not load font");
                }
                return result;
            }
            case 17: {
                TypefaceResultBase typefaceResult = (TypefaceResultBase) obj;
                TypefaceCache cache = (TypefaceCache) target;
                SyncLock onAsyncCompletion = cache.lock;
                TypefaceRequest key = (TypefaceRequest) payload;
                synchronized (onAsyncCompletion) {
                    TypefaceResult loaded = (TypefaceResult) typefaceResult;
                    // A non-cacheable result removes any entry already stored for the key, so a
                    // stale typeface is not served later. Both branches run under the cache lock.
                    if (loaded.cacheable) {
                        cache.entries.put(key, loaded);
                    } else {
                        cache.entries.remove(key);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18:
                measure((Placement) obj);
                return Unit.INSTANCE;
            case 20:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 23:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 24:
                onCancel((Throwable) obj);
                return Unit.INSTANCE;
            case 25: {
                boolean areModulesAvailable = ((ModuleAvailabilityResponse) obj).areModulesAvailable();
                Object callback = target;
                // The callback always receives the availability flag. Zoom and translation are
                // re-enabled only when the modules are missing, and only if a binding exists.
                if (areModulesAvailable) {
                    ((Function1) callback).invoke(Boolean.TRUE);
                } else {
                    ((Function1) callback).invoke(Boolean.FALSE);
                    FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) payload;
                    VideoProfileResolver binding = faceDetectionActivity.mBinding;
                    ZoomageView zoomView;
                    if (binding != null) {
                        zoomView = (ZoomageView) binding.zoomView;
                    } else {
                        zoomView = null;
                    }
                    if (zoomView != null) {
                        zoomView.setZoomable(true);
                    }
                    VideoProfileResolver currentBinding = faceDetectionActivity.mBinding;
                    if (currentBinding != null) {
                        view = (ZoomageView) currentBinding.zoomView;
                        result = view;
                    }
                    if (result != null) {
                        view.setTranslatable(true);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity) target;
                // The flag ignores repeated taps until the current attempt finishes. Every failure
                // path below resets it so the user can try again.
                if (!faceDetectionActivity.isAdDisplayedOnce) {
                    faceDetectionActivity.isAdDisplayedOnce = true;
                    String string = faceDetectionActivity.getResources()
                            .getString(R.string.AI_AV_SELECT_PHOTO_NEXT_GALLERY_EVENT);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsLogger.logEvent(null, string);
                    // A missing connection shows the loading dialog and does nothing else. In that
                    // case the zoom view stays interactive.
                    if (!AppUtils.isInternetAvailable(faceDetectionActivity)) {
                        faceDetectionActivity.showLoadingDialog();
                    } else {
                        VideoProfileResolver binding = faceDetectionActivity.mBinding;
                        if (binding != null) {
                            View toolTip = (ConstraintLayout) binding.cache;
                            // The tooltip is hidden, and the preference recording it as shown is
                            // set, only if the tooltip was visible at the time of the tap.
                            if (toolTip != null && toolTip.getVisibility() == View.VISIBLE) {
                                VideoProfileResolver currentBinding = faceDetectionActivity.mBinding;
                                View toolTipView;
                                if (currentBinding != null) {
                                    toolTipView = (ConstraintLayout) currentBinding.cache;
                                } else {
                                    toolTipView = null;
                                }
                                if (toolTipView != null) {
                                    toolTipView.setVisibility(View.GONE);
                                }
                                BooleanPreference mPreference = faceDetectionActivity.getPreferenceStore().isAvatarToolTip();
                                if (mPreference != null) {
                                    mPreference.setBoolean(true);
                                }
                            }
                        }
                        String path = faceDetectionActivity.cameraImgURI;
                        // A null camera path is passed on as an empty string.
                        if (path == null) {
                            path = "";
                        }
                        if (!AppUtils.isInternetAvailable(faceDetectionActivity)) {
                            faceDetectionActivity.showLoadingDialog();
                        } else {
                            Object saved;
                            // Any failure while capturing or saving becomes a failure result, so
                            // it follows the error branch instead of propagating.
                            try {
                                VideoProfileResolver zoomBinding = faceDetectionActivity.mBinding;
                                ZoomageView zoomView;
                                if (zoomBinding != null) {
                                    zoomView = (ZoomageView) zoomBinding.zoomView;
                                } else {
                                    zoomView = null;
                                }
                                Intrinsics.checkNotNull(zoomView);
                                Bitmap bitmap = ViewCapture.capture(zoomView);
                                String fileName = faceDetectionActivity.getResources()
                                        .getString(R.string.temp_img_save_file_name);
                                Intrinsics.checkNotNullExpressionValue(fileName, "getString(...)");
                                saved = AppUtils.saveBitmap(faceDetectionActivity, bitmap, path, fileName);
                            } catch (Throwable e) {
                                saved = ResultFactory.createFailure(e);
                            }
                            if (!(saved instanceof kotlin.Result.Failure)) {
                                String savedPath = (String) saved;
                                faceDetectionActivity.savedImagePath = savedPath;
                                // A save that returns a null or empty path is treated as a
                                // failure, just like an exception.
                                if (savedPath != null && savedPath.length() != 0) {
                                    String imagePath = faceDetectionActivity.savedImagePath;
                                    String decodePath = imagePath != null ? imagePath : "";
                                    FaceDetectionLambda onBitmap = new FaceDetectionLambda(faceDetectionActivity, 8);
                                    // The bitmap is decoded again from the saved file, not taken
                                    // from the capture, so the callback sees the file as written.
                                    Bitmap bitmap = BitmapFactory.decodeFile(decodePath);
                                    Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(...)");
                                    onBitmap.invoke(bitmap);
                                } else {
                                    faceDetectionActivity.isAdDisplayedOnce = false;
                                    BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmptyPathTask(faceDetectionActivity, null));
                                }
                            } else {
                                faceDetectionActivity.isAdDisplayedOnce = false;
                                BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveErrorTask(faceDetectionActivity, null));
                            }
                        }
                        // Zoom and translation are switched off on the binding captured in
                        // payload. This happens whatever the save outcome was, but only after the
                        // connection check passed.
                        VideoProfileResolver payloadBinding = (VideoProfileResolver) payload;
                        ((ZoomageView) payloadBinding.zoomView).setZoomable(false);
                        ((ZoomageView) payloadBinding.zoomView).setTranslatable(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Intrinsics.checkNotNullParameter((GalleryModel) obj, "it");
                // The gallery item is only null-checked; saving uses the file captured in payload.
                BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveResultTask((WelraTroResultSaveActivity) target, (File) payload, null));
                return Unit.INSTANCE;
            }
            case 28: {
                Object activityObject = payload;
                Object pathObject = target;
                try {
                    // An empty path skips the media scan. Any exception clears isSaving, so a
                    // later save is not blocked.
                    if (((String) pathObject).length() > 0) {
                        WelraTroResultSaveActivity avatarResultSaveActivity = (WelraTroResultSaveActivity) activityObject;
                        String path = (String) pathObject;
                        MediaScannerConnection.scanFile(avatarResultSaveActivity, new String[]{path}, null,
                                new ScanCompletedListener(0, avatarResultSaveActivity, path));
                    }
                } catch (Exception e) {
                    ((WelraTroResultSaveActivity) activityObject).isSaving = false;
                    String message = e.getMessage();
                    System.out.println(message);
                }
                return Unit.INSTANCE;
            }
            default: {
                String tempFilePath = (String) obj;
                Intrinsics.checkNotNullParameter(tempFilePath, "tempFilePath");
                int length = tempFilePath.length();
                // An empty temp path launches the error task. Otherwise the path is stored on the
                // activity before the processing task is launched with the captured job.
                if (length > 0) {
                    AvatarProcessingActivity avatarProcessingActivity = (AvatarProcessingActivity) target;
                    avatarProcessingActivity.currentPhotoPath = tempFilePath;
                    BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessedPathTask(avatarProcessingActivity, (Job) payload, null));
                } else {
                    BuildersKt.launch(AppUtils.appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessingErrorTask((AvatarProcessingActivity) target, null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
