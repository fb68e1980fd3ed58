package app.pager.dispatch

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ad.display.AdDisplayHelper
import app.fullscreen.ContentBinding
import app.gallery.task.GalleryUtils
import app.lifecycle.ViewModelScopes
import app.ui.dispatch.DebugLog
import app.image.ReelFragment
import app.pagercallback.PageChangeCallback
import androidx.media3.exoplayer.ExoPlayer
import app.remoteconfig2.RemoteConfigProvider
import app.result.LoadingState
import app.topic.ui.AdInListCallback
import app.topic.ui.TopicDetailFragment
import app.topic.ui.TopicReelFragment
import app.topicnews.FetchTopicNewsTask
import com.example.demoapp.caller.activity.CallEndActivity
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.selrabex.common.utilities.ads.AdModuleController
import com.selrabex.common.utilities.ads.model.AdDataModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.util.ConcurrentModificationException
import kotlinx.coroutines.launch
import android.os.Handler
import android.os.Looper
import app.callbacks.OverlayLaunchRunnable
import app.image.MainReelFragment
import com.example.inshortnews.features.languageselection.alleria.NewsActivity

/**
 * One callback class serving several screens. The mode picks the branch, and target must be the
 * type that branch casts it to. A mismatched pair throws ClassCastException on the first page
 * event, not at construction.
 */
