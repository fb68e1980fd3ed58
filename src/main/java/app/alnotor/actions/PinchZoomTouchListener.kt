/*
 * Watches touches on one of five media grids, lets a ScaleGestureDetector turn pinches into column
 * changes, and logs to analytics when a gesture ends with a different column count than it began
 * with. Each constructor sets the host screen, its fromScreen code and the detector, whose
 * ZoomGestureListener receives the host and this holder. onTouchEvent takes the branch for that
 * code: it halts scrolling under two fingers, feeds the detector, saves the layout manager's span
 * count on ACTION_DOWN and compares it with the host's spanCount on ACTION_UP or ACTION_CANCEL.
 * currentZoomLevel and spanCount share one backing value.
 */
package app.alnotor.actions

import android.os.Bundle
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.album.task.AllMediaFragment
import app.scroll.ZoomStateHolder
import app.analytics.AnalyticsLogger
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.alnotor.view.AlnoTorListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.favorite.view.FavoriteActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.medialist.view.activity.MediaListActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.searchphotocolor.view.SearchPhotoColorActivity

class PinchZoomTouchListener : ZoomStateHolder {

    /**
     * Used only to reach resources in reportZoomLevel; the grids are stopped through the host's
     * binding instead.
     */
    val recyclerView: RecyclerView
    val scaleDetector: ScaleGestureDetector

    /**
     * Column count when the current gesture began, replaced on each ACTION_DOWN, so the
     * constructor's 3 or 4 only matters if an up or cancel arrives before any down.
     */
    var lastZoomLevel = 3
    /**
     * Reads and writes spanCount, so the constructors seed spanCount from the host and each up or
     * cancel refreshes it.
     */
    var currentZoomLevel: Int get() = spanCount; set(value) { spanCount = value }
    /**
     * Set together with fromScreen in every constructor, so the cast chosen by fromScreen in
     * onTouchEvent always matches the real host type.
     */
    val host: Any
    val fromScreen: Int

    /**
     * The span count at the end of the last gesture (ZoomGestureListener steps one column from it,
     * so a pinch moves the grid one step); currentZoomLevel is the same value.
     */
    @JvmField var spanCount = 3

    /**
     * The detector needs a Context taken with requireContext, so the fragment must already be
     * attached when this is built.
     */
    constructor(fragment: AllMediaFragment, view: RecyclerView) {
        fromScreen = 2
        host = fragment
        recyclerView = view
        currentZoomLevel = fragment.spanCount
        lastZoomLevel = 3

        scaleDetector = ScaleGestureDetector(
            fragment.requireContext(),
            ZoomGestureListener(fragment, this, 2)
        )
    }

    /**
     * The activity variants differ only in fromScreen and host type; each activity is itself the
     * detector's Context.
     */
    constructor(activity: AlnoTorListActivity, view: RecyclerView) {
        fromScreen = 0
        host = activity
        recyclerView = view
        currentZoomLevel = activity.spanCount
        lastZoomLevel = 3

        scaleDetector = ScaleGestureDetector(
            activity,
            ZoomGestureListener(activity, this, fromScreen)
        )
    }

    constructor(activity: FavoriteActivity, view: RecyclerView) {
        fromScreen = 1
        host = activity
        recyclerView = view
        currentZoomLevel = activity.spanCount
        lastZoomLevel = 3

        scaleDetector = ScaleGestureDetector(
            activity,
            ZoomGestureListener(activity, this, fromScreen)
        )
    }

    constructor(activity: MediaListActivity, view: RecyclerView) {
        fromScreen = 3
        host = activity
        recyclerView = view
        currentZoomLevel = activity.spanCount
        lastZoomLevel = 3

        scaleDetector = ScaleGestureDetector(
            activity,
            ZoomGestureListener(activity, this, fromScreen)
        )
    }

    /**
     * The search screen starts lastZoomLevel at 4 instead of 3; ACTION_DOWN replaces it either
     * way.
     */
    constructor(activity: SearchPhotoColorActivity, view: RecyclerView) {
        fromScreen = 4
        host = activity
        recyclerView = view
        currentZoomLevel = activity.spanCount
        lastZoomLevel = 4

        scaleDetector = ScaleGestureDetector(
            activity,
            ZoomGestureListener(activity, this, fromScreen)
        )
    }

