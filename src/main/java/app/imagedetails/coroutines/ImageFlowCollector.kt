package app.imagedetails.coroutines

import app.callbacks3.ImageCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

/**
 * ImageFlowCollector
 *
 * Asks the news server for its languages on the IO dispatcher and collects the answer back into
 * the language screen's view model.
 */
class ImageFlowCollector(
    private val host: LanguageSettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        val source = host.repository
        // flowOn moves only the upstream request to IO; the result collector still runs in the
        // caller's coroutine context and hands the languages to the view model's preferences.
        source.fetchLanguages()
            .flowOn(Dispatchers.IO)
            .collect(ImageCallbackAdapter(host, 2))
    }

}