class PageChangeDispatcher2(
    val target: Any,
    val mode: Int,
) : PageChangeCallback() {

    // Default constructor: dispatch-to-callbacks mode with an empty list
    constructor() : this(target = ArrayList<PageChangeCallback>(3), mode = 1)

    /**
     * Only the callback list and the main news pager react to scroll offsets. Every other mode
     * ignores this event.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (mode) {
            MODE_DISPATCH_TO_CALLBACKS -> {
                // The list is cast without a type check. Each element is cast to
                // PageChangeCallback as it is reached, so a foreign element throws partway
                // through, after the earlier callbacks have already run.
                val callbacks = target as List<*>
                try {
                    for (cb in callbacks) {
                        (cb as PageChangeCallback).onPageScrolled(
                            position, positionOffset, positionOffsetPixels
                        )
                    }
                } catch (e: ConcurrentModificationException) {
                    // The list iterator throws ConcurrentModificationException when the list is
                    // changed during the loop. It is rethrown as IllegalStateException with the
                    // original kept as its cause, so adding or removing callbacks must happen
                    // outside dispatch.
                    throw IllegalStateException(
                        "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                    )
                }
            }
        }
    }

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

            // Any page selection or scroll-state change marks the dialog inactive, whatever the
            // position or state.
            MODE_TEXT_EDITOR_DIALOG -> {
                (target as TextEditDialog).isActive = false
            }

            MODE_CALL_END_ACTIVITY -> CallEndPageChangeCallback(target as CallEndActivity).onPageSelected(position)

            MODE_HOME_SCREEN_ACTIVITY -> {
                val activity = target as MainNewsActivity
                // Reselecting the current index does nothing, so loads and ad handling run once
                // per real page change.
                if (activity.selectedIndex != position) {
                    val pagerAdapter = activity.pagerAdapter
                    if (pagerAdapter != null) {
                        val fragment = pagerAdapter.fragments[position] as ReelFragment

                        if (activity.pagerAdapter!!.fragments[position] is ReelFragment) {
                            // When offline, an ad page whose native ad has not loaded is removed.
                            // It is dropped from fragments and processedTexts at the same index so
                            // the two lists stay aligned, then the adapter is notified.
                            if (!GalleryUtils.isInternetAvailable(activity)) {
                                val processedText =
                                    activity.pagerAdapter!!.processedTexts[position] as ProcessedText
                                val nativeAdDataModel = processedText.adInListDataModel
                                // A null ad model falls back to a new AdDataModel(), so the loaded
                                // check always receives a non-null argument.
                                if (!AdModuleController.with().getNativeADItemIsLoaded(
                                        nativeAdDataModel?.adDataModel ?: AdDataModel()
                                    )
                                ) {
                                    if ((activity.pagerAdapter!!.processedTexts[position] as ProcessedText).hasAds) {
                                        val adapter = activity.pagerAdapter!!
                                        if (position >= 0 && position < adapter.fragments.size) {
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
                        // The next load starts when the second-to-last item is selected. For
                        // example, with 20 items, position 18 triggers it. Bookmarks are excluded
                        // from loading more.
                        if (newsItems != null && position == newsItems.size - 2 && activity.category != "bookmark") {
                            val currentSource = activity.getCurrentSource()
                            activity.newsViewModel.loadTopicNews(
                                activity.category, currentSource, activity.countryCode
                            )
                        }
                        try {
                            // A null sourceUrl becomes "about:blank". A position past the end of
                            // newsItems is caught and leaves currentSourceUrl unchanged.
                            activity.newsViewModel.category =
                                (activity as MainNewsActivity).newsItems?.get(position)?.sourceUrl
                                    ?: "about:blank"
                        } catch (e: IndexOutOfBoundsException) {
                            Log.e("MainNews", "onPageSelected: Error $e")
                        }
                        // Recorded before the ad handling, so a repeated call for the same
                        // position returns at the index check above.
                        activity.selectedIndex = position

                        // The labeled run lets the fullscreen-native path return early. That path
                        // is taken only when the page has ads and the remote flag is on, and it
                        // skips the default of hiding the footer ad and showing fifthRow and the
                        // slide controller.
                        run adHandling@{
                            if ((activity.pagerAdapter!!.processedTexts[position] as ProcessedText).hasAds) {
                                val configKey = activity.resources.getString(R.string.enable_news_fullscreen_native)
                                val fullscreenNativeEnabled = RemoteConfigProvider.getInstance().getBoolean(configKey)
                                DebugLog.log("getFirebaseConfigBoolean: ", configKey, " : ", fullscreenNativeEnabled, "message")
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
                        // Set after the run block, so it is updated on both the ad path and the
                        // default path.
                        fragment.adIndex = position
                    }
                }
            }

            MODE_FULL_SCREEN_ACTIVITY -> {
                val activity = target as MediaFullScreenActivity

                // With no binding, nothing on the page changes, not even the player.
                activity.binding?.let { adBinding ->
                    if (adBinding.relAdView.visibility == View.VISIBLE) {
                        // The native ad is refreshed only when its view is already visible.
                        activity.showNativeAdIfNeeded()
                    }

                    activity.binding?.let { binding ->
                        // Handle player and UI changes
                        val galleryData = activity.galleryData
                        if (galleryData != null) {
                            val player = galleryData.player
                            if (player != null) {
                                // The player is released before the controls are reset; progress
                                // and capture views are hidden because the page now shown has no
                                // running player.
                                galleryData.releasePlayer()
                                binding.progressLay.visibility = View.GONE
                                binding.captureBtn.visibility = View.GONE

                                // In view mode 2, optionBtn keeps whatever visibility it already
                                // had.
                                if (activity.viewMode != 2) {
                                    binding.optionBtn.visibility = View.VISIBLE
                                }

                                // Branches are tested in order, so if HIDDEN_IMAGE or
                                // EXTERNAL_IMAGE resolves to 1 through 4, the literal branch above
                                // it wins.
                                when (activity.viewMode) {
                                    1 -> {
                                        // Modes 1 to 3 cast boundContent as non-null and throw if
                                        // it is null. Mode 4 and the later branches use a nullable
                                        // cast and skip their changes instead.
                                        with(binding.boundContent as ContentBinding) {
                                            normalBottomAction.visibility = View.VISIBLE
                                            hiddenBottomAction.visibility = View.GONE
                                            recyclerBottomAction.visibility = View.GONE
                                        }
                                    }

                                    2 -> {
                                        with(binding.boundContent as ContentBinding) {
                                            favBtn.visibility = View.GONE
                                            editBtn.visibility = View.GONE
                                            aiEditBtn.visibility = View.GONE
                                            binding.hideBtn.visibility = View.GONE

                                            // In mode 2 the recycler actions show only in
                                            // fullscreen. Otherwise the normal actions show.
                                            if (activity.isFullscreen) {
                                                recyclerBottomAction.visibility = View.VISIBLE
                                                normalBottomAction.visibility = View.GONE
                                                hiddenBottomAction.visibility = View.GONE
                                            } else {
                                                normalBottomAction.visibility = View.VISIBLE
                                                recyclerBottomAction.visibility = View.GONE
                                                hiddenBottomAction.visibility = View.GONE
                                            }
                                        }

                                    }

                                    3 -> {
                                        with(binding.boundContent as ContentBinding) {
                                            favBtn.visibility = View.VISIBLE
                                            normalBottomAction.visibility = View.VISIBLE
                                            recyclerBottomAction.visibility = View.GONE
                                            hiddenBottomAction.visibility = View.GONE
                                        }
                                    }

                                    4 -> {
                                        val content = binding.boundContent as ContentBinding?
                                        content?.favBtn?.visibility = View.GONE
                                        content?.hiddenBottomAction?.visibility = View.GONE
                                    }

                                    activity.resources.getInteger(R.integer.HIDDEN_IMAGE) -> {
                                        val content = binding.boundContent as ContentBinding?
                                        content?.normalBottomAction?.visibility = View.GONE
                                        content?.recyclerBottomAction?.visibility = View.GONE
                                        content?.hiddenBottomAction?.visibility = View.VISIBLE
                                        content?.favBtn?.visibility = View.GONE
                                    }

                                    activity.resources.getInteger(R.integer.EXTERNAL_IMAGE) -> {
                                        val content = binding.boundContent as ContentBinding?
                                        content?.footerPanel?.visibility = View.GONE
                                        binding.optionBtn?.visibility = View.GONE
                                        binding.shadowView?.visibility = View.GONE
                                        binding.hintText?.visibility = View.GONE
                                        content?.normalBottomAction?.visibility = View.GONE
                                        content?.recyclerBottomAction?.visibility = View.GONE
                                        content?.hiddenBottomAction?.visibility = View.GONE
                                    }

                                    else -> {
                                        val content = binding.boundContent as ContentBinding?
                                        content?.favBtn?.visibility = View.VISIBLE
                                        content?.normalBottomAction?.visibility = View.VISIBLE
                                        content?.recyclerBottomAction?.visibility = View.GONE
                                        content?.hiddenBottomAction?.visibility = View.GONE
                                    }
                                }
                            } else if (player != null) {
                                (player as ExoPlayer).release()
                                galleryData.player = null
                            }
                        }
                        // A null galleryData or mediaList counts as size 0, so every position
                        // takes the else branch.
                        if (position < (activity.galleryData?.mediaList?.size ?: 0)) {
                            activity.viewModel.pendingCount = position
                            if (activity.isFromShortVideo) {
                                activity.resources.configuration.layoutDirection
                            }
                            // The current position is stored before the item info is updated.
                            activity.updateCurrentItemInfo()
                        } else {
                            (binding.boundContent as ContentBinding?)?.closeImage?.setImageResource(R.drawable.ic_favorite)
                        }
                    }
                }
            }

            MODE_CONTENT_READER_FRAGMENT -> {
                val fragment = target as TopicDetailFragment

                // Same rule as the home screen: a repeat of the selected index is ignored.
                if (fragment.selectedIndex != position) {
                    val pagerAdapter = fragment.pagerAdapter
                    if (pagerAdapter != null) {
                        val reelFragment = pagerAdapter.fragments[position] as TopicReelFragment

                        // The prefetch triggers on the second-to-last article, except for
                        // bookmarks, and only while currentPage differs from lastPage. For
                        // example, with currentPage 2 and lastPage 5, page 3 is requested; with
                        // currentPage 5, nothing is requested.
                        if (position == fragment.articles.size - 2 && fragment.category != "bookmark") {
                            val currentSource = fragment.getTitleKey()
                            val newsViewModel = fragment.newsViewModel
                            if (newsViewModel != null) {
                                val category = fragment.category
                                val country = fragment.countryCode
                                val currentPage = newsViewModel.currentPage
                                // Request the next page only while more pages remain
                                if (currentPage != newsViewModel.lastPage) {
                                    // The page number advances and loadingState is reset before
                                    // the fetch is launched in the view model's scope.
                                    newsViewModel.currentPage = currentPage + 1
                                    newsViewModel.loadingState.value = LoadingState()
                                    ViewModelScopes.scopeOf(newsViewModel).launch(
                                        block = FetchTopicNewsTask(newsViewModel, category, currentSource, country, null)
                                    )
                                }
                            }
                        }
                        try {
                            // A null sourceUrl becomes "about:blank". An out-of-range position is
                            // logged and leaves currentTopic unchanged.
                            fragment.newsViewModel?.currentTopic =
                                (fragment.articles[position] as ProcessedText).sourceUrl
                                    ?: "about:blank"
                        } catch (e: IndexOutOfBoundsException) {
                            Log.e("TopicDetails", "onPageSelected: Error $e")
                        }
                        fragment.selectedIndex = position

                        // Ad handling runs only while the fragment is attached and alive, because
                        // requireActivity below throws on a detached fragment.
                        if (fragment.pagerAdapter != null && fragment.activity != null &&
                            GalleryUtils.isFragmentAlive(fragment)
                        ) {
                            val adapter = fragment.pagerAdapter!!
                            run adHandling@{
                                if ((adapter.texts[position] as ProcessedText).hasAds) {
                                    val configKey =
                                        fragment.resources.getString(R.string.enable_news_fullscreen_native)
                                    val fullscreenNativeEnabled =
                                        RemoteConfigProvider.getInstance().getBoolean(configKey)
                                    DebugLog.log("getFirebaseConfigBoolean: ", configKey, " : ", fullscreenNativeEnabled, "message")
                                    // While a fullscreen native ad page is selected, swipe input
                                    // on the TopicActivity pager is turned off. Every non-ad path
                                    // below turns it back on.
                                    if (fullscreenNativeEnabled) {
                                        // The ad is placed only while the reel fragment is alive
                                        // and bound. adContainer is force-unwrapped, so a binding
                                        // without adLayout throws here.
                                        if (GalleryUtils.isFragmentAlive(reelFragment) && reelFragment.binding != null) {
                                            val hostActivity = reelFragment.requireActivity()
                                            val eventName =
                                                reelFragment.resources.getString(R.string.REEL_SCREEN_ACT_EVENT)
                                            val adModel = reelFragment.newsItem?.adInListDataModel
                                            val adContainer = reelFragment.binding?.adLayout?.adContainer
                                            AdDisplayHelper.showNativeAdInList(
                                                hostActivity,
                                                eventName,
                                                adModel,
                                                true,
                                                6,
                                                adContainer!!,
                                                null,
                                                136
                                            )

                                            // When offline, the ad root and title are left
                                            // untouched. When online, the ad root is shown and the
                                            // title hidden before loading or showing the ad.
                                            if (GalleryUtils.isInternetAvailable(reelFragment.requireActivity())) {
                                                reelFragment.binding?.adLayout?.adRoot?.visibility = View.VISIBLE
                                                reelFragment.binding?.titleLabel?.visibility = View.GONE
                                                val adDataModel = reelFragment.newsItem?.adInListDataModel
                                                // A null model again falls back to a new
                                                // AdDataModel(). A not-yet-loaded ad is requested
                                                // with both callbacks; an already loaded one is
                                                // shown directly.
                                                if (!AdModuleController.with().getNativeADItemIsLoaded(
                                                        adDataModel?.adDataModel ?: AdDataModel()
                                                    )
                                                ) {
                                                    val adActivity = reelFragment.requireActivity()
                                                    val nativeAdEventName =
                                                        reelFragment.resources.getString(R.string.REEL_SCREEN_ACT_EVENT)
                                                    val allowSmallKey =
                                                        reelFragment.resources.getString(R.string.enable_news_fullscreen_native)
                                                    val allowSmall =
                                                        RemoteConfigProvider.getInstance().getBoolean(allowSmallKey)
                                                    DebugLog.log("getFirebaseConfigBoolean: ", allowSmallKey, " : ", allowSmall, "message")
                                                    val adInfoKey =
                                                        reelFragment.resources.getString(R.string.REEL_NEWS_KEY)
                                                    val adInListModel = reelFragment.newsItem?.adInListDataModel
                                                    // currentIndex is read here before it is set to
                                                    // position at the end of this block.
                                                    val displayPosition = reelFragment.currentIndex
                                                    AdDisplayHelper.showNativeAdWithCallbacks(
                                                        adActivity,
                                                        nativeAdEventName,
                                                        allowSmall,
                                                        adInListModel,
                                                        displayPosition,
                                                        adInfoKey,
                                                        AdInListCallback(reelFragment, 0),
                                                        AdInListCallback(reelFragment, 1)
                                                    )
                                                } else {
                                                    reelFragment.showNativeAd(reelFragment.newsItem?.adInListDataModel)
                                                }
                                            }
                                        }
                                        (fragment.requireActivity() as TopicActivity).pagerHolder?.pager?.setUserInputEnabled(
                                            false
                                        )
                                        return@adHandling
                                    }
                                }
                                (fragment.requireActivity() as TopicActivity).pagerHolder?.pager?.setUserInputEnabled(
                                    true
                                )
                                // The default path hides the ad layout and restores the title.
                                reelFragment.binding?.adLayout?.adRoot?.visibility = View.GONE
                                reelFragment.binding?.titleLabel?.visibility = View.VISIBLE
                            }
                            // Set after the run block, so it is updated on both the ad path and
                            // the default path.
                            reelFragment.currentIndex = position
                        }
                    }
                }

            }
        }
    }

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

            MODE_TEXT_EDITOR_DIALOG -> {
                (target as TextEditDialog).isActive = false
            }

            MODE_TAB_LAYOUT_ADAPTER -> {
                // When idle on item 0, swipe input is turned off. Nothing in this branch turns it
                // back on.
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
     * Only these values are handled. Any other mode matches no branch in any of the three
     * callbacks, so every event becomes a no-op. Each callback handles only some modes; for
     * example, MODE_TAB_LAYOUT_ADAPTER reacts only to scroll-state changes.
     */
    companion object {
        // Mode 0: setActive logic
        private const val MODE_TEXT_EDITOR_DIALOG = 0
        private const val MODE_DISPATCH_TO_CALLBACKS = 1
        private const val MODE_CALL_END_ACTIVITY = 2
        private const val MODE_MAIN_VIEWPAGER = 3
        private const val MODE_TAB_LAYOUT_ADAPTER = 4
        private const val MODE_CONTENT_READER_FRAGMENT = 5
        private const val MODE_HOME_SCREEN_ACTIVITY = 6
        private const val MODE_FULL_SCREEN_ACTIVITY = 7
    }
}
