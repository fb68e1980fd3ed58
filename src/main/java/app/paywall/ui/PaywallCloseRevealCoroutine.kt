/*
 * Repositions iconThree by cloning the constraints of clSubClose and changing only two of its
 * connections, then suspends before making the close area visible.
 */
package app.paywall.ui

import androidx.constraintlayout.widget.ConstraintSet
import app.binding2.VaultLockBinding
import com.selvenor.presentation.paywall.activity.PaywallActivity
import core.databinding.clSubClose
import com.syvitec.gallery.photoeditor.photo.album.R
import kotlinx.coroutines.delay

// Moves the close icon for non-default screen types, then shows the close area after the given delay.
internal suspend fun revealPaywallClose(
    views: VaultLockBinding,
    activity: PaywallActivity,
    delaySeconds: Int?
) {
    if (activity.screenType != 0) {
        ConstraintSet().apply {
            clone(views.clSubClose)
            // Anchors 7 and 3 are ConstraintSet END and TOP, so the icon sits 5sdp from the
            // parent's end edge and 40sdp below its top.
            connect(
                views.iconThree.id,
                7,
                ConstraintSet.PARENT_ID,
                7,
                activity.resources.getDimensionPixelSize(R.dimen.margin_5_sdp)
            )
            connect(
                views.iconThree.id,
                3,
                ConstraintSet.PARENT_ID,
                3,
                activity.resources.getDimensionPixelSize(R.dimen.margin_40_sdp)
            )
            // The edited constraints take effect only when applied back to the layout.
            applyTo(views.clSubClose)
        }
    }
    // A null delay leaves visibility unchanged; 3 waits 3000 ms, and cancelling the coroutine
    // during the wait skips the reveal.
    delaySeconds?.let {
        delay(it * 1000L)
        views.clSubClose.visibility = 0
    }
}
