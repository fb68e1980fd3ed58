/*
 * Runs mainDispatch once as a coroutine body with the DataSource and a PackedVector built from the
 * config's onItemClick, then completes with Unit no matter what the call returns. invoke makes a
 * new instance bound to the given continuation through create and starts it at label 0; when
 * mainDispatch suspends, the resume comes back at label 1.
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

class TimedDelayTask(
    val mainDispatch: Function3<Any?, Any?, Any?, Any?>,
    val delay: DataSource,
    val launchData: DelayConfig,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    /**
     * The scope argument is not kept, since the body never reads it; only the three fields and the
     * new completion carry over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        TimedDelayTask(
            mainDispatch = mainDispatch,
            delay = delay,
            launchData = launchData,
            completion = completion as Continuation<Any?>,
        )
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as TimedDelayTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val callback = PackedVector(launchData.onItemClick)
                // Moved to 1 before dispatching so a resume after suspension does not dispatch
                // again.
                label = 1
                if (mainDispatch.invoke(delay, callback, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Rethrows a failure from the resume; otherwise Unit is returned.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
