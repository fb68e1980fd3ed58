package app.common

import ai.avatar.sub.ActivityAiToolBinding
import ai.avatar.sub.AvatarSubStateObserver
import ai.avatar.sub.WelraTroSubFragment
import app.flow2.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects a request's outcomes (loading, then success or failure) for the screen that the kind
 * names. Kind 3: the avatar category page's pack list, shown on the main thread by
 * AvatarSubStateObserver.
 */
class ResultCollector(private val kind: Int, private val owner: Any?, private val binding: Any?) : FlowCollector<Outcome> {
    override suspend fun emit(value: Outcome) {
        when (kind) {
            3 -> withContext(Dispatchers.Main) {
                AvatarSubStateObserver(value, owner as WelraTroSubFragment, binding as ActivityAiToolBinding).observe()
            }
        }
    }
}
