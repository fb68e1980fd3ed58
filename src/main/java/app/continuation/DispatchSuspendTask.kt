@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.dispatch.LaunchContext
import app.launcher.AppOpenManager
import kotlinx.coroutines.CoroutineScope

class DispatchSuspendTask(
    val launchContext: LaunchContext,
    val action: Function3<Any?, Any?, Any?, Any?>,
    val dispatchBlock: Function1<*, *>,
    val delay: DataSource,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var `p$`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DispatchSuspendTask(
            launchContext = launchContext,
            action = action,
            dispatchBlock = dispatchBlock,
            delay = delay,
            completion = completion as Continuation<Any?>,
        ).also { it.`p$` = value }
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as DispatchSuspendTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = `p$` as CoroutineScope
                label = 1
                if (AppOpenManager.`access$suspendCoroutineWithCallback`(launchContext, AdMediationHelper(scope, action, dispatchBlock, delay, null), this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
