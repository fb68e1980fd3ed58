/*
 * Fetches the topics for one language from the view model's repository on the IO dispatcher and
 * posts them to the view model's _languageTopics as display items. Each emitted response replaces
 * the posted list, and a null data field posts an empty list.
 */
package app.news.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LanguageTopicsLoader(
    private val viewModel: NewsViewModel,
    private val language: String
) {
    suspend fun load() {
        // A failure posts an empty list, so _languageTopics does not keep its previous value.
        viewModel.repository.getLanguageTopics(language)
            .flowOn(Dispatchers.IO)
            .catch { error ->
                viewModel._languageTopics.postValue(emptyList())
            }
            .collect { response ->
                val displayList = response.data?.map { topicItem ->
                    TopicDisplayItem(
                        idTitle = topicItem.name,
                        displayName = topicItem.display_name,
                        imageUrl = topicItem.imageurl.takeIf { it.isNotEmpty() }
                    )
                } ?: emptyList()

                viewModel._languageTopics.postValue(displayList)
            }
    }
}
