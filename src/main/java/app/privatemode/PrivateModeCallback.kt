package app.privatemode

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity

/**
 * Follows the vault media screen's lifecycle: it marks the screen as paused when it leaves the
 * foreground (the screen clears the mark again in onResume). mode is the caller's variant number.
 */
class PrivateModeCallback(val activity: VaultMediaActivity, val mode: Int) : DefaultLifecycleObserver {
    override fun onPause(owner: LifecycleOwner) {
        activity.wasPaused = true
    }
}
