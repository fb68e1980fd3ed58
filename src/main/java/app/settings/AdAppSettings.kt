package app.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver

/** Screen-level settings listeners. */
object AdAppSettings {
    /** Registers the screen's private-mode listener on its lifecycle. */
    @JvmStatic
    fun addPrivateModeListener(activity: ComponentActivity, listener: LifecycleObserver) {
        activity.lifecycle.addObserver(listener)
    }
}
