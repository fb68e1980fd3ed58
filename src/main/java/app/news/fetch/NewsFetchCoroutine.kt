package app.news.fetch

import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

suspend fun AppConfigInitializer.fetchNews(
    language: String,
    country: String
) {
    coroutineScope.launch {
        // getNews builds the news flow and moves it onto the IO dispatcher
        newsCache.getNews(language, country)
            .onCompletion {
                // onCompletion runs on normal end, failure or cancellation, so the loading flag is
                // cleared in every case.
                isLoading.value = false
            }
            .collect { value ->
                _newsState.value =
                    StateProcessor.process(
                        value
                    )
            }
    }
}
