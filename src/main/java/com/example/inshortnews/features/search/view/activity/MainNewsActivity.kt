package com.example.inshortnews.features.search.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.ads.splash.AdBaseActivity
import app.callbacks.SwitchingCallback
import ad.display.AdDisplayHelper
import app.gallery.event.GalleryAction
import app.gallery.task.GalleryUtils
import app.news.repository.NewsViewModel
import app.dao.NewsDao
import app.news.ui.BookmarkRemover
import app.news.ui.MainNewsActivityAction
import app.news.ui.MainNewsBinding
import app.news.ui.MainNewsClickListener
import app.news.ui.MainNewsObserver
import app.news.ui.MainNewsTabListener
import app.news.ui.NewsListLoader
import app.pager.dispatch.PageChangeDispatcher
import app.reels.ReelPagerAdapter
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news feed: a vertical pager of articles from the news server under the all / top / trending /
 * bookmark tabs, in the news languages the user chose (language button), with search. Started from
 * the albums feature row, the explore news cards, the news marquee and the lock-screen news
 * (extras NEWS_SELECTED_TAB and NEWS_ARTICLE_ID). Its clicks, observers and pager callbacks are the
 * handlers in app.news.ui, which read the members below under the names they use.
 */
class MainNewsActivity : AdBaseActivity("MainNewsActivity") {

    companion object {
        @JvmField var requestCode = 0
        @JvmField var DEFAULT_FLAG = 0
        private const val PAGER_MODE = 6

        /** Selects the bookmark tab: its label and underline on, the others off, no empty panel. */
        @JvmStatic
        fun resetTabViews(views: MainNewsBinding) {
            views.overlayView.visibility = View.INVISIBLE
            views.boundContent.visibility = View.INVISIBLE
            views.progressSeekBar.visibility = View.INVISIBLE
            views.separatorView.visibility = View.VISIBLE
            views.rootLayout.visibility = View.GONE
            views.titleText.isSelected = false
            views.hintText.isSelected = false
            views.closeView.isSelected = false
            views.subtitleText.isSelected = true
        }
    }

    lateinit var binding: MainNewsBinding
    val viewModel: NewsViewModel by viewModel()

    @JvmField var newsList: ArrayList<ProcessedText>? = ArrayList()
    @JvmField var category: String = "all"
    @JvmField var selectedTab: String = "all"
    /** Id of the article to open first (the lock screen's article), also sent as the feed's article_id. */
    @JvmField var currentId: String? = null
    @JvmField var sortOrder: String? = null
    /** Country code sent with every feed request. */
    @JvmField var countryCode: String = ""
    @JvmField var region: String = ""
    /** Pager position to restore once a full load is shown; -1 for none. */
    @JvmField var scrollIndex = -1
    var selectedIndex = -1
    var reelAdapter: ReelPagerAdapter? = null
    var launcher: ActivityResultLauncher<Intent>? = null

    val newsItems: ArrayList<ProcessedText>? get() = newsList
    var currentCategory: String
        get() = category
        set(value) { category = value }
    val filter: String get() = category
    var pendingPosition: Int
        get() = scrollIndex
        set(value) { scrollIndex = value }
    var pagerAdapter: ReelPagerAdapter?
        get() = reelAdapter
        set(value) { reelAdapter = value }
    val views: MainNewsBinding get() = binding
    val mainViews: MainNewsBinding get() = binding
    @get:JvmName("newsViewModelProperty")
    val newsViewModel: NewsViewModel get() = viewModel

    fun getNewsViewModel(): NewsViewModel = viewModel
    fun mainViewModel(): NewsViewModel = viewModel
    fun getNewsLoader(): NewsViewModel = viewModel
    fun getMainBinding(): MainNewsBinding = binding

    /** The news language code the feed follows: the one chosen on the news language screen, else the app's. */
    fun getSearchText(): String {
        val chosen = preferenceStore.newLanguageCode?.getOrDefault("")
        if (!chosen.isNullOrBlank()) return chosen
        return preferenceStore.languageCode?.getOrDefault("en") ?: "en"
    }

