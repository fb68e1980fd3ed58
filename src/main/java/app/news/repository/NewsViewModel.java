package app.news.repository;

import com.example.inshortnews.di.modules.NewsDatabase;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.data.collector.NewsApiService;
import app.data.collector.NewsBaseUrlProvider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.network.ApiClient;
import app.result.LoadingState;
import app.viewmodel2.MainViewModel;
import app.data.collector.NewsApiHolder;

/**
 * Paging state: page starts at 1 and pageSize at 10, while lastPage and endReached keep their
 * defaults (0 and false) until something else sets them.
 */
public final class NewsViewModel extends MainViewModel {
    public boolean endReached;
    public int lastPage;
    public final NewsDatabase database;
    public final MutableLiveData uiState;
    public final NewsApiHolder repository;
    public final SingleLiveEvent loadingState;
    public final SingleLiveEvent refreshState;
    public final MutableLiveData topicsState;
    public final MutableLiveData<Boolean> showFilters;
    public final MutableLiveData isRefreshing;
    public final MutableLiveData searchQuery;
    public final MutableLiveData hasError;
    public final MutableLiveData isEmpty;
    public final MutableLiveData selectedTopic;
    public int page;
    public int pageSize;
    public String category;
    /**
     * The topics screen's feed: the chosen topic's title, its first page (moreNewsState), the pages
     * after it (newsState), the page asked for last and the source of the article on screen.
     */
    public final MutableLiveData<String> selectedLanguage = new MutableLiveData<>();
    public final MutableLiveData moreNewsState = new MutableLiveData();
    public final MutableLiveData newsState = new MutableLiveData();
    public int currentPage = 1;
    public String currentTopic = "";

    public NewsViewModel(NewsDatabase database) {
        this.database = database;
        uiState = new MutableLiveData();
        // logs full request and response bodies on the shared client builder
        HttpLoggingInterceptor requestConfig = new HttpLoggingInterceptor();
        requestConfig.setLevel(HttpLoggingInterceptor.Level.BODY);
        (ApiClient.clientBuilder = new OkHttpClient.Builder()).addInterceptor(requestConfig);
        Object value = LazyKt.lazy(NewsBaseUrlProvider.INSTANCE).getValue();
        // Throws at construction if the lazily provided API service is null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        NewsApiService apiService = (NewsApiService) value;
        repository = new NewsApiHolder(apiService);
        loadingState = new SingleLiveEvent();
        refreshState = new SingleLiveEvent();
        topicsState = new MutableLiveData();
        Boolean trueValue = Boolean.TRUE;
        showFilters = new MutableLiveData(trueValue);
        Boolean falseValue = Boolean.FALSE;
        isRefreshing = new MutableLiveData(falseValue);
        // The search query starts as an empty string, not null.
        searchQuery = new MutableLiveData("");
        hasError = new MutableLiveData(falseValue);
        isEmpty = new MutableLiveData(falseValue);
        selectedTopic = new MutableLiveData();
        page = 1;
        pageSize = 10;
        category = "";
    }

    // loads the next page unless the last page has been reached
    /** Whether the article with this server id is saved (bookmarked) in the news database. */
    public final boolean isBookmarked(String id) {
        app.dao.NewsDao saved = database != null ? database.getDatabaseWrapper() : null;
        if (saved != null) {
            for (com.example.inshortnews.features.languageselection.alleria.models.ProcessedText text : saved.getDownloadedNews()) {
                if (id.equals(text.get_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void loadNews(String category, String language, String country) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        // Page 3 with lastPage 5 advances to 4 and starts a request, while page 5 does nothing.
        // The increment happens before launching and is not undone here if the load fails.
        int page = this.page;
        if (page < lastPage) {
            page++;
            this.page = page;
            LoadingState loading = new LoadingState();
            loadingState.setValue(loading);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNewsCoroutine(this, category, language, country, null));
        }
    }

    /** The filter row's flag (showFilters), under the name the news reel's observer reads. */
    public final MutableLiveData<Boolean> getShowFilterLayout() {
        return showFilters;
    }

    /** The source address of the article on screen: category, as the news reel's pager names it. */
    public final String getSourceUrl() {
        return category;
    }

    public final void setSourceUrl(String sourceUrl) {
        category = sourceUrl;
    }

    public final void setRefreshing(final boolean refreshing) {
        Boolean value = refreshing;
        isRefreshing.setValue(value);
    }

    public final void refreshNews(String category, String language, String query, String country) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        // A refresh resets only page to 1; its result records lastPage, endReached is left. The
        // query may be null.
        page = 1;
        LoadingState loading = new LoadingState();
        refreshState.setValue(loading);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshNewsCoroutine(language, this, category, query, country, null));
    }

    public final void loadTopics(String language, String query) {
        Intrinsics.checkNotNullParameter(language, "language");
        topicsState.setValue(new LoadingState());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTopicsCoroutine(this, language, query, null));
    }

    // searches the news list of a language; the results (or the error) go to topicsState
    public final void search(String language, String text) {
        Intrinsics.checkNotNullParameter(language, "language");
        topicsState.setValue(new LoadingState());
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchNewsCoroutine(this, language, text, null));
    }

    /**
     * Unlike the other loaders, no loading state is published before this coroutine starts.
     */
    public final void loadTopicNews(String topic, String query, String country) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(country, "country");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTopicNewsCoroutine(this, topic, query, country, null));
    }

    /** Whether the news database holds the article with this id (a saved article); no database, none. */
    public final boolean getNewsSourcesById(String id) {
        app.dao.NewsDao dao = database != null ? database.getDatabaseWrapper() : null;
        if (dao == null || id == null) {
            return false;
        }
        app.coroutine2.SqlStatement statement = app.coroutine2.SqlStatement.acquire(1, "SELECT * FROM news_items WHERE _id = ? LIMIT 1");
        statement.bindString(1, id);
        return new app.playback.ProcessedTextLoader(dao, statement, 1).call() != null;
    }
}
