/*
 * Keeps four untyped slots whose meaning depends on the constructor, recorded in kind. As a child
 * media source listener (kind 3), each event callback first calls updateListeners, which maps the
 * window index and period id through the AlbumActionDialogBuilder in quaternary and, when the
 * target has changed, replaces the load dispatcher in secondary and the DRM dispatcher in
 * tertiary; the event is then forwarded, with load data passed through adjustWindow. As a builder
 * (kind 1) it collects display constants that build checks. As a collector (kind 2) collectFlow
 * queues listeners in a channel and starts one consumer coroutine in the stored scope.
 */
package app.playback;

import android.util.Range;
import android.util.Size;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AdDisplayConstants;
import app.ads.AdSlotInfo;
import app.album.AlbumsBuilder;
import app.animation.AlbumMenuListener;
import app.animation.selectedPositions;
import app.callbacks.isSingleSelect;
import app.callbacks2.MediaCallback2;
import app.channel.ChannelClosedException;
import app.coroutine.Awaitable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.coroutine.JobKey;
import app.coroutine.result.ChannelCloseCause;
import app.coroutine.result.ChannelSource;
import app.coroutine.result.FailedResult;
import app.data.EntityConverters;
import androidx.room.RoomDatabase;
import app.flow.AlbumClickListener;
import app.flow.ConcurrentCollector;
import app.flow.DefaultHandler;
import app.flow.MultiActionLambda2;
import app.flow.StateCollector;
import app.imaging.ChannelFactory;
import app.list.InsertionAdapter;
import app.list.ListConverter;
import app.media.AlbumActionDialogBuilder;
import app.media.AlbumMoveCallback;
import app.media.AlbumsOwner;
import app.media.MediaLoadKey;
import app.media.MediaSourceListener;
import app.pathutils.EventNameBuilder;
import app.time.TimeUtils;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}; the four generic slots
 * hold different objects for each kind.
 */
