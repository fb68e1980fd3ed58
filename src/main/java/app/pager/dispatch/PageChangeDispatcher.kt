/*
 * Dispatches ViewPager2 page events to screen-specific logic chosen by the integer mode, with
 * target being the object that mode's branch casts and changes. Mode 1 forwards each event to a
 * list of callbacks; the other modes update the news feed, call end, topics and home-screen pagers
 * through their activities, fragments, adapters and view models. Each override switches on mode
 * without an else, so a mode that a method does not handle ignores that event. The dispatcher
 * holds no state beyond target and mode; selection state such as selectedIndex lives on the target
 * and is written only after the checks that may return early.
 */
package app.pager.dispatch

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import ad.display.AdDisplayHelper
import app.callbacks.OverlayLaunchRunnable
import app.gallery.task.GalleryUtils
import app.ui.dispatch.DebugLog
import app.image.ReelFragment
import app.image.MainReelFragment
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import app.topic.TopicDetailsFragment
import app.topic.ui.TopicReelFragment
import app.topicnews.FetchTopicNewsTask
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PageChangeCallback
import androidx.media3.exoplayer.ExoPlayer
import app.remoteconfig2.RemoteConfigProvider
import app.result.LoadingState
import com.example.demoapp.caller.activity.CallEndActivity
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch

/**
 * One callback class serving several screens. The mode picks the branch, and target must be the
 * type that branch casts it to. A mismatched pair throws ClassCastException on the first page
 * event, not at construction. The kinds the build uses stay here (callback list, call end, the news
 * feed, the topics pager and its news pager, the news reel's pager); the others wait in pending/ as PageChangeDispatcher2, which their callers name.
 */
