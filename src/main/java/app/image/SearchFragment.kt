/*
 * Builds the search screen hosted by NewsActivity. onCreateView inflates the GalleryDao layout,
 * clears the MainReelFragment's selected position, fetches the activity-scoped NewsViewModel,
 * schedules a TaskRunnable and loads an adaptive banner whose enabled state comes from remote
 * config. onResume clears the view model's end-reached and error flags and resets the reel
 * selection again. The two topic listeners look up topicItems by position, and menuClickListener
 * forwards the chosen TopicItem to NewsActivity.onTopicSelected.
 */
package app.image

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.topics.ImagePagerAdapter
import app.ads.splash.TaskRunnable
import app.languageselection.ComponentDependencyResolver
import app.topics.SearchAdapter
import app.topics.TextPagerAdapter
import app.topics.TopicListener
import app.topics.TopicPagerAdapter
import ad.display.AdDisplayHelper
import app.fragment.BaseEventFragment
import app.gallery.dao.GalleryDao
import app.gallery.event.GalleryAction
import app.layout.IncludedLayout
import app.gallery.task.isFragmentAlive
import app.news.repository.NewsViewModel
import app.remoteconfig2.RemoteConfigProvider
import app.ui.dispatch.DebugLog
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.syvitec.gallery.photoeditor.photo.album.R

class SearchFragment : BaseEventFragment() {

    override fun onEvent(event: GalleryAction) {
    }

    /**
     * This stays null until onCreateView runs, and the safe calls on it depend on that.
     */
    @JvmField var binding: GalleryDao? = null

    @JvmField var reelAdapter: ImagePagerAdapter? = null

    @JvmField var newsViewModel: TextPagerAdapter? = null

    @JvmField var searchViewModel: NewsViewModel? = null

    @JvmField var selectedIndex: TopicPagerAdapter? = null

    @JvmField var topicsFragment: SearchAdapter? = null

    private var bannerShown = false

    /**
     * The listeners index this list by adapter position, so a position outside its size throws.
     * menuClickListener casts each entry to TopicItem.
     */
    @JvmField val topicItems = ArrayList<Any>()

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * This and searchViewModel both come from the activity's ViewModelProvider with the same class
     * key, so they are one shared NewsViewModel instance.
     */
    private val viewModel: NewsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelProvider(requireActivity())[NewsViewModel::class.java]
    }

    /** The app's LocaleUtils (the search list's data store), as the reel's other pages get it. */
    @JvmField val sharedViewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentDependencyResolver(this, 3))

    /**
     * This divides by density. At density 2.0 it gives 300 / 2.0 = 150, and largeWidthPx gives
     * 170. toInt truncates, so density 2.625 gives 114 and 129.
     */
    @JvmField val smallWidthPx = (300 / Resources.getSystem().displayMetrics.density).toInt()
    @JvmField val largeWidthPx = (340 / Resources.getSystem().displayMetrics.density).toInt()
    @JvmField val smallScale = 0.7f
    @JvmField val largeScale = 1f

    private val topicViewAllListener = object : TopicListener {
        override fun onItemClick(position: Int) {
            if (isFragmentAlive()) {
                val markdown = topicItems[position]
            }
        }

        override fun onTopicClick(topic: TopicItem) {
        }
    }

    private val menuClickListener = object : TopicListener {
        override fun onItemClick(position: Int) {
            if (isFragmentAlive()) {
                (requireActivity() as NewsActivity).onTopicSelected(topicItems[position] as TopicItem, position)
            }
        }

        override fun onTopicClick(topic: TopicItem) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = GalleryDao.inflate(layoutInflater)


        // The reel's selection is reset only once the activity has a pager adapter. Slot 1 of its
        // fragments is cast to MainReelFragment, so that slot must hold one.
        if ((requireActivity() as NewsActivity).pagerAdapter != null) {
            ((requireActivity() as NewsActivity).pagerAdapter!!.fragments[1] as MainReelFragment).selectedPosition = -1
        }

        val viewModelProvider =
            ViewModelProvider(requireActivity())
        searchViewModel = viewModelProvider[NewsViewModel::class.java]


        // The task is posted on the main looper, so it runs on the UI thread at least 800 ms
        // later. It holds a reference to this fragment.
        Handler(Looper.getMainLooper()).postDelayed(
            TaskRunnable(this, 6), 800)


        // bannerShown is cleared when the view is destroyed, so each view loads its banner once.
        if (!bannerShown && binding != null) {
            bannerShown = true
            val activity = requireActivity()
            val adKey = resources.getString(R.string.NEWS_KEY)
            val enableKey = resources.getString(R.string.enable_news_bottom_banner)
            // When this flag is false, the helper is still called, with isEnabled false.
            val isEnabled = RemoteConfigProvider.getInstance().getBoolean(enableKey)
            DebugLog.log("getFirebaseConfigBoolean: $enableKey : $isEnabled")
            AdDisplayHelper.loadAdaptiveBannerAd(
                activity,
                adKey,
                isEnabled = isEnabled,
                container = (binding!!.mediaDeleteLayout as IncludedLayout).getRoot() as FrameLayout,
                screenKey = resources.getString(R.string.NEWS_KEY),
                onAdLoaded = {},
                onAdFailed = {})
        }

        // If inflation left binding null, this returns null and the fragment has no view.
        return binding?.root
    }

    override fun onDestroyView() {
        bannerShown = false
        super.onDestroyView()
    }



    override fun onResume() {
        // Both flags are cleared on every resume. The safe calls do nothing while searchViewModel
        // is still null.
        searchViewModel?.endReached=false
        searchViewModel?.hasError?.setValue(false)

        ((requireActivity() as NewsActivity).pagerAdapter!!.fragments[1] as MainReelFragment).selectedPosition = -1

        super.onResume()
    }

}
