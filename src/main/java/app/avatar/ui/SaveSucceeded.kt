package app.avatar.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block the processing screen's face-swap coroutines launch while the request runs (kind 2:
 * the progress ticks, [progressTick]); the job is cancelled when the swapped image is in.
 */
class SaveSucceeded(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = progressTick(scope)
}
