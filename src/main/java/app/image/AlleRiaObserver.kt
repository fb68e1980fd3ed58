/*
 * Reacts to values passed to a single-argument callback for a reel fragment, with mode choosing
 * how each value is cast and handled. Mode 0 writes a String into the CTA text, modes 1 and 2 pass
 * a Boolean to handleShowFilterLayout, and every other mode passes a ResultState to
 * resultStateChanged. Mode 3 delays error, exception and non-empty success handling on the main
 * looper. The remaining modes rebuild pager pages from a successful NewsData result and ignore
 * other states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.image

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ads.splash.TaskRunnable
import app.gallery.task.GalleryUtils
import app.ui.dispatch.DebugLog
import app.remoteconfig2.RemoteConfigProvider
import app.result.ErrorState
import app.result.ExceptionState
import app.result.LoadingState
import app.result.ResultState
import app.result.SuccessState
import app.image.NewsResultRunnable as ResultRunnable
import com.example.inshortnews.features.languageselection.alleria.models.NewsData
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlin.jvm.internal.Lambda

class AlleRiaObserver(
    val fragment: MainReelFragment,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                param as String
                fragment.binding?.ctaText?.text = param
            }

            1 -> {
                handleShowFilterLayout(param as Boolean)
            }

            2 -> {
                handleShowFilterLayout(param as Boolean)
            }

            3 -> {
                resultStateChanged(param as ResultState)
            }

            else -> {
                resultStateChanged(param as ResultState)
            }
        }
    }

    /**
     * Called from invoke only in modes 1 and 2. Mode 1 switches the card, CTA and media layouts,
     * and any other mode acts on the pager's current page without using the Boolean.
     */
    fun handleShowFilterLayout(showFilterLayout: Boolean) {
        when (mode) {
            1 -> {
                fragment.viewModel?.showFilterLayout?.value = true
                if (showFilterLayout) {
                    fragment.binding?.cardLayout?.visibility = View.VISIBLE
                    fragment.binding?.ctaLayout?.visibility = View.VISIBLE
                    fragment.binding?.mediaHost?.visibility = View.GONE
                } else {
                    // When the value is false, the card layout keeps the visibility it already
                    // had, and only the CTA and media host are switched.
                    fragment.binding?.ctaLayout?.visibility = View.GONE
                    fragment.binding?.mediaHost?.visibility = View.VISIBLE
                }
            }

            else -> {
                // Toggles the bottom bars of the page currently shown in the pager.
                fragment.pagerAdapter?.apply {
                    // Indexing fragments by the pager's current item needs a non-empty list and a
                    // binding, so if either is missing this does nothing.
                    if (!fragments.isNullOrEmpty() && fragment.binding != null) {
                        fragment.binding?.let {
                            (fragments[it.pagerView.currentItem] as ReelFragment).toggleBottomBars()
                        }
                    }
                }
            }
        }
    }

    fun resultStateChanged(it: ResultState) {
        when (mode) {
            3 -> {
                when (it) {
                    is ErrorState -> {
                        // Error and exception states are both handled 1500 ms later on the main
                        // thread, through different runnables.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ResultRunnable(it, fragment),
                            1500
                        )
                    }

                    is ExceptionState -> {
                        Handler(Looper.getMainLooper()).postDelayed(
                            TaskRunnable(fragment, 5),
                            1500
                        )
                    }

                    is LoadingState -> {
                        fragment.binding?.pagerView?.visibility = View.GONE
                        fragment.isShimmer = true
                    }

                    is SuccessState -> {
                        // An empty news list is not treated as success: it becomes ErrorState with
                        // code 900 and is written to the view model's refreshState.
                        if ((it.data as NewsData).data.isEmpty()) {
                            fragment.viewModel?.refreshState?.value =
                                ErrorState(900, "Empty List!")
                        } else {
                            // Non-empty results use the shorter 700 ms delay, and this form of
                            // ResultRunnable takes the fragment first, while the error form takes
                            // the state first.
                            Handler(Looper.getMainLooper()).postDelayed(
                                ResultRunnable(fragment, it),
                                700
                            )
                        }
                    }
                }
            }

            else -> {
                when (it) {
                    is ErrorState -> {}
                    is ExceptionState -> {}

                    is LoadingState -> {}

                    is SuccessState -> {
                        val newsData = it.data as NewsData
                        fragment.resetNewsList()
                        fragment.newsItems?.addAll(newsData.data)

                        // count is the number of page texts before this batch, or 0 with no
                        // adapter, and it stays fixed in the loop. With count 0, (i - 1) % 3 is 0
                        // at i = 1, 4, 7, and i = 0 gives -1. With count 5, ads fall at i = 2, 5,
                        // 8.
                        var count = fragment.pagerAdapter?.texts?.size ?: 0
                        for (i in newsData.data.indices) {
                            // The ad page gets myText, a deepCopy of the item, so setting hasAds
                            // on it leaves the list item alone, and that item is set to false
                            // below.
                            val myText = newsData.data[i].deepCopy()
                            if (!GalleryUtils.isAdFree(fragment.requireContext())) {
                                val configKey = fragment.resources.getString(R.string.enable_news_fullscreen_native)
                                val showAds = RemoteConfigProvider.getInstance().getBoolean(configKey)
                                DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", showAds, "message")
                                // Every third position, counted on from the pages already present, gets an ad page.
                                if (showAds && (count - 1 + i) % 3 == 0) {
                                    myText.hasAds = true

                                    fragment.pagerAdapter?.addPage(
                                        fragment = ReelFragment.newFragment(myText),
                                        item = myText,
                                        isAdView = true
                                    )
                                }
                            }

                            newsData.data[i].hasAds = false
                            fragment.pagerAdapter?.addPage(
                                fragment = ReelFragment.newFragment(newsData.data[i]),
                                item = newsData.data[i],
                                isAdView = false
                            )
                        }

                        fragment.pagerAdapter?.notifyDataSetChanged()

                        // The category becomes the first news item's sourceUrl, or about:blank
                        // when there is none.
                        fragment.viewModel?.category = fragment.newsItems?.getOrNull(0)?.sourceUrl ?: "about:blank"
                    }
                }
            }
        }
    }
}
