package app.task

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.brarelor.presentation.blurandgraybg.view.activity.BlurBgActivity
import com.brarelor.presentation.removebackground.view.activity.RemoveBgActivity
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.syvitec.gallery.photoeditor.photo.album.R

import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import app.callbacks5.ChannelSession
import app.analytics.DecoderNameEvent
import app.analytics.ExceptionEvent
import app.dialog.RepeatAnimatorListener
import app.animation.ShineAnimator
import ai.blurbg.tasks.SetPreviewImageContinuation
import app.callback.ConnectionCallback
import app.loader.DbUtil
import app.collection.SafeMapIterator
import app.constraints.ChangeListener
import app.drm.DelayedTask
import app.callbacks.SwitchingCallback2
import app.executor.QueuedExecutor
import app.extractor.FixedSeekIndex
import app.extractor.SeekIndex
import app.geometry.ActivityHelper
import app.launch.WorkLauncher
import app.media.ImageSource
import app.media.Timeline
import app.mediautil.Connection
import app.mediautil.MediaLog
import app.mediautil.TimeUtils
import app.player.CombinedTimeline
import app.player.PlaybackError
import app.player.PlaybackUpdate
import app.player.PlaybackWorker
import app.player.PlayerImpl
import app.player.SourceSnapshot
import app.callbacks4.SurfaceListener
import app.player.TargetMessage
import app.image.MainReelFragment
import app.ref.BitmapHolder
import app.removebackground.task.ApplyResultImage
import app.removebackground.task.CorruptedImageCoroutine
import app.removebackground.task.ShowOutOfMemoryAndFinish
import app.result.ApiError
import app.result.ApiResult
import app.room.InvalidationCallback
import app.room.InvalidationClient
import app.room.InvalidationObserver
import app.room.TableObserverWrapper
import app.select.NameSelector
import app.shine.ShineBinding
import app.source.DurationSeekIndex
import app.source.StreamMediaPeriod
import app.surface.SurfaceHolder
import app.topic.ui.TopicListFragment
import app.trackers.ListenerRegistry
import app.gallery.task.GalleryUtils
import app.video.FrameRenderer
import app.video.ReferenceCounter
import app.video.VideoEventDispatcher
import app.work.WorkController
import app.work.WorkProcessor
import app.work.WorkToken
import app.workcancel.ViewFinder

/**
 * Runnable that performs one of several deferred actions, selected by [taskId],
 * on the two captured arguments.
 */
class DispatchRunnable2(val taskId: Int, val first: Any?, val second: Any?) : Runnable {

