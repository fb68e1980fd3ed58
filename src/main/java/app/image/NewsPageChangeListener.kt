/*
 * Keeps pagers in step and drives the reel screen as the user changes pages. Types 0 to 2 belong
 * to a search fragment with three pagers, and each of these types moves two of them to the
 * selected index while dimming pages or recolouring titles. Any other type treats the fragment as
 * the main reel fragment. For that type, a page change can show filters, load more news near the
 * end of the list and record the page's source url. It then either loads a full-screen ad and
 * locks swiping on the activity's pager, or unlocks swiping and shows the page's fifth row.
 */
package app.image

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.fragment.BaseEventFragment
import app.remoteconfig2.RemoteConfigProvider
import app.ui.dispatch.DebugLog
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The value of type decides which cast runs, so it must match the fragment's real class or the
 * cast throws ClassCastException.
 */
class NewsPageChangeListener(val fragment: BaseEventFragment, val type: Int) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val fragment = fragment as SearchFragment
                fragment.reelAdapter?.dimUnselectedPages(position)
                fragment.binding?.verticalPager?.setCurrentItem(position)
                fragment.binding?.imageViewPager?.setCurrentItem(position)
            }

            1 -> {
                val fragment = fragment as SearchFragment
                fragment.newsViewModel?.updateTitleColors(position)
                fragment.binding?.verticalPager2?.setCurrentItem(position)
                fragment.binding?.imageViewPager?.setCurrentItem(position)
            }

            2 -> {
                val fragment = fragment as SearchFragment
                fragment.newsViewModel?.updateTitleColors(position)
                fragment.reelAdapter?.dimUnselectedPages(position)
                fragment.binding?.verticalPager2?.setCurrentItem(position)
                fragment.binding?.verticalPager?.setCurrentItem(position)
            }
            else -> {
                val fragment = fragment as MainReelFragment
                // With no pager adapter there are no pages to update, so the whole reel branch is
                // skipped.
                val pagerAdapter = fragment.pagerAdapter ?: return
                // This assumes every page in the adapter is a ReelFragment.
                val currentFragment = pagerAdapter.fragments[position] as ReelFragment

                if (position == 0) {
                    // Only page 0 sets the filters flag, and no branch here sets it back to false.
                    fragment.viewModel?.showFilters?.value = true
                }

                // Two pages before the end: load the next part of the news list
                if (fragment.newsItems?.let { position == it.size - 2 } == true) {
                    // The bookmark category never asks the view model for more news.
                    if (fragment.category != "bookmark") {
                        fragment.viewModel?.loadTopicNews(
                            fragment.category,
                            fragment.newsLanguage,
                            fragment.countryCode,
                        )
                    }
                }

                // The page's own item, ad pages counted; a null sourceUrl falls back to "about:blank".
                try {
                    fragment.viewModel?.sourceUrl =
                        pagerAdapter.texts[position].sourceUrl ?: "about:blank"
                }catch (e: IndexOutOfBoundsException) {
                    // The selected page is past the loaded items; the previous source url stays
                }

                if (fragment.pagerAdapter!!.texts[position].hasAds) {
                    val enableNewsFullscreenNative =
                        fragment.resources.getString(R.string.enable_news_fullscreen_native)
                    // The flag's key comes from a string resource, and its value comes from remote
                    // config.
                    val boolean = RemoteConfigProvider.getRemoteConfig().getBoolean(enableNewsFullscreenNative)
                    DebugLog.logValues(
                        "getFirebaseConfigBoolean: ",
                        enableNewsFullscreenNative,
                        " : ",
                        boolean,
                        "message"
                    )
                    if (boolean)
                    // Call loadAds on the ReelFragment associated with this position
                    {
                        // While the ad page is shown, swiping on the activity's pager is turned
                        // off. Selecting a later page turns it back on.
                        currentFragment.loadAds()
                        (fragment.requireActivity() as NewsActivity).binding?.viewPager?.isUserInputEnabled =
                            false
                    } else {
                        (fragment.requireActivity() as NewsActivity).binding?.viewPager?.isUserInputEnabled =
                            true
                        // When ads are off, the page is handled the same way as an ordinary page.
                        currentFragment.binding?.let {
                            it.footerLayout.footerBlock.visibility = View.GONE
                            it.fifthRow.visibility = View.VISIBLE
                        }
                    }
                } else {
                    (fragment.requireActivity() as NewsActivity).binding?.viewPager?.isUserInputEnabled =
                        true
                    currentFragment.binding?.let {
                        it.footerLayout.footerBlock.visibility = View.GONE
                        it.fifthRow.visibility = View.VISIBLE
                    }
                }
                // Set on every reel page change, whether or not the page has an ad.
                currentFragment.adIndex = position
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
