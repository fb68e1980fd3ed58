/*
 * Packages cursorUtil.loadData into a suspending block whose result the launching coroutine
 * receives.
 */
package app.ads.measurement

import kotlinx.coroutines.CoroutineScope

fun Holder.backgroundTaskContinuation(): suspend CoroutineScope.() -> Any? = {
    cursorUtil.loadData()
}
