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

class LaunchTask(
    val launchContext: LaunchContext,
    completion: Continuation<Any?>?,
    val onLoad: Function1<*, *>,
    val onLoadFailure: Function1<*, *>,
    val onLoadSuccess: Function1<*, *>,
    val mainDispatch: Function3<Any?, Any?, Any?, Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0
    var `p$`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LaunchTask(
            launchContext = launchContext,
            completion = completion as Continuation<Any?>,
            onLoad = onLoad,
            onLoadFailure = onLoadFailure,
            onLoadSuccess = onLoadSuccess,
            mainDispatch = mainDispatch,
        ).also { it.`p$` = value }
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as LaunchTask).invokeSuspend(Result.success(Unit))
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = `p$` as CoroutineScope
                val launchContext = launchContext
                val delay = DataSource(launchContext)
                val onLoad = onLoad
                val onLoadFailure = onLoadFailure
                val mainDispatch = mainDispatch
                val onLoadSuccess = onLoadSuccess
                label = 1
                if (AppOpenManager.`access$suspendCoroutineWithCallback`(
                        launchContext,
                        LaunchBlock(scope, mainDispatch, onLoad, onLoadFailure, onLoadSuccess, delay, null),
                        this,
                    ) == coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