    /*
     * Init fromScreen with:
     * 0 -> AlnoTorListActivity
     * 1 -> FavoriteActivity
     * 2 -> AllMediaFragment
     * 3 -> MediaListActivity
     * 4 -> SearchPhotoColorActivity
     * */

    override fun onTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
        // The else branch serves code 4, the only value a constructor assigns besides 0 to 3.
        when (fromScreen) {
            0 -> {

                val activity = host as AlnoTorListActivity
                // Two fingers halt any running scroll or fling so the grid stays still while the
                // pinch changes columns.
                if (event.pointerCount == 2) {
                    (activity.binding.presenter as RecyclerView)
                        .stopScroll()
                }
                // The detector sees every event, including the final up, before the switch below
                // reads the host's spanCount.
                scaleDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    // More columns than at ACTION_DOWN is logged as zoom out and fewer as zoom in,
                    // while an equal count logs nothing; e.g. down at 3 and up with the host at 4
                    // gives 3 < 4, so zoomIn is false and the level is "4".
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        currentZoomLevel = activity.spanCount

                        if (lastZoomLevel < currentZoomLevel) {

                            reportAnimListZoomLevel(
                                false,
                                currentZoomLevel.toString()
                            )

                        } else if (lastZoomLevel > currentZoomLevel) {
                            reportAnimListZoomLevel(
                                true,
                                currentZoomLevel.toString()
                            )

                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Falls back to 4 when the activity has no layout manager.
                        lastZoomLevel =
                            (host as AlnoTorListActivity).layoutManager?.spanCount
                                ?: 4
                    }
                }

                // Every branch returns false, whatever the gesture did.
                return false
            }
            // Same sequence as the list branch, against the favorites recycler and the favorite
            // event name.
            1 -> {

                val activity = host as FavoriteActivity
                if (event.pointerCount == 2) {
                    activity.binding.listRecycler
                        .stopScroll()
                }
                scaleDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        currentZoomLevel = activity.spanCount

                        if (lastZoomLevel < currentZoomLevel) {

                            reportFavoriteZoomLevel(
                                false,
                                currentZoomLevel.toString()
                            )

                        } else if (lastZoomLevel > currentZoomLevel) {
                            reportFavoriteZoomLevel(
                                true,
                                currentZoomLevel.toString()
                            )

                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        lastZoomLevel =
                            (host as FavoriteActivity).layoutManager?.spanCount
                                ?: 4
                    }
                }
                return false
            }

            2 -> {

                val activity = host as AllMediaFragment
                if (event.pointerCount == 2) {
                    (activity.binding.extra as RecyclerView)
                        .stopScroll()
                }

                // Counts any number of pointers above one, so three fingers also count here,
                // unlike the two-pointer stop above.
                val isMultiTouch: Boolean = event.pointerCount > 1
                val zeroValue = AllMediaFragment.ZERO_VALUE
                // isAdded and a non-null activity are checked first because requireActivity and
                // requireContext throw IllegalStateException on a detached fragment; the catch
                // prints anything that still fails and gesture handling goes on.
                if (activity.isAdded) {
                    if (activity.activity != null) {
                        try {
                            // Paging is only controlled when the fragment sits in HomeActivity.
                            if (activity.requireActivity() is HomeActivity) {

                                // A null adapter or selection list makes the comparison below not
                                // true, leaving paging as it was; on ACTION_UP pointerCount is 1,
                                // which switches paging back on.
                                val homeActivity = activity.requireContext() as HomeActivity
                                // Page swiping is blocked while pinching, unless items are selected
                                if (activity.mediaAdapter?.selectedItems?.isEmpty() == true) {
                                    (homeActivity.binding.viewPager as ViewPager2).isUserInputEnabled =
                                        !isMultiTouch
                                }
                                // Also stops scrolling for three or more pointers, which the
                                // earlier two-pointer check misses.
                                if (isMultiTouch) {
                                    (activity.binding.extra as RecyclerView)
                                        .stopScroll()
                                }
                            }
                        } catch (e: Exception) {
                            e.message.toString().run {
                                println(this)
                            }
                        }
                    }
                }



                // Fed after the paging update, so the pager is already locked when the detector
                // starts a scale.
                scaleDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        currentZoomLevel = activity.spanCount

                        if (lastZoomLevel < currentZoomLevel) {

                            reportHomeMediaZoomLevel(
                                false,
                                currentZoomLevel.toString()
                            )

                        } else if (lastZoomLevel > currentZoomLevel) {
                            reportHomeMediaZoomLevel(
                                true,
                                currentZoomLevel.toString()
                            )

                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // Falls back to 4 when the fragment has no layout manager.
                        lastZoomLevel = (host as AllMediaFragment).layoutManager?.spanCount ?: 4
                    }
                }
                return false
            }

            3 -> {

                // Same steps as the list branch, using binding.recyclerView and the media list
                // event name.
                val activity = host as MediaListActivity
                if (event.pointerCount == 2) {
                    (activity.binding.recyclerView as RecyclerView)
                        .stopScroll()
                }
                scaleDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        currentZoomLevel = activity.spanCount

                        if (lastZoomLevel < currentZoomLevel) {

                            reportMediaListZoomLevel(
                                false,
                                currentZoomLevel.toString()
                            )

                        } else if (lastZoomLevel > currentZoomLevel) {
                            reportMediaListZoomLevel(
                                true,
                                currentZoomLevel.toString()
                            )

                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        lastZoomLevel =
                            (host as MediaListActivity).layoutManager?.spanCount
                                ?: 4
                    }
                }
                return false
            }

            else -> {
                // Code 4, the search screen: same steps as the other activity branches, with the
                // search event name.
                val activity = host as SearchPhotoColorActivity
                if (event.pointerCount == 2) {
                    activity.binding.recyclerView
                        .stopScroll()
                }
                scaleDetector.onTouchEvent(event)

                when (event.actionMasked) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        currentZoomLevel = activity.spanCount

                        if (lastZoomLevel < currentZoomLevel) {

                            reportSearchPhotoZoomLevel(
                                false,
                                currentZoomLevel.toString()
                            )

                        } else if (lastZoomLevel > currentZoomLevel) {
                            reportSearchPhotoZoomLevel(
                                true,
                                currentZoomLevel.toString()
                            )

                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        lastZoomLevel =
                            (host as SearchPhotoColorActivity).layoutManager?.spanCount
                                ?: 4
                    }
                }
                return false
            }
        }

    }

    /**
     * Each wrapper binds one screen to its event-name string resource; all of them end in
     * reportZoomLevel.
     */
    private fun reportAnimListZoomLevel(zoomIn: Boolean, gridLevel: String) =
        reportZoomLevel(R.string.ANIM_LIST_ZOOM_LEVEL_EVENT, zoomIn, gridLevel)

    private fun reportFavoriteZoomLevel(zoomIn: Boolean, gridLevel: String) =
        reportZoomLevel(R.string.FAVORITE_ZOOM_LEVEL_EVENT, zoomIn, gridLevel)

    private fun reportHomeMediaZoomLevel(zoomIn: Boolean, gridLevel: String) =
        reportZoomLevel(R.string.HOME_ALL_MEDIA_ZOOM_LEVEL_EVENT, zoomIn, gridLevel)

    private fun reportMediaListZoomLevel(zoomIn: Boolean, gridLevel: String) =
        reportZoomLevel(R.string.MEDIA_LIST_ZOOM_LEVEL_EVENT, zoomIn, gridLevel)

    private fun reportSearchPhotoZoomLevel(zoomIn: Boolean, gridLevel: String) =
        reportZoomLevel(R.string.SEARCH_CLR_ZOOM_LEVEL_EVENT, zoomIn, gridLevel)

    // Logs the zoom direction and the new grid level under the given event name
    private fun reportZoomLevel(eventNameRes: Int, zoomIn: Boolean, gridLevel: String) {
        // Resources come from the grid view, so the holder needs no Context field of its own.
        val resources = recyclerView.resources
        val eventName = resources.getString(eventNameRes)
        val bundle = Bundle()
        // Keys and values are both string resources, so the logged names follow the app's strings.
        bundle.putString(
            resources.getString(R.string.ACTION),
            resources.getString(if (zoomIn) R.string.ZOOM_IN else R.string.ZOOM_OUT)
        )
        // The grid level is the column count as text, e.g. "4".
        bundle.putString(resources.getString(R.string.GRID_LEVEL), gridLevel)
        AnalyticsLogger.logEvent(bundle, eventName)
    }


}
