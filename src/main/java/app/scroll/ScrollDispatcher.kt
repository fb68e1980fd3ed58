/*
 * Routes RecyclerView scroll callbacks to screen-specific work picked by an integer mode, casting
 * the untyped target to the type that mode expects, so a mismatched pair throws ClassCastException
 * on the first event. Mode 2 acts only on state changes: once scrolling settles, it requests
 * native ads for visible album rows that are ad placeholders. Modes 0 and 1 recompute scrollbar or
 * fast-scroller handle geometry from the RecyclerView's range, extent and offset, and mode 3 posts
 * an update when the list nears its end. Modes 4 and 5 forward each scroll to a newly built
 * listener, and any other mode does nothing.
 */
package app.scroll

import ad.display.AdDisplayHelper
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.task.ExploreDelayedUpdateRunnable
import app.album.task.ExploreTabFragment
import app.album.task2.AdItemUpdater
import app.gallery.task.GalleryUtils
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller
import com.selvenor.model.AdInListDataModel
import com.selvenor.model.AlbumModel
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.allalbum.view.AllAlbumActivity
import com.caldebex.presentation.externalselectmedia.view.ExternalSelectMediaActivity
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity

// One listener type shared by several screens; [mode] selects the behaviour applied to [target].
class ScrollDispatcher(private val target: Any, private val mode: Int) : ScrollListener() {
    /**
     * Only mode 2 reacts to state changes, and only at idle, so the visible range is scanned once
     * per settled scroll rather than on every frame of motion.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            2 -> {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val activity = target as AllAlbumActivity
                    // The two layout manager results serve as the first and last positions of the
                    // scan below; with no layout manager, the start becomes NO_POSITION and the
                    // scan is skipped.
                    var pos1 = activity.layoutManager?.o000000O() ?: RecyclerView.NO_POSITION
                    var pos2 = activity.layoutManager?.o000000o() ?: 0
                    // The album count bounds the scan, and it is 0 when the adapter or its list is
                    // null, so no row is read.
                    var x: Int = (activity.albumAdapter?.albums?.size?.toInt() ?: 0)
                    // Positions beyond the adapter are skipped inside the loop. For example, pos1
                    // = 3, pos2 = 6 and x = 5 examine only positions 3 and 4.
                    if (pos1 != RecyclerView.NO_POSITION && pos2 != RecyclerView.NO_POSITION && pos1 <= pos2) {
                        for (pos in pos1..pos2) {
                            // The adapter and the activity's liveness are re-checked for every
                            // position, not once before the loop.
                            if (activity.albumAdapter != null &&
                                pos != RecyclerView.NO_POSITION && GalleryUtils.isActivityAlive(activity) && (pos >= 0 && pos < x)
                            ) {
                                // Every entry is cast to AlbumModel; an ad placeholder is
                                // recognised only by a title equal to the AD string resource.
                                val model = activity.albumAdapter!!.albums[pos] as AlbumModel
                                if (model.title == activity.resources.getString(R.string.AD)) {
                                    // A row is requested only when no load has succeeded, is
                                    // pending or has failed, so each placeholder gets at most one
                                    // request.
                                    if (GalleryUtils.isInternetAvailable(activity) &&
                                        !GalleryUtils.isAdFree2(activity) &&
                                        !model.isAdGotLoaded &&
                                        !model.isAdRequested &&
                                        !model.isNativeAdGotFailed
                                    ) {
                                        // Marking the row before the call makes later idle events
                                        // skip it while the load is still in flight.
                                        model.isAdRequested = true
                                        val screenEvent =
                                            activity.resources.getString(R.string.OTHER_ALB_SCREEN_ACT_EVENT)
                                        val adInListDataModel: AdInListDataModel =
                                            model.getAdInListDataModel()

                                        // Passes the row position plus two AdItemUpdater callbacks
                                        // built with 0 and 1 for the same activity.
                                        AdDisplayHelper.loadNativeAdInListDefault(
                                            activity,
                                            screenEvent,
                                            adInListDataModel,
                                            pos,
                                            AdItemUpdater(
                                                activity,
                                                0
                                            ),
                                            AdItemUpdater(
                                                activity,
                                                1
                                            )

                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only modes 0, 1, 3, 4 and 5 respond to scroll deltas; mode 2 ignores them.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // Offsets come from the recyclerView that scrolled, while ranges come from the
                // builder's own recyclerView.
                val oo = this.target as AlbumsBuilder
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val range = oo.recyclerView.computeVerticalScrollRange()
                val height = oo.verticalExtent
                // A bar shows only when content exceeds the extent and the extent reaches
                // minRange. For example, range 2000 and extent 500 give 1500 > 0, so it shows if
                // minRange ≤ 500.
                oo.verticalVisible = range - height > 0 && height >= oo.minRange
                val scrollRangeX = oo.recyclerView.computeHorizontalScrollRange()
                val scrollExtentX = oo.horizontalExtent
                oo.horizontalVisible = scrollRangeX - scrollExtentX > 0 && scrollExtentX >= oo.minRange
                // With neither bar shown, state drops to 0 if needed, and the thumb values keep
                // their old numbers.
                if (!oo.verticalVisible && !oo.horizontalVisible) {
                    if (oo.state != 0) {
                        oo.setState(0)
                        return
                    }
                    return
                }
                if (oo.verticalVisible) {
                    // For example, height 500, offsetY 1000 and range 2000 give 500 × 1250 / 2000
                    // = 312 for the position. The size is min(500, 250000 / 2000) = 125, using
                    // integer division.
                    oo.verticalThumbPosition =
                        ((height.toFloat() * (offsetY.toFloat() + height.toFloat() / 2.0f)) / range.toFloat()).toInt()
                    oo.verticalThumbSize =
                        Math.min(height, (height * height) / range)
                }
                if (oo.horizontalVisible) {
                    oo.horizontalThumbPosition =
                        ((scrollExtentX.toFloat() * (offsetX.toFloat() + scrollExtentX.toFloat() / 2.0f)) / scrollRangeX.toFloat()).toInt()
                    oo.horizontalThumbSize =
                        Math.min(scrollExtentX, (scrollExtentX * scrollExtentX) / scrollRangeX)
                }
                // States 0 and 1 both move to 1; any other state is left as it is.
                val i = oo.state
                if (i == 0 || i == 1) {
                    oo.setState(1)
                    return
                }
                return
            }
            1 -> {
                val scroller = this.target as RecyclerViewFastScroller
                // The handle is repositioned unless it is both touched and being dragged, so a
                // user drag is not overwritten by scroll feedback.
                if (!scroller.isScrollerTouched || !scroller.isHandleDragged) {
                    val layoutDirection =
                        (recyclerView.layoutManager as LinearLayoutManager).OooO0oO
                    val extent: Triple<Int, Int, Int>
                    if (layoutDirection != LinearLayoutManager.HORIZONTAL) {
                        if (layoutDirection != LinearLayoutManager.VERTICAL) {
                            throw IllegalStateException("The orientation of the LinearLayoutManager should be horizontal or vertical")
                        }
                        extent = Triple(
                            recyclerView.computeVerticalScrollRange(),
                            recyclerView.computeVerticalScrollExtent(),
                            recyclerView.computeVerticalScrollOffset()
                        )
                    } else {
                        extent = Triple(
                            recyclerView.computeHorizontalScrollRange(),
                            recyclerView.computeHorizontalScrollExtent(),
                            recyclerView.computeHorizontalScrollOffset()
                        )
                    }
                    // Reads the Triple in the order it was built: range first, then extent, then
                    // offset.
                    val offset = extent.third.toInt()
                    val visibleItem = extent.second.toInt()
                    val totalItem = extent.first.toInt()
                    // Content longer than the viewport enables the handle and track and applies
                    // state 3; otherwise both are disabled with state 2.
                    if (visibleItem < totalItem) {
                        val handler: AppCompatImageView? = scroller.handleView
                        if (handler != null) {
                            RecyclerViewFastScroller.applyHandleState(scroller, handler, 3)
                        }
                        scroller.handleView?.setEnabled(true)
                        scroller.trackView?.setEnabled(true)
                        // For example, extent 500, offset 1000 and range 2000 give (250 + 1000) /
                        // 2000 = 0.625. With track 400 and handle 50, the handle moves to 0.625 ×
                        // 350 = 218.75.
                        val value: Float =
                            (visibleItem * offset.toFloat() / totalItem.toFloat() + offset) / totalItem.toFloat()
                        scroller.moveHandleTo(
                            value * (RecyclerViewFastScroller.getTrackLength(scroller) - RecyclerViewFastScroller.getHandleLength(scroller))
                        )
                        return
                    }
                    val handler2: AppCompatImageView? = scroller.handleView
                    if (handler2 != null) {
                        RecyclerViewFastScroller.applyHandleState(scroller, handler2, 2)
                    }
                    scroller.trackView?.setEnabled(false)
                    scroller.handleView?.setEnabled(false)
                    return
                }
                return
            }
            3 -> {
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager

                val firstVisible =layoutManager.OooOOoo()

                // This result is treated as the index of the last visible item in the end-of-list
                // check.
                val lastVisible =layoutManager.o000000o()

                val ratingPrompted = GalleryUtils.isRatingPrompted
                // The check fires when the last visible index is within two of the item count. For
                // example, itemCount 20 and lastVisible 18 post the update, and this repeats on
                // every scroll event while in that zone.
                if (layoutManager.itemCount <= lastVisible + 2) {

                    recyclerView.post(
                        ExploreDelayedUpdateRunnable(
                            target as ExploreTabFragment,
                            1,
                        )
                    )
                }
            }
            // A new listener is built for each event, so the delegate keeps no state between
            // scrolls.
            4 -> ExternalSelectScrollListener(target as ExternalSelectMediaActivity).onScrolled(recyclerView, dx, dy)
            5 -> InternalSelectScrollListener(target as InternalSelectMediaActivity).onScrolled(recyclerView, dx, dy)
        }
    }
}