    fun getSelectedTopic(): String = getSearchText()
    fun getCurrentSource(): String = getSearchText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainNewsBinding.bind(layoutInflater.inflate(R.layout.activity_main_news, null, false))
        setContentView(binding.root)
        selectedTab = intent.getStringExtra(getString(R.string.NEWS_SELECTED_TAB)) ?: "all"
        currentId = intent.getStringExtra(getString(R.string.NEWS_ARTICLE_ID))
        sortOrder = currentId
        countryCode = resources.configuration.locales[0].country
        region = countryCode
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SwitchingCallback(this, 27) as ActivityResultCallback<ActivityResult>)

        binding.titleText.setOnClickListener(MainNewsClickListener(this, 1))
        binding.hintText.setOnClickListener(MainNewsTabListener(this, binding, 0))
        binding.closeView.setOnClickListener(MainNewsTabListener(this, binding, 1))
        binding.subtitleText.setOnClickListener(MainNewsTabListener(this, binding, 2))
        binding.searchButton.setOnClickListener { MainNewsObserver(this, 4).invoke(it) }
        binding.languageButton.setOnClickListener(MainNewsClickListener(this, 3))
        binding.retryButton.setOnClickListener(MainNewsClickListener(this, 0))
        binding.refreshButton.setOnClickListener(MainNewsClickListener(this, 2))
        binding.newsViewpager.registerOnPageChangeCallback(PageChangeDispatcher(this, PAGER_MODE))

        // The bars toggle (a tap on a page flips showFilters): the shown page's bars follow.
        viewModel.showFilters.observe(this) { MainNewsObserver(this, 1).invoke(it ?: return@observe) }
        viewModel.refreshState.observe(this) { MainNewsObserver(this, 2).invoke(it ?: return@observe) }
        viewModel.loadingState.observe(this) { MainNewsObserver(this, 3).invoke(it ?: return@observe) }
        // Further pages of the shown tab (asked for by the pager near its end) are appended.
        viewModel.selectedTopic.observe(this) { MainNewsObserver(this, 3).invoke(it ?: return@observe) }

        when (selectedTab) {
            "top" -> binding.hintText.performClick()
            "trending" -> binding.closeView.performClick()
            "bookmark" -> binding.subtitleText.performClick()
            else -> {
                resetState()
                if (GalleryUtils.isInternetAvailable(this)) {
                    loadCategory("all")
                } else {
                    binding.noInternetConnection.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the language screen: a new choice reloads the shown tab in that language.
        val language = getSearchText()
        if (shownLanguage != null && shownLanguage != language) {
            loadCategory(category)
        }
        shownLanguage = language
    }

    private var shownLanguage: String? = null

    /** Selects the all tab: its label and underline on, the others off. */
    fun resetState() {
        binding.overlayView.visibility = View.VISIBLE
        binding.boundContent.visibility = View.INVISIBLE
        binding.progressSeekBar.visibility = View.INVISIBLE
        binding.separatorView.visibility = View.INVISIBLE
        binding.rootLayout.visibility = View.GONE
        binding.titleText.isSelected = true
        binding.hintText.isSelected = false
        binding.closeView.isSelected = false
        binding.subtitleText.isSelected = false
    }

    /** A result is in: loading, error and empty panels go, the pager shows. */
    fun clearNewsState() {
        setLoading(false)
        binding.errorLayout.visibility = View.GONE
        binding.rootLayout.visibility = View.GONE
        binding.progressBinding.root.visibility = View.GONE
        binding.newsViewpager.visibility = View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        binding.shimmerEffect.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) binding.shimmerEffect.startShimmer() else binding.shimmerEffect.stopShimmer()
    }

    fun refresh() {
        loadCategory(category)
    }

    fun refreshNews(tab: String) {
        loadCategory(tab)
    }

    /** The bookmark tab: the articles saved in the news database. */
    fun refreshNews() {
        reelAdapter = null
        lifecycleScope.launch {
            NewsListLoader(viewModel.database?.getDatabaseWrapper(), this@MainNewsActivity).load()
        }
    }

    /** A page's bookmark was removed: on the bookmark tab the page leaves the pager. */
    suspend fun removeBookmarkAt(bookmarkIndex: Int, playback: NewsDao?) {
        BookmarkRemover(this, bookmarkIndex, playback).remove()
    }

    /** Loads the first page of a tab again, in the chosen news language. */
    fun loadCategory(tab: String) {
        category = tab
        if (tab == "bookmark") {
            newsList?.clear()
            refreshNews()
            return
        }
        newsList?.clear()
        setLoading(true)
        viewModel.pageSize = 10
        viewModel.page = 1
        viewModel.refreshNews(tab, getSearchText(), sortOrder, countryCode)
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    /** Back (AdBaseActivity's back hook): the back-press interstitial, then the feed closes, or goes home when a notification or link opened it. */
    override fun onContentReady() {
        val event = resources.getString(R.string.NEWS_SCREEN_ACT_EVENT)
        val value = resources.getString(R.string.BACK)
        val key = resources.getString(R.string.NEWS_SCREEN_KEY)
        AdDisplayHelper.showInterstitialAd2(this, event, value, false, GalleryUtils.getBackPressInterstitialFlag(this, key),
            { MainNewsActivityAction(this, 4).invoke() }, 88)
    }
}