    /** Takes the string as [first] and the other argument as [second]. */
    constructor(taskId: Int, second: Any?, first: String?) : this(taskId, first as Any?, second)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts the two captured arguments to fixed types. An argument of another type
        // throws ClassCastException.
        when (taskId) {
            0 -> {
                val str = first as String?
                val violation = second as StrictModeViolation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + str, violation)
                // Rethrows on whichever thread runs this task, so the violation ends that thread
                // after being logged.
                throw violation
            }
            1 -> {
                val connection = first as Connection
                (second as ConnectionCallback).onResult(connection.current())
                return
            }
            2 -> {
                val player = first as PlayerImpl
                val update = second as PlaybackUpdate
                player.pendingOperationAcks -= update.operationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                // Updates are applied only once every outstanding operation has been acknowledged.
                // Earlier updates only accumulate their discontinuity and play-when-ready reasons.
                if (player.pendingOperationAcks == 0) {
                    val newTimeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masked window index and
                    // position are reset so they cannot point into the old timeline.
                    if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!newTimeline.isEmpty()) {
                        val childTimelines = (newTimeline as CombinedTimeline).timelines
                        val asList = Arrays.asList(*childTimelines)
                        // The combined timeline must hold exactly one child per source snapshot,
                        // because children are assigned to snapshots by index.
                        DbUtil.checkArgument(asList.size == player.sourceSnapshots.size)
                        for (i4 in asList.indices) {
                            (player.sourceSnapshots[i4] as SourceSnapshot).timeline = asList[i4] as Timeline
                        }
                    }
                    val positionDiscontinuity: Boolean
                    // Long.MIN_VALUE + 1 is used as the "no position" value. It stays unchanged
                    // whenever no discontinuity is reported.
                    var j2 = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        // A discontinuity is reported only if the period changed or the new start
                        // position differs from the current position; a seek that lands exactly
                        // where playback already is stays silent.
                        val samePosition = update.playbackInfo.periodId == player.playbackInfo.periodId &&
                                update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs
                        positionDiscontinuity = !samePosition
                        if (positionDiscontinuity) {
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                val newPlaybackInfo = update.playbackInfo
                                val periodId = newPlaybackInfo.periodId
                                val startPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                newTimeline.getPeriodByUid(periodUid, period)
                                // Converts a period-relative start to a window position. For
                                // example, a start of 2,000,000 us in a period that begins 500,000
                                // us into its window gives 2,500,000 us.
                                j2 = startPositionUs + period.positionInWindowUs
                            } else {
                                // With an empty timeline or an ad period, there is no window
                                // offset to add, so the raw start position is passed on.
                                j2 = update.playbackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        j2 = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared before notifying, so the next update starts without a pending
                    // discontinuity even if this call triggers another one.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionDiscontinuity, player.pendingDiscontinuityReason, j2, -1, false)
                    return
                }
                return
            }
            3 -> {
                val playbackWorker = first as PlaybackWorker
                val message = second as TargetMessage
                try {
                    synchronized(message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Runs even if the handler throws, so a message is never left unprocessed.
                        message.markAsProcessed(true)
                    }
                    return
                } catch (error: PlaybackError) {
                    MediaLog.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    // PlaybackError is wrapped so it propagates as an unchecked exception on the
                    // external thread.
                    throw RuntimeException(error)
                }
            }
            4 -> {
                val nameSelector = second as NameSelector
                val str3 = first as String?
                val surfaceListener = nameSelector.listener as SurfaceListener
                val callbackSize = TimeUtils.sdkInt
                val channelSession = surfaceListener.player.analyticsCollector as ChannelSession
                // One event time is read and used both for dispatch and inside the event, so the
                // two always match.
                val eventTime = channelSession.readingEventTime()
                channelSession.sendEvent(eventTime, 1012, DecoderNameEvent(eventTime, str3, 0))
                return
            }
            5 -> {
                val delayedTask = first as DelayedTask
                val format = second as androidx.media3.common.Wja3o2vx62?
                val manager = delayedTask.manager
                // Nothing is acquired if the manager has no outstanding prepare calls or this task
                // was already released.
                if (manager.prepareCallsCount == 0 || delayedTask.isReleased) {
                    return
                }
                val looper = manager.playbackLooper!!
                delayedTask.session = manager.acquireSession(looper, delayedTask.eventDispatcher, format, false)
                // The task is recorded after its session is set, so every tracked reference holds
                // a session.
                manager.preacquiredSessionReferences.add(delayedTask)
                return
            }
            6 -> {
                val mediaPeriod = first as StreamMediaPeriod
                val seekIndex = second as SeekIndex
                // When ICY headers are present, the supplied index is ignored and replaced by a
                // fixed index built with the unset duration.
                mediaPeriod.seekIndex = if (mediaPeriod.icyHeaders == null) seekIndex else FixedSeekIndex(-9223372036854775807L)
                // This tests the duration of the supplied index, not the one just stored. A known
                // period duration is layered over an index that has none.
                if (seekIndex.getDurationUs() == -9223372036854775807L && mediaPeriod.durationUs != -9223372036854775807L) {
                    mediaPeriod.seekIndex = DurationSeekIndex(mediaPeriod, mediaPeriod.seekIndex)
                }
                mediaPeriod.durationUs = mediaPeriod.seekIndex.getDurationUs()
                var z2 = false
                // The period is live only when the stream length is unknown and the supplied index
                // reports no duration.
                if (!mediaPeriod.isLengthKnown && seekIndex.getDurationUs() == -9223372036854775807L) {
                    z2 = true
                }
                mediaPeriod.isLive = z2
                mediaPeriod.dataType = if (z2) 7 else 1
                mediaPeriod.listener.onSourceInfoRefreshed(mediaPeriod.durationUs, seekIndex.isSeekable(), mediaPeriod.isLive)
                // Preparation is finished only once; later refreshes just report source info.
                if (!mediaPeriod.prepared) {
                    mediaPeriod.maybeFinishPrepare()
                    return
                }
                return
            }
            8 -> {
                (first as FrameRenderer).render()
                return
            }
            9 -> {
                val referenceCounter = first as ReferenceCounter
                val frameRenderer = second as FrameRenderer
                DbUtil.checkNotNull(referenceCounter)
                frameRenderer.release()
                return
            }
            10 -> {
                val eventDispatcher = first as VideoEventDispatcher
                val imageSource = second as ImageSource?
                val callbackSize2 = TimeUtils.sdkInt
                val player = (eventDispatcher.listener as SurfaceListener).player
                // The image source is stored on the player before listeners are notified, so they
                // read the new value.
                player.imageSource = imageSource
                val callbackSwitchingCallback = SwitchingCallback2(imageSource, 28)
                player.listeners.sendEvent(25, callbackSwitchingCallback)
                return
            }
            11 -> {
                val eventDispatcher = first as VideoEventDispatcher
                val exc = second as Exception?
                val callbackSize3 = TimeUtils.sdkInt
                val channelMessage2 = (eventDispatcher.listener as SurfaceListener).player.analyticsCollector as ChannelSession
                val eventTime = channelMessage2.readingEventTime()
                channelMessage2.sendEvent(eventTime, 1030, ExceptionEvent(eventTime, exc, 0))
                return
            }
            12 -> {
                val eventDispatcher = second as VideoEventDispatcher
                val str4 = first as String?
                val callbackSize4 = TimeUtils.sdkInt
                val channelMessage3 = (eventDispatcher.listener as SurfaceListener).player.analyticsCollector as ChannelSession
                val eventTime = channelMessage3.readingEventTime()
                channelMessage3.sendEvent(eventTime, 1019, DecoderNameEvent(eventTime, str4, 1))
                return
            }
            13 -> {
                val surfaceHolder = first as SurfaceHolder
                val surfaceTexture = second as SurfaceTexture
                val surfaceTexture2 = surfaceHolder.surfaceTexture
                val surface = surfaceHolder.surface
                // The new surface is created and handed to every listener before the old texture
                // and surface are released. No player is left pointing at a released surface.
                val surface2 = Surface(surfaceTexture)
                surfaceHolder.surfaceTexture = surfaceTexture
                surfaceHolder.surface = surface2
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it.
                for (surfaceListener2 in surfaceHolder.listeners as CopyOnWriteArrayList<SurfaceListener>) {
                    surfaceListener2.player.setVideoOutput(surface2)
                }
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release()
                }
                if (surface != null) {
                    surface.release()
                    return
                }
                return
            }
            14 -> {
                val callback = first as InvalidationCallback
                val tables = second as Array<String>
                val instanceCount = InvalidationClient.instanceCount
                val tracker = callback.tracker
                // Observers receive a copy of the table names rather than the caller's array.
                val tableNames = Arrays.copyOf(tables, tables.size)
                // The observer map is locked for the whole walk so registrations cannot change it
                // mid-iteration.
                synchronized(tracker.observerMap) {
                    val iterator = tracker.observerMap.iterator() as SafeMapIterator
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val observer = entry.key as InvalidationObserver
                        val wrapper = entry.value as TableObserverWrapper
                        // Remote observers are skipped here.
                        if (!observer.isRemote()) {
                            wrapper.notifyByTableNames(tableNames)
                        }
                    }
                }
                return
            }
            15 -> {
                val command = first as Runnable
                val executor = second as QueuedExecutor
                try {
                    command.run()
                } finally {
                    // The next queued task is scheduled even if this one throws, so the queue
                    // keeps draining.
                    executor.scheduleNext()
                }
                return
            }
            16 -> {
                val workLauncher = first as WorkLauncher
                (workLauncher.processor as WorkProcessor).stopWork(second as WorkToken?, 3)
                return
            }
            17 -> {
                val list = first as List<*>
                val registry = second as ListenerRegistry
                for (listener in list) {
                    (listener as ChangeListener).onConstraintChanged(registry.currentState)
                }
                return
            }
            18 -> {
                val workController = first as WorkController?
                val str5 = (second as UUID).toString()
                ViewFinder.cancel(workController, str5)
                return
            }
            19 -> {
                val bitmapHolder = first as BitmapHolder
                val blurBgActivity = second as BlurBgActivity
                try {
                    // A mutable ARGB_8888 copy is scaled. Afterwards both the copy and the
                    // original are recycled once the preview coroutine has been started.
                    val bmpMainImage = (bitmapHolder.value as Bitmap).copy(Bitmap.Config.ARGB_8888, true)!!
                    blurBgActivity.sourceBitmap = BlurBgActivity.scaleBitmap(blurBgActivity, bmpMainImage)
                    GalleryUtils.mediaScope.launch(block = SetPreviewImageContinuation(blurBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    if (!bmpMainImage.isRecycled) {
                        bmpMainImage.recycle()
                    }
                    if (!(bitmapHolder.value as Bitmap).isRecycled) {
                        (bitmapHolder.value as Bitmap).recycle()
                    }
                } catch (e2: Exception) {
                    System.out.println(e2.message)
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.toast_corrupted_image)
                } catch (e3: OutOfMemoryError) {
                    System.out.println(e3.message)
                    BlurBgActivity.updateProgress(blurBgActivity, R.string.outofmemory_msg)
                }
                return
            }
            20 -> {
                val bitmapHolder2 = first as BitmapHolder
                val removeBgActivity = second as RemoveBgActivity
                // Declared outside the try so that both catch blocks can recycle a copy made
                // before the failure.
                var bitmap: Bitmap? = null
                try {
                    // An already recycled source cannot be copied, so the task ends without
                    // touching the activity.
                    if ((bitmapHolder2.value as Bitmap).isRecycled) {
                        return
                    }
                    val bmpMainImage2 = (bitmapHolder2.value as Bitmap).copy(Bitmap.Config.ARGB_8888, true)
                    bitmap = bmpMainImage2
                    removeBgActivity.imageSize = ActivityHelper(bmpMainImage2.width, bmpMainImage2.height)
                    removeBgActivity.resultBitmap = RemoveBgActivity.scaleBitmap(removeBgActivity, bmpMainImage2)
                    // Falls back to 0 when scaling yields no bitmap.
                    removeBgActivity.imageWidth = removeBgActivity.resultBitmap?.width ?: 0
                    removeBgActivity.imageHeight = removeBgActivity.resultBitmap?.height ?: 0
                    GalleryUtils.mediaScope.launch(block = ApplyResultImage(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    if (!bmpMainImage2.isRecycled) {
                        bmpMainImage2.recycle()
                    }
                    if (!(bitmapHolder2.value as Bitmap).isRecycled) {
                        (bitmapHolder2.value as Bitmap).recycle()
                    }
                    return
                } catch (e4: OutOfMemoryError) {
                    System.out.println(e4.message)
                    val bitmap2 = bitmap
                    if (bitmap2 != null && !bitmap2.isRecycled) {
                        bitmap2.recycle()
                    }
                    if (!(bitmapHolder2.value as Bitmap).isRecycled) {
                        (bitmapHolder2.value as Bitmap).recycle()
                    }
                    // On any failure, the copy and the source are recycled before the activity is
                    // told to show the error. The out-of-memory and corrupted-image paths differ
                    // only in the coroutine started.
                    GalleryUtils.mediaScope.launch(block = ShowOutOfMemoryAndFinish(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    return
                } catch (e5: Exception) {
                    System.out.println(e5.message)
                    val bitmap3 = bitmap
                    if (bitmap3 != null && !bitmap3.isRecycled) {
                        bitmap3.recycle()
                    }
                    if (!(bitmapHolder2.value as Bitmap).isRecycled) {
                        (bitmapHolder2.value as Bitmap).recycle()
                    }
                    GalleryUtils.mediaScope.launch(block = CorruptedImageCoroutine(removeBgActivity, null) as suspend CoroutineScope.() -> Unit)
                    return
                }
            }
            21 -> {
                AppLovinFullscreenActivity.Wja3o2vx62(first as AppLovinFullscreenActivity?, second as Long?)
                return
            }
            22 -> {
                a.OooO0OO(first as a?, second as WebView?)
                return
            }
            23 -> {
                a.cWbN6pumKk(first as a?, second as AppLovinAd?)
                return
            }
            24 -> {
                a.HISPj7KHQ7(first as a?, second as MotionEvent?)
                return
            }
            25 -> {
                b.Wja3o2vx62(first as b?, second as AppLovinNativeAdImpl?)
                return
            }
            26 -> {
                AppLovinAdapterAdViewListener.HISPj7KHQ7(first as AppLovinAdapterAdViewListener?, second as AppLovinAd?)
                return
            }
            27 -> {
                val shineBinding = first as ShineBinding
                val shineAnimator = second as ShineAnimator
                val appCompatImageView = shineBinding.cropSaveView as AppCompatImageView
                val w = appCompatImageView.width + 500
                val context = shineAnimator.context
                val initialized = GalleryUtils.isInitialized
                // Sweeps from -500 to (width + 500) * density + 0.5. For example, a 300-wide view
                // at density 2 ends at 1600.5.
                val ofFloat = ObjectAnimator.ofFloat(appCompatImageView, "translationX", -500.0f, w * context.resources.displayMetrics.density + 0.5f)
                val duration = shineAnimator.clickDebounceMs
                ofFloat.setDuration(duration)
                ofFloat.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
                // Pulses the divider to 105% at the halfway point and back to 100% in both axes.
                val ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(shineBinding.bottomDivider as ConstraintLayout, android.animation.PropertyValuesHolder.ofKeyframe("scaleX", android.animation.Keyframe.ofFloat(0.0f, 1.0f), android.animation.Keyframe.ofFloat(0.5f, 1.05f), android.animation.Keyframe.ofFloat(1.0f, 1.0f)), android.animation.PropertyValuesHolder.ofKeyframe("scaleY", android.animation.Keyframe.ofFloat(0.0f, 1.0f), android.animation.Keyframe.ofFloat(0.5f, 1.05f), android.animation.Keyframe.ofFloat(1.0f, 1.0f)))
                ofPropertyValuesHolder.setDuration(duration)
                ofPropertyValuesHolder.setInterpolator(android.view.animation.AccelerateDecelerateInterpolator())
                val animatorSet = android.animation.AnimatorSet()
                // The sweep and the pulse run one after the other, so one cycle lasts twice
                // clickDebounceMs.
                animatorSet.playSequentially(ofFloat, ofPropertyValuesHolder)
                animatorSet.addListener(RepeatAnimatorListener(animatorSet, 1))
                animatorSet.start()
                return
            }
            28 -> {
                val mainReelFragment = first as MainReelFragment
                val bitmapHolder3 = second as BitmapHolder
                val i7 = MainReelFragment.INITIAL_INDEX
                val newsFooterView = (mainReelFragment.requireActivity() as NewsActivity).binding?.footerView as ViewPager2?
                if (newsFooterView != null) {
                    // Moves the footer pager to page 1 before the stored view, if any, is clicked.
                    newsFooterView.setCurrentItem(1)
                }
                val view5 = bitmapHolder3.value as View?
                if (view5 != null) {
                    view5.performClick()
                    return
                }
                return
            }
            else -> {
                // Every id not matched above reaches this branch and is cast to TopicListFragment.
                val topicListFragment = first as TopicListFragment
                val apiResult = second as ApiResult
                // Nothing is touched once the fragment is no longer alive.
                if (GalleryUtils.isFragmentAlive(topicListFragment)) {
                    // Offline: hide the footer (GONE) and show the content (VISIBLE).
                    if (!GalleryUtils.isInternetAvailable(topicListFragment.requireActivity())) {
                        val footer = topicListFragment.binding?.footer as LinearLayoutCompat?
                        if (footer != null) {
                            footer.setVisibility(8)
                        }
                        val contentView = topicListFragment.binding?.contentView as LinearLayoutCompat?
                        if (contentView != null) {
                            contentView.setVisibility(0)
                            return
                        }
                        return
                    } else if ((apiResult as ApiError).code != 400) {
                        val footer2 = topicListFragment.binding?.footer as LinearLayoutCompat?
                        if (footer2 != null) {
                            footer2.setVisibility(0)
                        }
                        val contentView2 = topicListFragment.binding?.contentView as LinearLayoutCompat?
                        if (contentView2 != null) {
                            contentView2.setVisibility(8)
                            return
                        }
                        return
                    } else {
                        // A 400 hides the footer and leaves the content's visibility unchanged.
                        val footer3 = topicListFragment.binding?.footer as LinearLayoutCompat?
                        if (footer3 != null) {
                            footer3.setVisibility(8)
                            return
                        }
                        return
                    }
                }
                return
            }
        }
    }
}
