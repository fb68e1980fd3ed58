/*
 * Runs mainDispatch once as a coroutine body, passing the DataSource and the config's onItemClick
 * wrapped in a PackedVector, and completes with Unit whatever that call returns. invoke makes a
 * fresh copy through create and starts it at label 0, and if mainDispatch suspends, the later
 * resume re-enters invokeSuspend at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.vector.PackedVector
import app.dispatch.DelayConfig
import kotlinx.coroutines.CoroutineScope

class DelayTask(
    val mainDispatch: Function3<Any?, Any?, Any?, Any?>,
    val delay: DataSource,
    val launchData: DelayConfig,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayTask(
            mainDispatch = mainDispatch,
            delay = delay,
            launchData = launchData,
            completion = completion as Continuation<Any?>,
        )
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as DelayTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val callback = PackedVector(launchData.onItemClick)
                // Advanced before the call so a resume after suspension takes branch 1 instead of
                // dispatching a second time.
                label = 1
                if (mainDispatch.invoke(delay, callback, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Rethrows a failure delivered by the resume; a success value is dropped and Unit is
            // returned.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
