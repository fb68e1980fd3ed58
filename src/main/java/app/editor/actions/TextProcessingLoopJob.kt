package app.editor.actions

import app.concurrent.EventBus
import app.gallery.event.PageEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The AI edit screen's progress ticks. AIEditApiCallCoroutine launches it as a coroutine body in
 * the (arity, completion) form of the app's suspend lambdas; that body is [run].
 */
class TextProcessingLoopJob() : (CoroutineScope, Continuation<Unit>) -> Any? {
    constructor(arity: Int, completion: Continuation<*>?) : this()

    private val body: suspend CoroutineScope.() -> Unit = { run(this) }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, completion)

    suspend fun run(scope: CoroutineScope) {
        // Posts PageEvent 1 to 99, one every 50 ms, about 5 s in all. It stops early once the
        // scope is inactive.
        for (i in 1..99) {
            if (!scope.isActive) break
            delay(50L)
            EventBus.getDefault().post(PageEvent(i))
        }
    }
}
