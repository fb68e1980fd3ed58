package app.ads.launch

import app.adstate.AdLaunchState

/** The ad gate under the names the viewer's wait loop reads ([AdLaunchState]). */
object LaunchGate {
    val isReady: Boolean get() = AdLaunchState.isShowing
    val pendingLaunches: List<Any> get() = AdLaunchState.pendingAds
}
