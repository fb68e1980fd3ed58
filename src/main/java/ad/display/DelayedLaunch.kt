package ad.display

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The auto-interstitial timer's coroutine body (AutoIntState.startTimerJob launches it): waits
 * [delayMillis], then runs [callback] on the media scope and frees the state's timer slot
 * (delayedLaunch). The continuation argument of its Java call site is not needed.
 */
class DelayedLaunchCoroutine(
    private val delayMillis: Long,
    private val callback: () -> Unit,
    private val state: AutoIntState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedLaunch(delayMillis, callback, state)
}
