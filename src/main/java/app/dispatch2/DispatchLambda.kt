package app.dispatch2

import com.brarelor.crop.view.CropActivity
import kotlin.jvm.internal.Lambda

/**
 * Function object whose behaviour is selected by [id]; [caller] and [target] hold the captured values.
 * The build keeps id 18 (the crop screen after its ad); the other ids wait in pending/ as DispatchLambda2.
 */
class DispatchLambda(@JvmField val id: Int, @JvmField val caller: Any?, @JvmField val target: Any?) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (id) {
            18 -> {
                CropActivity.applyResult(caller as CropActivity, target as String)
            }
        }
    }
}
