/*
 * Calls delay.execute a single time inside a coroutine and ends with Unit, ignoring the value
 * execute produces. invoke copies the task with the caller's continuation via create and runs it
 * from label 0, and a resume after suspension continues at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SuspendResumeTask(
    val delay: DataSource,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendResumeTask(delay, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as SuspendResumeTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Recorded first so that, if execute suspends, resumption skips the call instead
                // of repeating it.
                label = 1
                if (delay.execute(this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            // A failed resume result is rethrown here; a success falls through to Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
