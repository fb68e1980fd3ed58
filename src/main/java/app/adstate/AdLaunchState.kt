package app.adstate

/**
 * Whether a full-screen ad is on screen, and the ads queued to show: the viewer opens the editor
 * only once both are clear. The ad stand-ins never show one, so the gate stays open.
 */
object AdLaunchState {
    @JvmField
    var isShowing: Boolean = false

    @JvmField
    val pendingAds: ArrayList<Any> = ArrayList()
}
