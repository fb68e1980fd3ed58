package com.zenlavex.presentation.videoplayer.view.activity

/**
 * Whether an overlay (a dialog or popup over the player) is up; while it is, the player does not
 * resume on its own.
 */
class OverlayState private constructor() {

    @Volatile
    private var showing = false

    fun isShowing(): Boolean = showing

    companion object {
        private val INSTANCE = OverlayState()

        @JvmStatic
        fun getInstance(): OverlayState = INSTANCE
    }
}
