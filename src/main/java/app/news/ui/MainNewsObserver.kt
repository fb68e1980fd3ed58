/*
 * Dispatches events from the news screen to the handler chosen by caseId, with each handler acting
 * on the MainNewsActivity it was built with. Cases 0 and 1 toggle bars, cases 2 and 3 turn a
 * ResultState into reel pages, case 4 opens search, and case 5 and all other ids react to
 * connectivity. All state the handlers read and change lives on the activity: its binding, view
 * model, reel adapter and news list. The argument is cast to the type the case expects, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.news.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.topic.ui.ModelPostRunnable
import app.reels.ReelPagerAdapter
import app.image.ReelFragment
import app.result.ErrorState
import app.result.ExceptionState
import app.result.LoadingState
import app.result.SuccessState
import app.result.ResultState
import app.gallery.task.GalleryUtils
import app.loader.MediaFileUtils
import app.ui.dispatch.DebugLog
import app.animation.ItemKeyFactory
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.search.view.activity.MainNewsActivity
import com.example.inshortnews.features.search.view.activity.NewsSearchActivity
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * One instance serves one event kind, fixed by caseId at construction, so the same class can be
 * registered as several different observers.
 */
class MainNewsObserver(
    val activity: MainNewsActivity,
    val caseId: Int
) : (Any) -> Unit {

    /**
     * The outer switch only picks the argument type, and each private handler switches on caseId
     * again to pick its variant.
     */
    override fun invoke(p1: Any) {
        when (caseId) {
            0, 1 -> updateMainViewVisibility(p1 as Boolean)
            2, 3 -> onNewsResult(p1 as ResultState)
            4 -> {
                // The view is not used, but the cast still throws if the argument is not a View.
                p1 as View
                val event = activity.resources.getString(R.string.NEWS_SEARCH_CLICK_EVENT)
                DebugLog.logEvent(null, event)
                activity.startActivity(Intent(activity, NewsSearchActivity::class.java))
            }

            // Case 5 and every unlisted id share a handler, which then tells case 5 apart from the
            // rest.
            5 -> onConnectivityChanged(p1 as Boolean)
            else -> onConnectivityChanged(p1 as Boolean)
        }
    }

    /**
     * For case 0, showFilters is set to true whatever the argument is; false shows the bottom bar
     * but leaves mainView as it was.
     */
    private fun updateMainViewVisibility(shouldShowFiltersRow: Boolean) {
        when (caseId) {
            0 -> {
                activity.viewModel.showFilters.value = true
                if (shouldShowFiltersRow) {
                    activity.binding.let {
                        it.mainView.visibility = View.VISIBLE
                        it.mBottomBar.visibility = View.GONE
                    }
                } else {
                    activity.binding.mBottomBar.visibility = View.VISIBLE
                }
            }

            else -> {
                // This only works while adapter fragments line up with pager positions and the
                // current one is a ReelFragment; otherwise the index or the cast throws.
                activity.reelAdapter?.let { reelAdapter ->
                    if (reelAdapter.fragments.isNotEmpty()) {
                        val position = activity.binding.newsViewpager.currentItem
                        val fragment = reelAdapter.fragments[position] as ReelFragment
                        fragment.toggleBottomBars()
                    }
                }
            }
        }
    }

    /**
     * Case 2 rebuilds the whole feed from one result, while any other id appends a further page of
     * articles to the existing adapter.
     */
    private fun onNewsResult(resultState: ResultState) {
        when (caseId) {
            2 -> {
                when (resultState) {
                    is ErrorState -> {
                        // Errors are shown after a 1.5 second delay on the main looper, with the
                        // error state passed along.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ModelPostRunnable(1, activity, resultState), 1500L
                        )
                    }

                    is ExceptionState -> {
                        // Exceptions also wait 1.5 seconds, then run MainNewsRunnable with mode 0.
                        Handler(Looper.getMainLooper()).postDelayed(
                            MainNewsRunnable(activity, 0), 1500L
                        )
                    }

                    is LoadingState -> {
                        // The pager stays hidden until a success result makes it visible again.
                        activity.binding.newsViewpager.visibility = View.GONE
                        activity.setLoading(true)
                    }

                    is SuccessState -> {
                        val resultData = resultState.data as NewsData
                        // An empty article list is not shown here; it is turned into an ErrorState
                        // on refreshState instead.
                        if (resultData.data.isNotEmpty()) {
                            activity.clearNewsState()
                            activity.newsList?.clear()

                            // A fresh adapter replaces the old one, and processedTexts must be
                            // non-null or the !! throws.
                            activity.reelAdapter = ReelPagerAdapter(activity, activity).apply {
                                fragments.clear()
                                processedTexts!!.clear()
                            }

                            val articleList = resultData.data.toMutableList()

                            val trendingList = mutableListOf<ProcessedText>()

                            // Position stays -1 when currentId is blank or matches no article, and
                            // then no article is pinned.
                            var position = -1
                            if (GalleryUtils.isNotBlankString(activity.currentId)) {
                                position = articleList.indexOfFirst {
                                    it._id == activity.currentId
                                }
                            }

                            // the opened trending article goes first
                            if (activity.currentCategory == "trending" && position != -1) {
                                // Removing the article keeps it from being added a second time by
                                // the loop below.
                                articleList.removeAt(position).let {
                                    it.hasAds = false
                                    trendingList.add(it)
                                    activity.reelAdapter?.addFragment(
                                        ItemKeyFactory.create(it),
                                        it,
                                        false
                                    )
                                }
                            }
                            // listSize counts article pages since the last ad and starts at 1 when
                            // a pinned article was placed. With no pinned article, ads land before
                            // articles 3, 6 and 9: listSize reaches 3, the ad resets it to 0, and
                            // the article brings it back to 1. With a pinned article, the first ad
                            // comes before articleList[2].
                            var listSize = if (trendingList.isEmpty()) 0 else 1
                            for (index in articleList.indices) {
                                // Flags are set on deep copies, so items in the result data keep
                                // their own hasAds values.
                                val article = articleList[index].deepCopy()
                                if (!GalleryUtils.isAdFree2(activity)) {
                                    // The remote flag is read again for every article, so a change
                                    // partway through the loop takes effect at once.
                                    val adKey = activity.resources.getString(R.string.enable_news_fullscreen_native)
                                    val canIncludeAd = MediaFileUtils.getFirebaseBoolean(adKey)
                                    // an ad page before every third article
                                    if (canIncludeAd && listSize != 0 && listSize % 3 == 0) {
                                        // The ad page is a copy of the article that follows it,
                                        // marked with hasAds and added with the ad flag.
                                        val adArticle = article.deepCopy()
                                        adArticle.hasAds = true
                                        activity.reelAdapter?.addFragment(
                                            ItemKeyFactory.create(adArticle),
                                            adArticle,
                                            true
                                        )
                                        listSize = 0
                                    }
                                }
                                article.hasAds = false
                                trendingList.add(article)
                                activity.reelAdapter?.addFragment(
                                    ItemKeyFactory.create(article),
                                    article,
                                    false
                                )
                                listSize++
                            }
                            // newsList gets only the article pages, in pager order and without ad
                            // pages.
                            activity.newsList?.addAll(trendingList)

                            activity.viewModel.category = activity.newsList?.get(0)?.sourceUrl ?: "about:blank"
                            // A null newsList compares unequal to 0, so it takes the else branch.
                            if (activity.newsList?.size == 0) {
                                activity.binding.run {
                                    errorLayout.visibility = View.VISIBLE
                                    noInternetConnection.visibility = View.GONE
                                    empty.visibility = View.VISIBLE
                                    slideController.flAd.visibility = View.VISIBLE
                                    activity.setLoading(false)
                                }
                            } else {
                                activity.clearNewsState()
                                activity.binding.newsViewpager.adapter = activity.reelAdapter
                                // An offscreen limit of 1 keeps one page on each side of the
                                // current one alive.
                                activity.binding.newsViewpager.offscreenPageLimit = 1
                                activity.reelAdapter?.notifyDataSetChanged()
                                // The restore is posted to the pager's queue, so it runs on a
                                // later turn of the main thread, after the new adapter has been
                                // set.
                                if (activity.pendingPosition != -1) {
                                    activity.binding.newsViewpager.post(MainNewsRunnable(activity, 1))
                                }
                            }
                        } else {
                            activity.viewModel.refreshState.value = ErrorState(400, "Empty List!")
                        }
                    }

                }
            }

            else -> {
                // In the append mode, error, exception and loading states change nothing.
                when (resultState) {
                    is ErrorState -> {}
                    is ExceptionState -> {}
                    is LoadingState -> {}
                    is SuccessState -> {
                        activity.clearNewsState()
                        activity.newsList?.addAll((resultState.data as NewsData).data)
                        // startIndex is the number of processed texts already in the adapter and
                        // sets the ad rhythm. With startIndex 10, index 0 gives 9 % 3 = 0, so an
                        // ad comes first, then before index 3. With startIndex 0, index 0 gives -1
                        // % 3 = -1 in Kotlin, so the first ad comes before index 1.
                        val startIndex = activity.reelAdapter?.processedTexts?.size ?: 0
                        val resultData = resultState.data as NewsData
                        (0 until (resultData.data.size)).forEach { index ->
                            val article = resultData.data[index].deepCopy()
                            if (!GalleryUtils.isAdFree2(activity)) {
                                val adKey = activity.resources.getString(R.string.enable_news_fullscreen_native)
                                val canIncludeAd = MediaFileUtils.getFirebaseBoolean(adKey)
                                if (canIncludeAd && (startIndex - 1 + index) % 3 == 0) {
                                    article.hasAds = true
                                    activity.reelAdapter?.addFragment(
                                        ItemKeyFactory.create(article),
                                        article,
                                        true
                                    )
                                }
                            }
                            article.hasAds = false
                            // The regular page uses the item straight from the result data, and
                            // the copy is used only for the ad page.
                            activity.reelAdapter?.addFragment(
                                ItemKeyFactory.create(resultData.data[index]),
                                resultData.data[index],
                                false
                            )
                        }
                        activity.reelAdapter?.notifyDataSetChanged()

                        // getOrNull falls back to about:blank when newsList is empty or null.
                        activity.viewModel.category = activity.newsList?.getOrNull(0)?.sourceUrl ?: "about:blank"
                    }
                }
            }
        }
    }

    /**
     * On reconnect, both variants hide the offline banner and reload the current category. When
     * offline, case 5 shows a toast, while other ids open the device settings.
     */
    private fun onConnectivityChanged(isConnected: Boolean) {
        when (caseId) {
            5 -> {
                if (isConnected) {
                    activity.binding.noInternetConnection.visibility = View.GONE
                    activity.loadCategory(activity.currentCategory)
                } else {
                    val message = activity.resources.getString(R.string.no_internet_connection)
                    GalleryUtils.showToast(activity, message)
                }
            }

            else -> {
                if (isConnected) {
                    activity.binding.noInternetConnection.visibility = View.GONE
                    activity.loadCategory(activity.currentCategory)
                } else {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    // If launcher is null, the safe call skips this and nothing is opened.
                    activity.launcher?.launch(intent, null)
                }
            }
        }
    }
}
