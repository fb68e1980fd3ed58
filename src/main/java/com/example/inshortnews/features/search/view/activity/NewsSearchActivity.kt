package com.example.inshortnews.features.search.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MultiViewAdapter
import app.animation.DispatchingTextWatcher
import app.ads.splash.AdBaseActivity
import androidx.lifecycle.lifecycleScope
import app.gallery.event.GalleryAction
import app.image.load.LocaleUtils
import app.news.repository.NewsViewModel
import app.news.ui.FocusChangeHandler
import app.news.ui.NewsSearchBinding
import app.news.ui.SearchClickListener
import app.news.ui.SearchKeyListener
import app.news.ui.SearchStateHandler
import app.news.ui.SearchUiAction
import app.news.ui.TopicSelectionHandler
import app.reels.ChoiceAdapter
import app.topics.SearchAdapter
import com.example.inshortnews.features.languageselection.alleria.models.ProcessedText
import com.example.inshortnews.features.languageselection.alleria.models.TopicItem
import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * News search (the search button of the news feed): before a search, the topics of the news
 * language with the chosen topic's latest news; the search field (submitted from the keyboard)
 * lists the matching news; see all opens the topics screen. Its clicks, key and focus listeners
 * and state observers are the handlers in app.news.ui.
 */
class NewsSearchActivity : AdBaseActivity("NewsSearchActivity") {

    companion object {
        @JvmField var requestCode = 0
        @JvmField var searchMode = 0
    }

    lateinit var binding: NewsSearchBinding
    val viewModel: NewsViewModel by viewModel()

    @JvmField var topicList: ArrayList<TopicItem> = ArrayList()
    @JvmField var selectedTopic: TopicItem? = null
    @JvmField var topicAdapter: ChoiceAdapter? = null
    @JvmField var searchAdapter: SearchAdapter? = null
    /** The chosen topic's news under the topics (a tap: TopicSelectionHandler 1). */
    @JvmField var trendingAdapter: MultiViewAdapter? = null

    /** The news language: the one chosen on the news language screen, else the app's. */
    fun getLanguageCode(): String {
        val chosen = preferenceStore.newLanguageCode?.getOrDefault("")
        if (!chosen.isNullOrBlank()) return chosen
        return preferenceStore.languageCode?.getOrDefault("en") ?: "en"
    }

    fun getPrefs(): PreferenceStore = preferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewsSearchBinding.bind(layoutInflater.inflate(R.layout.activity_news_search, null, false))
        setContentView(binding.root)

        searchAdapter = SearchAdapter(this, ArrayList<Any>(), null, LocaleUtils(), lifecycleScope)
        binding.resultsRv.layoutManager = LinearLayoutManager(this)
        binding.resultsRv.adapter = searchAdapter
        trendingAdapter = MultiViewAdapter(this, ArrayList<ProcessedText>(), TopicSelectionHandler(this, 1))
        binding.cacheHolder2.layoutManager = LinearLayoutManager(this)
        binding.cacheHolder2.adapter = trendingAdapter

        binding.backButton.setOnClickListener(SearchClickListener(this, 0))
        binding.closeButton.setOnClickListener(SearchClickListener(this, 1))
        binding.trendingTitle.setOnClickListener(SearchClickListener(this, 2))
        binding.searchInput.setOnKeyListener(SearchKeyListener(this))
        binding.searchInput.addTextChangedListener(DispatchingTextWatcher(this, 2))
        binding.searchInput.onFocusChangeListener = FocusChangeHandler(this, 0)

        viewModel.isEmpty.observe(this) { SearchStateHandler(this, 0).invoke(it) }
        viewModel.topicsState.observe(this) { SearchStateHandler(this, 1).invoke(it) }
        viewModel.uiState.observe(this) { SearchStateHandler(this, 2).invoke(it) }
        viewModel.selectedTopic.observe(this) { SearchStateHandler(this, 3).invoke(it) }

        viewModel.loadTopics(getLanguageCode(), null)
    }

    /** The chosen topic's latest news, for the list under the topics. */
    fun loadTopicNews() {
        val topic = selectedTopic ?: return
        // the first page of the topic: nothing of it is shown yet
        viewModel.page = 0
        viewModel.lastPage = -1
        viewModel.loadTopicNews(topic.topic, getLanguageCode(), resources.configuration.locales[0].country)
    }

    fun closeSearch() {
        SearchUiAction(this, 3).invoke()
    }

    override fun onEventReceived(event: GalleryAction) {
    }

    override fun onContentReady() {
    }
}
