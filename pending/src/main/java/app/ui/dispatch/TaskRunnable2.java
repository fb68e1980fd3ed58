package app.ui.dispatch;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.Surface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belvinix.commons.activities.FaceDetectionActivity;
import com.belvinix.commons.utils.ZoomageView;
import com.brarelor.presentation.blurandgraybg.view.activity.ColorSplashActivity;
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.exoplayer2.ui.b;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.k;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.selvenor.custom.crop.CropImageView;
import com.selvenor.custom.segmentedbutton.SegmentedButton;
import com.lanrofen.custom.ZoomImageView;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import app.animation.VideoProfileResolver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.callbacks5.ChannelMessage;
import app.callbacks5.ChannelSession;
import app.channel.MessageAction;
import app.loader.DbUtil;
import app.counter.ReferenceCounter;
import app.counter.Subscription;
import app.animation2.StreamDecoder;
import app.gallery.task.GalleryUtils;
import app.idle.IdleState;
import app.idle.IdleTimer;
import app.image.ImageSource;
import app.imageloader.ImageLoader;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.LifecycleWatcher;
import app.media.SampleState;
import app.panel.ActivityPanelHolder;
import app.queue.PathListener;
import ai.blurbg.tasks.ApplySplashBitmapTask;
import ai.blurbg.tasks.ShowCorruptedImageToastAltTask;
import ai.blurbg.tasks.ShowOutOfMemoryToastTask;
import app.coroutine2.ArrayFlags;
import app.coroutine2.CloseableHolder;
import app.surface.SurfaceHolder;
import app.sync.CountdownLatch;
import app.tasks.DelayedTask;
import app.tasks.TaskCallback;
import app.tasks.TaskWrapper;
import app.util.ObjectChecks;
import app.callbacks4.SurfaceListener;
import app.animation.update.GammaMatrix;
import app.animation.update.ProgressRingView;

