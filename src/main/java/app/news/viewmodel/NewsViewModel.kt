package app.news.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.collector.NewsApiHolder
import app.data.collector.NewsApiService
import app.data.collector.NewsBaseUrlProvider
import app.network.ApiClient
import app.result.ErrorState
import app.result.LoadingState
import app.result.ResultState
import app.result.SuccessState
import com.example.inshortnews.features.new_marquee.viewmodel.model.NewsTagLinesResponse
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The albums tab's news headlines (the marquee): the news server's tag lines of a language and
 * country. [newsList] goes Loading, then Success with the headlines, or Error when the request
 * fails or brings none.
 */
class NewsViewModel : ViewModel() {

    @JvmField
    val newsList = MutableLiveData<ResultState>()

    private val api: NewsApiHolder by lazy {
        // As every news view model does: a new client builder with the request log, then the service.
        ApiClient.clientBuilder = OkHttpClient.Builder()
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        NewsApiHolder(NewsBaseUrlProvider.INSTANCE.invoke() as NewsApiService)
    }

    fun fetchTagLines(language: String, country: String) {
        newsList.value = LoadingState()
        viewModelScope.launch {
            try {
                api.getNews(language, country).collect { answer ->
                    val items = (answer as? NewsTagLinesResponse)?.data
                    newsList.value = if (items.isNullOrEmpty()) ErrorState(0, "no headlines") else SuccessState(items)
                }
            } catch (e: Exception) {
                newsList.value = ErrorState(-1, e.message)
            }
        }
    }
}
