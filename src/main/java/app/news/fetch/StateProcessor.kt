package app.news.fetch

import app.result.ErrorState
import app.result.SuccessState
import app.state.EmptyState
import com.example.inshortnews.features.new_marquee.viewmodel.model.NewsTagLinesResponse

/**
 * Turns the server's tag-line answer into the state the news marquee observes: the headlines, an
 * empty state when there are none, or an error when the server says the request failed.
 */
object StateProcessor {
    @JvmStatic
    fun process(value: Any?): Any {
        val response = value as? NewsTagLinesResponse ?: return ErrorState(0, "No tag lines")
        if (response.status == false) return ErrorState(0, response.message ?: "")
        val items = response.data
        return if (items.isNullOrEmpty()) EmptyState() else SuccessState(items)
    }
}
