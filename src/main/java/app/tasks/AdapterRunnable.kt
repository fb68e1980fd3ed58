package app.tasks

import app.gallery.ui.FullMediaAdapter

/**
 * Kind 29: while the viewer's video plays, reports its length and position to the adapter's
 * progress callback every 200 ms.
 */
class AdapterRunnable(private val adapter: FullMediaAdapter, private val kind: Int) : Runnable {
    override fun run() {
        val player = adapter.player ?: return
        adapter.onLongPress(player.duration, player.currentPosition)
        if (player.isPlaying) adapter.handler.postDelayed(this, 200L)
    }
}
