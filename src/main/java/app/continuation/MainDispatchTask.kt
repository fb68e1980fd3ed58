@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.jvm.functions.Function2
import app.dispatch.ChainedScope
import app.dispatch.DispatchTarget

class MainDispatchTask(
    arity: Int,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var `p$`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = MainDispatchTask(2, completion as Continuation<Any?>)
        instance.`p$` = value
        return instance
    }
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as ChainedScope?, p2 as Continuation<*>) as MainDispatchTask).invokeSuspend(
        Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = `p$` as ChainedScope
                label = 1
                outcome = scope.dispatchTo(DispatchTarget.Main, this)
                if (outcome == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                result.getOrThrow()
                outcome = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }
}
