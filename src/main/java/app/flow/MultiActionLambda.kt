package app.flow

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.banner.BannerAdBinding
import com.lanrofen.presentation.sticker.view.activity.StickerActivity
import app.ads.splash.AdBaseActivity
import app.permission.dialog.PermissionDialog
import com.example.demoapp.caller.activity.CallEndActivity

/**
 * One function object shared by several callbacks; [branchId] selects which callback runs
 * and [receiver] is the object that callback acts on. These are the callbacks of the start set's
 * screens and of the sticker screen (21, its list arrives); those of the screens that enter the build after it (and the colour-splash save tap, 11,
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
            21 -> {
                // The list must be non-null: it is dereferenced with !! even when the adapter is
                // missing.
                val list = p1 as ArrayList<*>?
                val stickerActivity = receiver as StickerActivity
                val activityStickerBinding = stickerActivity.binding
                val loadingLayout = activityStickerBinding?.progressBar as LinearLayoutCompat?
                if (loadingLayout != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE; the loading view is hidden for an
                    // empty result too.
                    loadingLayout.visibility = 8
                }
                val stickerAdapter = stickerActivity.adapter
                if (stickerAdapter != null) {
                    stickerAdapter.sticker = list!!
                }
                val stickerAdapter2 = stickerActivity.adapter
                if (stickerAdapter2 != null) {
                    stickerAdapter2.notifyDataSetChanged()
                }
                // An empty list shows the empty view and hides the ad container; a non-empty list
                // only hides the empty view and leaves the ad container's visibility unchanged.
                if (!list!!.isEmpty()) {
                    val activityStickerBinding2 = stickerActivity.binding
                    val emptyLayout = activityStickerBinding2?.emptyView as LinearLayoutCompat?
                    if (emptyLayout != null) {
                        emptyLayout.visibility = 8
                    }
                } else {
                    val activityStickerBinding3 = stickerActivity.binding
                    val emptyLayout = activityStickerBinding3?.emptyView as LinearLayoutCompat?
                    if (emptyLayout != null) {
                        emptyLayout.visibility = 0
                    }
                    val activityStickerBinding4 = stickerActivity.binding
                    var adContainer: View? = null
                    if (activityStickerBinding4 != null) {
                        val includeLayoutBinding = activityStickerBinding4.adLayout as BannerAdBinding?
                        if (includeLayoutBinding != null) {
                            adContainer = includeLayoutBinding.root
                        }
                    }
                    if (adContainer != null) {
                        adContainer.visibility = 8
                    }
                }
                return Unit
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
