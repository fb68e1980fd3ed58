/*
 * Awaits delay.execute once as a coroutine body and completes with Unit, discarding what execute
 * returns. invoke builds a fresh copy through create and starts it at label 0; a suspension
 * returns COROUTINE_SUSPENDED, and the resume re-enters at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SuspendResumeLoopTask(
    val delay: DataSource,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendResumeLoopTask(delay, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as SuspendResumeLoopTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before execute so the resume after suspension goes to branch 1 rather than
                // running execute again.
                label = 1
                if (delay.execute(this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // Only rethrows a failure carried by the resume.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