/**
 * The other tasks of app.ui.dispatch.TaskRunnable (whose guide-screen dismiss, id 29, stays there).
 * Runs one of many small actions on target, chosen by taskId. target must have the runtime type
 * its case casts to, or run() throws ClassCastException. Any id outside 0 to 28 falls to default
 * and is treated as a GuideActivity.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskId;

    public final Object target;

    /**
     * Neither argument is checked here. A null or mismatched target shows up only when run()
     * executes.
     */
    public TaskRunnable2(final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any throwable from a case, checked or not, leaves run() as it is through rethrow,
        // without a wrapper.
        try {
        switch (this.taskId) {
            case 0:
                Fragment.HISPj7KHQ7((Fragment)this.target);
                break;
            case 1: {
                final LifecycleWatcher lifecycleWatcher = (LifecycleWatcher)this.target;
                Intrinsics.checkNotNullParameter(lifecycleWatcher, "this$0");
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP also needs pauseSent, so
                // this path never sends a stop before a pause.
                if (lifecycleWatcher.resumedCount == 0) {
                    lifecycleWatcher.pauseSent = true;
                    lifecycleWatcher.registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleWatcher.startedCount == 0 && lifecycleWatcher.pauseSent) {
                    lifecycleWatcher.registry.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleWatcher.stopSent = true;
                }
                break;
            }
            case 2:
                ObjectChecks.check(this.target);
                throw null;
            case 3: {
                final ChannelSession channelSession = (ChannelSession)this.target;
                final ChannelMessage message = channelSession.createMessage();
                channelSession.sendMessage(message, 1028, new MessageAction(message, 1));
                channelSession.channel.flush();
                break;
            }
            case 4: {
                final IdleTimer idleTimer = (IdleTimer)this.target;
                // 300000 ms is five minutes. At or past it, the shared IdleState is marked timed
                // out and the count starts again from 0. Below it, nothing changes.
                if (idleTimer.elapsedMs >= 300000L) {
                    ((IdleState)idleTimer.stateHolder.state).timedOut = true;
                    idleTimer.elapsedMs = 0L;
                    break;
                }
                break;
            }
            case 5: {
                final DelayedTask delayedTask = (DelayedTask)this.target;
                // The done flag makes a repeated run do nothing: the optional callback fires at
                // most once, and the task leaves owner.pendingTasks once.
                if (!delayedTask.done) {
                    final TaskCallback callback = delayedTask.callback;
                    if (callback != null) {
                        callback.onTaskDone(delayedTask.key);
                    }
                    // Removal and marking done come after the callback. A callback that throws
                    // leaves the task pending and not done.
                    delayedTask.owner.pendingTasks.remove(delayedTask);
                    delayedTask.done = true;
                    break;
                }
                break;
            }
            case 6:
                ((TaskWrapper)this.target).execute(null);
                break;
            case 7: {
                final CountdownLatch countdownLatch = (CountdownLatch)this.target;
                // The closed check and the decrement both happen under lock, so each concurrent
                // run takes exactly one count. A closed latch ignores the run.
                synchronized (countdownLatch.lock) {
                    if (!countdownLatch.closed) {
                        final long count = countdownLatch.count -= 1L;
                        // Reaching exactly 0 releases the latch. Going below 0 means more runs
                        // than counts; it records an IllegalStateException in failure and does not
                        // release again. The inner lock on the same monitor is re-entrant.
                        if (count <= 0L) {
                            if (count < 0L) {
                                final IllegalStateException failure = new IllegalStateException();
                                synchronized (countdownLatch.lock) {
                                    countdownLatch.failure = failure;
                                }
                            } else {
                                countdownLatch.release();
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                final ReferenceCounter referenceCounter = (ReferenceCounter)this.target;
                // Only the run that brings count to 0 tears down. A negative count throws with the
                // count as its message, for example "-1".
                if (--referenceCounter.count <= 0) {
                    if (referenceCounter.count < 0) {
                        throw new IllegalStateException(String.valueOf(referenceCounter.count));
                    }
                    final Subscription subscription = referenceCounter.subscription;
                    DbUtil.detach(subscription);
                    // The sample is reset to empty: length 0, lastIndex -1, offset 0.
                    final SampleState sample = subscription.sample;
                    sample.length = 0;
                    sample.lastIndex = -1;
                    sample.offset = 0;
                    // This value is Long.MIN_VALUE + 1.
                    subscription.lastTimestamp = -9223372036854775807L;
                    final PathListener listener = subscription.listener;
                    int pending;
                    // pending is read under the listener's monitor each time. take() and put() are
                    // called outside that block.
                    synchronized (listener) {
                        pending = listener.pending;
                    }
                    if (pending > 0) {
                        boolean b2;
                        synchronized (listener) {
                            b2 = listener.pending > 0;
                        }
                        DbUtil.verify(b2);
                        // Drop all but the newest entry and re-add it at timestamp 0.
                        while (true) {
                            int remaining;
                            synchronized (listener) {
                                remaining = listener.pending;
                            }
                            if (remaining <= 1) {
                                // getClass() throws NullPointerException if the last entry is
                                // null, and the cast needs it to be a Long. Example: with 3
                                // pending, two are taken and dropped, and the third is put back
                                // under key 0.
                                final Object value2 = listener.take();
                                value2.getClass();
                                listener.put(0L, (Long) value2);
                                break;
                            }
                            listener.take();
                        }
                    }
                    final ImageSource image = subscription.image;
                    final PathListener imageListener = subscription.imageListener;
                    // With no image held, the newest pending image becomes subscription.image.
                    // With one already held, the listener is only notified.
                    if (image == null) {
                        int imagePending;
                        synchronized (imageListener) {
                            imagePending = imageListener.pending;
                        }
                        if (imagePending > 0) {
                            boolean b;
                            synchronized (imageListener) {
                                b = imageListener.pending > 0;
                            }
                            DbUtil.verify(b);
                            // Keep only the newest image.
                            while (true) {
                                int imageRemaining;
                                synchronized (imageListener) {
                                    imageRemaining = imageListener.pending;
                                }
                                if (imageRemaining <= 1) {
                                    final Object value = imageListener.take();
                                    value.getClass();
                                    subscription.image = (ImageSource)value;
                                    // This return ends run() directly. Nothing after the switch
                                    // would run anyway.
                                    return;
                                }
                                imageListener.take();
                            }
                        }
                    } else {
                        imageListener.notifyReady();
                    }
                }
                break;
            }
            case 9: {
                final SurfaceHolder surfaceHolder = (SurfaceHolder)this.target;
                // Listeners are told only when a surface exists. They get null before the texture
                // and then the surface are released.
                final Surface surface = surfaceHolder.surface;
                if (surface != null) {
                    // The copy-on-write list keeps this loop valid while listeners are added or
                    // removed.
                    for (final SurfaceListener surfaceListener : (CopyOnWriteArrayList<SurfaceListener>) surfaceHolder.listeners) {
                        surfaceListener.owner.setSurface(null);
                    }
                }
                final SurfaceTexture texture = surfaceHolder.texture;
                if (texture != null) {
                    texture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeated run do nothing.
                surfaceHolder.texture = null;
                surfaceHolder.surface = null;
                break;
            }
            case 10:
                ((ProgressRingView)this.target).setAnimating(false);
                break;
            case 11: {
                final GammaMatrix gammaMatrix = (GammaMatrix)this.target;
                gammaMatrix.reset();
                break;
            }
            case 12: {
                final CloseableHolder closeableHolder = (CloseableHolder)this.target;
                // open is cleared and every flag reset under the holder's lock before the resource
                // is closed, and close() runs under that lock too. An IOException from close()
                // propagates unwrapped.
                synchronized (closeableHolder.lock) {
                    closeableHolder.open = false;
                    final ArrayFlags flags = closeableHolder.flags;
                    synchronized (flags) {
                        Arrays.fill(flags.values, false);
                        flags.cleared = true;
                    }
                    final Closeable resource = closeableHolder.resource;
                    if (resource != null) {
                        resource.close();
                    }
                    return;
                }
            }
            case 13: {
                final Job job = (Job)this.target;
                // A null job is allowed and ignored.
                if (job != null) {
                    job.cancel(null);
                    break;
                }
                break;
            }
            case 14: {
                final FaceDetectionActivity faceDetectionActivity = (FaceDetectionActivity)this.target;
                Intrinsics.checkNotNullParameter(faceDetectionActivity, "this$0");
                final VideoProfileResolver binding = faceDetectionActivity.binding;
                if (binding != null) {
                    // Nothing happens while binding is null. Otherwise the view is made visible (0
                    // is View.VISIBLE) and grows from 60% to full size on both axes over 150 ms.
                    final View zoomageView = (ZoomageView)binding.frameRateRange;
                    Intrinsics.checkNotNullExpressionValue(zoomageView, "zoomageView");
                    zoomageView.setVisibility(0);
                    final ObjectAnimator ofFloat = ObjectAnimator.ofFloat((ZoomageView)binding.frameRateRange, "scaleX", new float[] { 0.6f, 1.0f });
                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat((ZoomageView)binding.frameRateRange, "scaleY", new float[] { 0.6f, 1.0f });
                    final AnimatorSet set = new AnimatorSet();
                    set.playTogether(ofFloat, ofFloat2);
                    set.setDuration(150L);
                    set.start();
                    break;
                }
                break;
            }
            case 15: {
                final ColorSplashActivity colorSplashActivity = (ColorSplashActivity)this.target;
                // The scaled bitmap replaces sourceBitmap before the apply task starts, so the
                // task sees the fitted one. All three follow-up tasks run on
                // GalleryUtils.mediaScope.
                try {
                    final Bitmap sourceBitmap = colorSplashActivity.sourceBitmap;
                    Intrinsics.checkNotNull(sourceBitmap);
                    colorSplashActivity.sourceBitmap = ColorSplashActivity.scaleBitmapToFit(colorSplashActivity, sourceBitmap);
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplySplashBitmapTask(colorSplashActivity, null));
                }
                catch (Exception ex) {
                    final String message2 = ex.getMessage();
                    System.out.println((Object)message2);
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCorruptedImageToastAltTask(colorSplashActivity, null));
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    final String message3 = outOfMemoryError.getMessage();
                    System.out.println((Object)message3);
                    BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowOutOfMemoryToastTask(colorSplashActivity, null));
                }
                break;
            }
            case 16: {
                final RemoveBgActivity removeBgActivity = (RemoveBgActivity)this.target;
                Intrinsics.checkNotNullParameter(removeBgActivity, "this$0");
                final ActivityPanelHolder binding2 = removeBgActivity.binding;
                // A null binding or a null zoomView skips the fit.
                if (binding2 != null) {
                    final ZoomImageView zoomView = (ZoomImageView)binding2.zoomView;
                    if (zoomView != null) {
                        zoomView.fitImageToView();
                        break;
                    }
                    break;
                }
                break;
            }
            case 17: {
                final InputStream inputStream = (InputStream)this.target;
                StreamDecoder.consume(inputStream);
                break;
            }
            case 18: {
                final ImageLoader imageLoader = (ImageLoader)this.target;
                imageLoader.displayChecked();
                break;
            }
            case 19:
                AppLovinFullscreenActivity.HISPj7KHQ7((AppLovinFullscreenActivity)this.target);
                break;
            case 20:
                b.Wja3o2vx62((b)this.target);
                break;
            case 21:
                MessagingServiceImpl.Wja3o2vx62((AppLovinCommunicatorMessage) this.target);
                break;
            case 22:
                com.applovin.impl.sdk.b.HISPj7KHQ7((com.applovin.impl.sdk.b) this.target);
                break;
            case 23:
                f.HISPj7KHQ7((f) this.target);
                break;
            case 24:
                k.Wja3o2vx62((k) this.target);
                break;
            case 25:
                MaxNativeAdView.Wja3o2vx62((MaxNativeAdView)this.target);
                break;
            case 26:
                MaxAdPlacer.eyd3OXAZgV((MaxAdPlacer)this.target);
                break;
            case 27:
                ((CropImageView)this.target).imageView.clearAnimation();
                break;
            case 28: {
                final SegmentedButton segmentedButton = (SegmentedButton)this.target;
                final Drawable stateDrawable = segmentedButton.stateDrawable;
                // The drawable is optional. When present, its state is synced to the button's
                // current drawable state.
                if (stateDrawable != null) {
                    stateDrawable.setState(segmentedButton.getDrawableState());
                    break;
                }
                break;
            }
        }
        return;
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // T is inferred as RuntimeException at the call site, so checked exceptions pass
            // without a throws clause. The return type lets callers write "throw rethrow(t)"; it
            // never returns.
            throw (T) t;
        }
}
