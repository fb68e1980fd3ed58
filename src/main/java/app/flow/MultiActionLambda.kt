package app.flow

import android.view.View
import app.ads.splash.AdBaseActivity
import app.permission.dialog.PermissionDialog
import com.example.demoapp.caller.activity.CallEndActivity

/**
 * One function object shared by several callbacks; [branchId] selects which callback runs
 * and [receiver] is the object that callback acts on. These are the callbacks of the start set's
 * screens; those of the screens that enter the build after it (and the colour-splash save tap, 11,
 * which waits on CropPanelHolder) are MultiActionLambda2.
 */
class MultiActionLambda(val receiver: Any, val branchId: Int) : Function1<Any?, Any> {

    /**
     * branchId picks the handler; the return type is Any because branch 18 returns a Boolean while
     * every other branch returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (branchId) {
            13 -> {
                onClick(p1 as View)
                return Unit
            }
            15 -> {
                onValueChanged((p1 as Number).toInt())
                return Unit
            }
            18 -> {
                return p1 != receiver
            }
            else -> {
                invoke(p1 as Boolean)
                return Unit
            }
        }
    }

    /**
     * Handles branch 22: the call-end screen's ad slot, shown or hidden with its divider.
     */
    fun invoke(it: Boolean) {
        val callEndBinding = (receiver as CallEndActivity).binding
        if (callEndBinding != null) {
            val viewDivider = callEndBinding.divider
            // The divider and the ads view are always shown or hidden together.
            viewDivider.visibility = if (it) 0 else 8
            val flAdsView = callEndBinding.frameContainer
            flAdsView.visibility = if (it) 0 else 8
            return
        }
        return
    }

    /**
     * Handles branch 13.
     */
    fun onClick(view: View) {
        when (branchId) {
            13 -> {
                val confirmDialog = receiver as PermissionDialog
                // The confirm callback runs before the dialog is dismissed.
                confirmDialog.callback.invoke()
                confirmDialog.dismiss()
                return
            }
        }
    }

    /**
     * Branch 15: the open ad is over (whatever its outcome), so the screen's content is ready.
     */
    fun onValueChanged(i: Int) {
        (receiver as AdBaseActivity).onContentReady()
        return
    }
}
