/*
 * Lays items out in a list that is never reversed and runs every programmatic smooth scroll
 * through a SmoothScroller, so those scrolls follow that class's motion.
 */
package com.lanrofen.presentation.photoedit.view.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.photoedit.task.SmoothScroller

class PhotoEditLayoutManager(context: Context?, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The state argument is unused; each call builds a fresh scroller aimed at the requested
        // position and passes it to startSmoothScroll, which replaces any scroll still running.
        val layoutConfig = SmoothScroller(
            recyclerView.context,
            0
        )
        layoutConfig.targetPosition = position
        startSmoothScroll(layoutConfig)
    }
}