class PageChangeDispatcher(
    val target: Any,
    val mode: Int,
) : PageChangeCallback() {

    // Default constructor: dispatch-to-callbacks mode with an empty list
    constructor() : this(target = ArrayList<PageChangeCallback>(3), mode = 1)

    /**
     * Mode 1 forwards the raw scroll values unchanged. Mode 3 adjusts refresh state, and since
     * this fires on every scroll frame, those view-model writes repeat throughout a drag.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            MODE_DISPATCH_TO_CALLBACKS -> {
                // Each element is cast as it is reached, so a non-callback element throws
                // ClassCastException after the earlier callbacks have already received the event.
                val callbacks = target as List<*>
                try {
                    for (cb in callbacks) {
                        (cb as PageChangeCallback).onPageScrolled(
                            position, positionOffset, positionOffsetPixels
                        )
                    }
                } catch (e: ConcurrentModificationException) {
                    // Rethrown with the original exception as cause, so changing the list during
                    // iteration surfaces as IllegalStateException at this call.
                    throw IllegalStateException(
                        "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                    )
                }
            }

            // Once the end is reached, being at position 0 turns refreshing on and any other
            // position turns it off. For example, with endReached true, position 0 calls
            // setRefreshing(true). Before the end, only the error flag is cleared and refreshing
            // is left as it was.
            MODE_MAIN_VIEWPAGER -> {
                val pageListener = target as NewsActivity
                if (pageListener.viewModel.endReached) {
                    if (position == 0) {
                        pageListener.viewModel.setRefreshing(true)
                    } else {
                        pageListener.viewModel.setRefreshing(false)
                    }
                } else {
                    pageListener.viewModel.hasError.value = false
                }

            }
        }
    }

    /**
     * Mode 2 hands off to a new CallEndPageChangeCallback on each event, so nothing carries over
     * between selections. Modes 5 and 6 return early when the position is already selected.
     */
    override fun onPageSelected(position: Int) {
        when (mode) {
            MODE_DISPATCH_TO_CALLBACKS -> {
                val callbacks = target as List<*>
                try {
                    for (cb in callbacks) {
                        (cb as PageChangeCallback).onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                    )
                }
            }

            MODE_CALL_END_ACTIVITY -> CallEndPageChangeCallback(target as CallEndActivity).onPageSelected(position)

            MODE_CONTENT_READER_FRAGMENT -> onTopicPageSelected(target as TopicDetailsFragment, position)

            // Reselecting the current index does nothing. Every later step reads the adapter's
            // fragments and processedTexts at the same position, so both lists must stay parallel.
            MODE_HOME_SCREEN_ACTIVITY -> {
                val activity = target as MainNewsActivity
                if (activity.selectedIndex != position) {
                    val pagerAdapter = activity.pagerAdapter
                    if (pagerAdapter != null) {
                        val fragment = pagerAdapter.fragments[position] as ReelFragment

                        if (activity.pagerAdapter!!.fragments[position] is ReelFragment) {
                            // Offline, an ad page whose native ad is not loaded is dropped from
                            // the pager. A null ad model is replaced by a fresh AdDataModel for
                            // the loaded check.
                            if (!GalleryUtils.isInternetAvailable(activity)) {
                                val processedText =
                                    activity.pagerAdapter!!.processedTexts[position] as ProcessedText
                                val nativeAdDataModel = processedText.adInListDataModel
                                if (!AdModuleController.with().getNativeADItemIsLoaded(
                                        nativeAdDataModel?.adDataModel ?: AdDataModel()
                                    )
                                ) {
                                    if ((activity.pagerAdapter!!.processedTexts[position] as ProcessedText).hasAds) {
                                        val adapter = activity.pagerAdapter!!
                                        if (position >= 0 && position < adapter.fragments.size) {
                                            // Both lists are shortened at the same index before
                                            // notifying the adapter, which keeps them aligned. The
                                            // return skips updating selectedIndex, so the page
                                            // that slides into this position is handled as a new
                                            // selection.
                                            adapter.fragments.removeAt(position)
                                            adapter.processedTexts.removeAt(position)
                                            adapter.notifyItemRemoved(position)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                        val newsItems = activity.newsItems
                        // The next page is requested on the second-to-last item. With 20 items
                        // that is position 18, and never for the bookmark category.
                        if (newsItems != null && position == newsItems.size - 2 && activity.category != "bookmark") {
                            val currentSource = activity.getCurrentSource()
                            activity.newsViewModel.loadTopicNews(
                                activity.category, currentSource, activity.countryCode
                            )
                        }
                        try {
                            // A null sourceUrl becomes "about:blank". A position past the end of
                            // the pages is caught and leaves currentSourceUrl unchanged.
                            activity.newsViewModel.category =
                                pagerAdapter.processedTexts[position].sourceUrl
                                    ?: "about:blank"
                        } catch (e: IndexOutOfBoundsException) {
                            Log.e("MainNews", "onPageSelected: Error $e")
                        }
                        // Recorded only after the prefetch and source update, so the equality
                        // check above stops repeat events only once this selection has been fully
                        // handled.
                        activity.selectedIndex = position

                        // The labeled return leaves only this block, so adIndex below is still set
                        // on both the ad and non-ad paths.
                        run adHandling@{
                            if ((activity.pagerAdapter!!.processedTexts[position] as ProcessedText).hasAds) {
                                val configKey = activity.resources.getString(R.string.enable_news_fullscreen_native)
                                val fullscreenNativeEnabled = RemoteConfigProvider.getInstance().getBoolean(configKey)
                                DebugLog.log("getFirebaseConfigBoolean: ", configKey, " : ", fullscreenNativeEnabled, "message")
                                // When the flag is on, an ad page loads its ads and hides the
                                // slide controller. Every other case hides the footer ad
                                // container, shows the fifth row and shows the slide controller.
                                if (fullscreenNativeEnabled) {
                                    fragment.loadAds()
                                    activity.mainViews.slideController.root.visibility = View.GONE
                                    return@adHandling
                                }
                            }
                            fragment.binding?.let {
                                it.footerBlock.adContainer.visibility = View.GONE
                                it.fifthRow.visibility = View.VISIBLE
                            }
                            activity.mainViews.slideController.root.visibility = View.VISIBLE
                        }
                        fragment.adIndex = position
                    }
                }
            }
        }
    }

    /**
     * The topics screen's news pager (TopicDetailsFragment): the next page is asked for on the
     * second-to-last article, the selected article becomes the current topic's source, and an ad page
     * (only when the remote flag is on) shows its native ad with swiping off.
     */
    private fun onTopicPageSelected(fragment: TopicDetailsFragment, position: Int) {
        // A null adapter returns before selectedIndex is updated, so the same position is tried
        // again on the next selection.
        if (fragment.selectedIndex == position) return
        val pagerAdapter = fragment.pagerAdapter ?: return
        val reelFragment = pagerAdapter.fragments[position] as TopicReelFragment
        // The prefetch triggers on the second-to-last article, except for bookmarks, and only
        // while currentPage differs from lastPage.
        if (position == fragment.newsItems.size - 2 && fragment.pendingLoad != "bookmark") {
            val newsViewModel = fragment.newsViewModel
            // currentPage is incremented before the fetch starts, and the prefetch stops once it
            // equals lastPage. For example, currentPage 2 with lastPage 5 requests page 3, and
            // loadingState is reset to a fresh LoadingState.
            if (newsViewModel != null && newsViewModel.currentPage != newsViewModel.lastPage) {
                newsViewModel.currentPage = newsViewModel.currentPage + 1
                newsViewModel.loadingState.value = LoadingState()
                newsViewModel.viewModelScope.launch(
                    block = FetchTopicNewsTask(newsViewModel, fragment.pendingLoad, fragment.getTitleKey(),
                        fragment.homeViewModelDelegate, null)
                )
            }
        }
        try {
            // A null sourceUrl becomes "about:blank". An out-of-range position is logged.
            fragment.newsViewModel?.currentTopic =
                pagerAdapter.texts[position].sourceUrl ?: "about:blank"
        } catch (e: IndexOutOfBoundsException) {
            Log.e("TopicDetails", "onPageSelected: Error $e")
        }
        fragment.selectedIndex = position
        // selectedIndex is already stored at this point. The check guards requireActivity, which
        // throws when the fragment is not attached.
        if (fragment.activity == null || !GalleryUtils.isFragmentAlive(fragment)) return
        val pager = (fragment.requireActivity() as TopicActivity).pagerHolder?.pager
        val configKey = fragment.resources.getString(R.string.enable_news_fullscreen_native)
        // An ad page with the flag on shows its native ad if the reel's view exists, then disables
        // swiping on TopicActivity's pager so the user stays on the ad. Any other page re-enables
        // swiping, hides the ad root and shows the title.
        if (pagerAdapter.texts[position].hasAds && RemoteConfigProvider.getInstance().getBoolean(configKey)) {
            if (GalleryUtils.isFragmentAlive(reelFragment) && reelFragment.binding != null) {
                reelFragment.showTopicAd(reelFragment.text?.adInListDataModel)
            }
            pager?.isUserInputEnabled = false
            return
        }
        pager?.isUserInputEnabled = true
        reelFragment.binding?.adLayout?.adRoot?.visibility = View.GONE
        reelFragment.binding?.titleLabel?.visibility = View.VISIBLE
    }

    /**
     * Mode 3 reacts to idle states and posts an overlay task for every state. Mode 4 acts only on
     * idle.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (mode) {
            MODE_DISPATCH_TO_CALLBACKS -> {
                val callbacks = target as List<*>
                try {
                    for (cb in callbacks) {
                        (cb as PageChangeCallback).onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                    )
                }
            }

            MODE_MAIN_VIEWPAGER -> {
                val activity = target as NewsActivity
                val binding = activity.binding
                // The work runs only once scrolling settles. Page 0 clears endReached, stops
                // refreshing and checks the search tab. Page 1 stops refreshing and checks the
                // home tab.
                if (binding != null && state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (binding.viewPager.currentItem == 0) {
                        activity.viewModel.endReached = false
                        activity.viewModel.setRefreshing(false)
                        val pagerAdapter = activity.pagerAdapter
                        if (pagerAdapter != null) {
                            // The fragment at index 1 is read while page 0 is current. Its CTA is
                            // clicked unless its category is all, trending, bookmark or top.
                            val currentFragment = pagerAdapter.fragments[1] as MainReelFragment
                            if (currentFragment.category != "all" && currentFragment.category != "trending" &&
                                currentFragment.category != "bookmark" && currentFragment.category != "top"
                            ) {
                                currentFragment.binding?.ctaLabel?.performClick()
                            }
                        }
                        (activity.binding!!.extraView as BottomNavigationView).menu.findItem(R.id.navigation_search)
                            .setChecked(true)
                    }
                    if (activity.binding!!.viewPager.currentItem == 1) {
                        activity.viewModel.setRefreshing(false)
                        (activity.binding!!.extraView as BottomNavigationView).menu.findItem(R.id.navigation_home)
                            .setChecked(true)
                    }
                }

                // Posted 10 ms later on the main looper for every scroll state, not only idle,
                // with the state value captured at the time of posting.
                if (activity.binding != null) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        OverlayLaunchRunnable(state, activity), 10
                    )
                }
            }

            // Settling on page 0 turns off swiping for TopicActivity's pager. Here it is only
            // switched off; onTopicPageSelected turns it back on for non-ad pages of the same
            // pager.
            MODE_TAB_LAYOUT_ADAPTER -> {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val topicActivity = target as TopicActivity

                    val pagerHolder = topicActivity.pagerHolder
                    if (pagerHolder != null) {
                        val pager = pagerHolder.pager
                        if (pager != null && pager.currentItem == 0) {
                            topicActivity.pagerHolder?.pager?.isUserInputEnabled = false
                        }
                    }
                }
            }
        }
    }

    /**
     * The constants are private, so callers pass the matching raw int as mode, as the no-argument
     * constructor does with 1.
     */
    companion object {
        // Mode 0: setActive logic
        private const val MODE_TEXT_EDITOR_DIALOG = 0
        /**
         * Handled by all three overrides.
         */
        private const val MODE_DISPATCH_TO_CALLBACKS = 1
        /**
         * Handled only in onPageSelected.
         */
        private const val MODE_CALL_END_ACTIVITY = 2
        /**
         * Handled in onPageScrolled and onPageScrollStateChanged, with NewsActivity as target.
         */
        private const val MODE_MAIN_VIEWPAGER = 3
        /**
         * Handled only in onPageScrollStateChanged, with TopicActivity as target.
         */
        private const val MODE_TAB_LAYOUT_ADAPTER = 4
        /**
         * Handled only in onPageSelected, with TopicDetailsFragment as target.
         */
        private const val MODE_CONTENT_READER_FRAGMENT = 5
        /**
         * Handled only in onPageSelected, with MainNewsActivity as target.
         */
        private const val MODE_HOME_SCREEN_ACTIVITY = 6
        private const val MODE_FULL_SCREEN_ACTIVITY = 7
    }
}