public final class MediaSourceHolder implements MediaSourceListener, AlbumMenuListener {
    /**
     * Set by the constructors: 0 for the Room database helpers, 1 for display constants, 2 for the
     * channel collector, 3 for child event forwarding and 15 from the Object constructor; the
     * five-argument constructor stores whatever it is given.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public MediaSourceHolder(int kind) {
        this.kind = kind;
    }

    /**
     * Converts the start and end media times from child time to parent time through the builder in
     * quaternary, using primary as the child id. The mediaPeriodId argument is not used.
     */
    public final AlbumsOwner adjustWindow(AlbumsOwner window,
                                          AlbumMoveCallback mediaPeriodId) {
        long start = ((AlbumActionDialogBuilder) quaternary).getMediaTimeForChild(
                primary, window.mediaStartTime);
        long end = ((AlbumActionDialogBuilder) quaternary).getMediaTimeForChild(
                primary, window.mediaEndTime);
        // If both mapped times are unchanged (for example 0 and 5000 both come back the same), the
        // original object is returned, so no copy is made.
        if (start == window.mediaStartTime && end == window.mediaEndTime) {
            return window;
        }
        // Copies every other field and swaps in only the mapped start and end.
        return new AlbumsOwner(
                window.dataType, window.trackType, window.trackFormat, window.trackSelectionReason, window.trackSelectionData,
                start,
                end);
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex,
                                        AlbumMoveCallback mediaPeriodId) {
        // updateListeners must run before tertiary is read, because it may replace tertiary with a
        // dispatcher for the mapped window; when it returns false the event is dropped without
        // notice.
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).keysRestored();
        }
    }

    /**
     * Needs primary, secondary and tertiary to be set; quaternary may be null and is passed
     * through as it is.
     */
    public final AdDisplayConstants build() {
        String str = "";
        if (((Size) primary) == null) {
            str = " resolution";
        }
        if (((AlbumsBuilder) secondary) == null) {
            str = str.concat(" dynamicRange");
        }
        if (((Range) tertiary) == null) {
            str = EventNameBuilder.join(str, " expectedFrameRateRange");
        }
        // The names of the missing slots are collected first, so one exception lists them all; for
        // example, if only the size is null the message is "Missing required properties:
        // resolution".
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        Size size = (Size) primary;
        AlbumsBuilder dynamicRange = (AlbumsBuilder) secondary;
        Range expectedFrameRateRange = (Range) tertiary;
        AdSlotInfo darBucket = (AdSlotInfo) quaternary;

        return new AdDisplayConstants(size, dynamicRange, expectedFrameRateRange, darBucket);
    }

    @Override
    public final void onLoadCompleted(int windowIndex,
                                      AlbumMoveCallback mediaPeriodId,
                                      MediaLoadKey loadEventInfo,
                                      AlbumsOwner mediaLoadData) {
        // Load events go to the dispatcher in secondary, with the media times mapped into parent
        // time.
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((isSingleSelect) secondary).loadCompleted(loadEventInfo, adjustWindow(mediaLoadData,
                    mediaPeriodId));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex,
                                                AlbumMoveCallback mediaPeriodId,
                                                AlbumsOwner mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((isSingleSelect) secondary).downstreamFormatChanged(adjustWindow(mediaLoadData,
                    mediaPeriodId));
        }
    }

    @Override
    public final void onLoadError(int windowIndex,
                                  AlbumMoveCallback mediaPeriodId,
                                  MediaLoadKey loadEventInfo,
                                  AlbumsOwner mediaLoadData,
                                  IOException error,
                                  boolean wasCanceled) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((isSingleSelect) secondary).loadError(
                    loadEventInfo,
                    adjustWindow(mediaLoadData, mediaPeriodId),
                    error,
                    wasCanceled);
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex,
                                      AlbumMoveCallback mediaPeriodId) {
        // DRM events carry no media data, so they go straight to the DRM dispatcher in tertiary
        // without adjustWindow.
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).keysLoaded();
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex,
                                     AlbumMoveCallback mediaPeriodId,
                                     MediaLoadKey loadEventInfo,
                                     AlbumsOwner mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((isSingleSelect) secondary).loadCanceled(loadEventInfo, adjustWindow(mediaLoadData,
                    mediaPeriodId));
        }
    }

    @Override
    public final void onDrmSessionAcquired(
            int windowIndex, AlbumMoveCallback mediaPeriodId) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).sessionAcquired();
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex,
                                    AlbumMoveCallback mediaPeriodId,
                                    MediaLoadKey loadEventInfo,
                                    AlbumsOwner mediaLoadData) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((isSingleSelect) secondary).loadStarted(loadEventInfo, adjustWindow(mediaLoadData,
                    mediaPeriodId));
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex,
                                       AlbumMoveCallback mediaPeriodId,
                                       int eventFlags) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).keysRemoved(eventFlags);
        }
    }

    @Override
    public final void onDrmSessionReleased(
            int windowIndex, AlbumMoveCallback mediaPeriodId) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).sessionReleased();
        }
    }

    @Override
    public final void onDrmSessionError(int windowIndex,
                                        AlbumMoveCallback mediaPeriodId,
                                        Exception error) {
        if (updateListeners(windowIndex, mediaPeriodId)) {
            ((selectedPositions) tertiary).sessionError(error);
        }
    }

    /**
     * Every branch returns primary cast to ConstraintLayout, so the result does not depend on
     * kind.
     */
    public final ConstraintLayout getLayout() {
        switch (kind) {
            case 4:
                return (ConstraintLayout) this.primary;
            case 13:
                return (ConstraintLayout) this.primary;
            default:
                return (ConstraintLayout) this.primary;
        }
    }

    /**
     * Offers the listener to the channel in tertiary without suspending. A closed channel rethrows
     * its close cause unchecked, or a ChannelClosedException when it was closed with no cause. Any
     * other failed result raises IllegalStateException.
     */
    public final void collectFlow(AlbumClickListener listener) {
        Object result = ((ChannelSource) this.tertiary).trySend(listener);
        boolean closed = result instanceof ChannelCloseCause;
        Throwable finalCause = null;
        if (closed) {
            ChannelCloseCause closeCause;
            if (closed) {
                closeCause = (ChannelCloseCause) result;
            } else {
                closeCause = null;
            }
            if (closeCause != null) {
                finalCause = closeCause.cause;
            }
            throw sneakyThrow(finalCause == null
                    ? new ChannelClosedException("Channel was closed normally")
                    : finalCause);
        }
        if (result instanceof FailedResult) {
            throw new IllegalStateException("Check failed.");
        }
        // Only the first pending element starts the consumer coroutine.
        if (((AtomicInteger) this.quaternary).getAndIncrement() == 0) {
            // Later calls only increase the counter in quaternary; the launched
            // ConcurrentCollector receives this holder.
            BuildersKt.launch((CoroutineScope) this.primary, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConcurrentCollector(this, null));
        }
    }

    /**
     * Returns false only when a non-null period id has no parent mapping. A null period id stays
     * null and the event is still forwarded.
     */
    public final boolean updateListeners(int windowIndex,
                                         AlbumMoveCallback mediaPeriodId) {
        int windowIndex_ = windowIndex;
        AlbumMoveCallback mediaPeriodId_ = mediaPeriodId;
        AlbumMoveCallback mediaPeriodId2_;
        int windowIndex2;
        if (mediaPeriodId_ != null) {
            mediaPeriodId2_ = ((AlbumActionDialogBuilder) quaternary).getMediaPeriodIdForChild(
                    primary, mediaPeriodId_);
            if (mediaPeriodId2_ == null) {
                return false;
            }
        } else {
            mediaPeriodId2_ = null;
        }

        // The window index is always mapped, even when the period id is null.
        windowIndex2 = ((AlbumActionDialogBuilder) quaternary).getWindowIndexForChild(primary, windowIndex_);
        isSingleSelect mediaSourceEventDispatcher =
                (isSingleSelect) secondary;

        // Both dispatchers are rebuilt only when the window index or period id differs, so events
        // that repeat a target reuse the current instances.
        if (mediaSourceEventDispatcher.windowIndex != windowIndex2
                || !TimeUtils.areEqual((AlbumMoveCallback) mediaSourceEventDispatcher.mediaPeriodId, mediaPeriodId2_)) {
            isSingleSelect listeners =
                    ((AlbumActionDialogBuilder) quaternary).onItemClick;
            // The new dispatcher shares the builder's listener list rather than copying the old
            // dispatcher's listeners.
            CopyOnWriteArrayList listeners_ = (CopyOnWriteArrayList) listeners.listeners;
            secondary = (new isSingleSelect(
                    listeners_,
                    windowIndex2,
                    mediaPeriodId2_));
        }

        selectedPositions currentDrmDispatcher = (selectedPositions) tertiary;
        // Checked on its own, because the DRM dispatcher in tertiary can be out of step with the
        // load dispatcher in secondary.
        if (currentDrmDispatcher.windowIndex != windowIndex2
                || !TimeUtils.areEqual(
                currentDrmDispatcher.mediaPeriodId, mediaPeriodId2_)) {
            selectedPositions drmEventDispatcher = ((AlbumActionDialogBuilder) quaternary).mediaImagineFragment;

            tertiary = (new selectedPositions(
                    drmEventDispatcher.listeners, windowIndex2, mediaPeriodId2_));
        }

        return true;
    }

    /**
     * The argument is ignored; all four slots stay null and kind is 15.
     */
    public MediaSourceHolder(Object ignored) {
        this(15);
    }

    public MediaSourceHolder(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * The int is ignored; this copies the constants into the kind 1 slots.
     */
    public MediaSourceHolder(AdDisplayConstants constants, int i) {
        this(constants);
    }

    /**
     * Stores the scope in primary, the destination collector in secondary, a channel in tertiary
     * and a pending counter starting at zero in quaternary.
     */
    public MediaSourceHolder(CoroutineScope parentScope, MultiActionLambda2 src, StateCollector dst) {
        DefaultHandler start = DefaultHandler.INSTANCE;
        kind = 2;
        this.primary = parentScope;
        this.secondary = dst;
        this.tertiary = ChannelFactory.create(2147483647, null, 6);
        this.quaternary = new AtomicInteger(0);

        // A completion callback holding src, this holder and the default handler is registered
        // only when the scope's context has a Job; a scope without a Job gets no callback.
        Job job = (Job) ((CoroutineScope) this.primary).getCoroutineContext().get(JobKey.KEY);
        if (job != null) {
            MediaCallback2 completionCallback = new MediaCallback2(7, src, this, start);
            ((Awaitable) job).invokeOnCompletion(false, true, completionCallback);
        }
    }

    /**
     * Kind 0 holds the database in primary and builds the converters first; the insertion adapter
     * and list converter both receive this holder and the database.
     */
    public MediaSourceHolder(RoomDatabase database) {
        this.kind = 0;
        this.tertiary = new EntityConverters(0);
        this.primary = database;
        this.secondary = new InsertionAdapter(this, database, 10);
        this.quaternary = new ListConverter(this, database, 3);
    }

    public MediaSourceHolder() {
        this.kind = 1;
    }

    /**
     * Unpacks the constants into the same slots that build reads, so calling build afterwards
     * gives back equivalent constants.
     */
    public MediaSourceHolder(AdDisplayConstants constants) {
        this.kind = 1;
        this.primary = constants.resolution;
        this.secondary = constants.dynamicRange;
        this.tertiary = constants.expectedFrameRateRange;
        this.quaternary = constants.slotInfo;
    }

    /**
     * Starts both dispatchers at window 0 with no period id, so the first real event almost always
     * rebuilds them; primary holds the child id passed to the builder's mapping methods.
     */
    public MediaSourceHolder(AlbumActionDialogBuilder builder, Object descriptionText) {
        this.kind = 3;
        this.quaternary = builder;
        this.secondary = new isSingleSelect((CopyOnWriteArrayList) builder.onItemClick.listeners, 0, null);
        this.tertiary = new selectedPositions(builder.mediaImagineFragment.listeners, 0, null);
        this.primary = descriptionText;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
