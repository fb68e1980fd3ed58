package app.news.fetch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

suspend fun AppConfigInitializer.fetchNews(
    language: String,
    country: String
) {
    viewModelScope.launch {
        // getNews builds the news flow and moves it onto the IO dispatcher
        networkCache.getNews(language, country)
            .onCompletion {
                // onCompletion runs on normal end, failure or cancellation, so the loading flag is
                // cleared in every case.
                isLoading.value = false
            }
            .collect { value ->
                appSettings.value =
                    StateProcessor.process(
                        value
                    )
            }
    }
}
