package app.transition

import android.view.ViewTreeObserver
import androidx.core.app.ActivityCompat
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import com.belrito.presentation.vaultmedia.view.activity.imageRecycler

/**
 * Resumes the postponed re-enter transition once the vault list has laid out at the scrolled
 * position, and removes itself. mode is the caller's variant number.
 */
class ReenterPreDrawListener(val activity: VaultMediaActivity, val mode: Int) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        activity.activityBinding?.imageRecycler?.viewTreeObserver?.removeOnPreDrawListener(this)
        ActivityCompat.startPostponedEnterTransition(activity)
        return true
    }
}
