package app.loading

import android.view.MotionEvent
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Drag selection over a grid: a long press hands its position to [onSelectionChanged], and from
 * then on, while the finger moves, every position between that first one and the one under the
 * finger is selected through [processor] (a SelectionHelper, which applies its mode to each
 * position); positions the drag leaves again are handed back unselected. Near the top or bottom
 * edge the list scrolls by itself (when [isScrollEnabled]), faster the closer the finger is to the
 * edge, times the scroll speed. Lifting the finger ends the drag.
 */
class DragSelectTouchListener(private val processor: SelectionHelper) : RecyclerView.OnItemTouchListener {

    var isSelectionEnabled = true
    var isScrollEnabled = true

    private var scrollSpeed = 1f
    private var recyclerView: RecyclerView? = null

    private var active = false
    private var start = RecyclerView.NO_POSITION
    private var end = RecyclerView.NO_POSITION
    private var lastStart = RecyclerView.NO_POSITION
    private var lastEnd = RecyclerView.NO_POSITION

    private var hotspotHeight = 0
    private var scrollDistance = 0
    private var lastX = 0f
    private var lastY = 0f
    private var scrolling = false

    private val autoScroll = object : Runnable {
        override fun run() {
            val list = recyclerView ?: return
            if (!scrolling) return
            list.scrollBy(0, scrollDistance)
            updateEndFrom(list, lastX, lastY)
            ViewCompat.postOnAnimation(list, this)
        }
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    /** Clears any drag state, ready for the next one. */
    fun setup() {
        reset()
    }

    fun attach(list: RecyclerView) {
        recyclerView?.removeOnItemTouchListener(this)
        recyclerView = list
        list.addOnItemTouchListener(this)
    }

    /** Starts a drag selection at [position] (the item long-pressed). */
    fun onSelectionChanged(position: Int) {
        if (!isSelectionEnabled || position == RecyclerView.NO_POSITION) return
        reset()
        active = true
        start = position
        end = position
        processor.loadSelection(position)
        processor.applySelection(position, true)
        lastStart = position
        lastEnd = position
    }

    /** Ends the drag without selecting further (the screen left selection mode). */
    fun hide() {
        reset()
    }

    fun reset() {
        active = false
        start = RecyclerView.NO_POSITION
        end = RecyclerView.NO_POSITION
        lastStart = RecyclerView.NO_POSITION
        lastEnd = RecyclerView.NO_POSITION
        stopAutoScroll()
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (!active || !isSelectionEnabled || rv.adapter?.itemCount == 0) return false
        if (e.actionMasked == MotionEvent.ACTION_POINTER_DOWN) reset()
        hotspotHeight = rv.height / 8
        return active
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!active) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                lastX = e.x
                lastY = e.y
                if (isScrollEnabled && hotspotHeight > 0) {
                    val maxStep = (16 * rv.resources.displayMetrics.density * scrollSpeed).toInt().coerceAtLeast(1)
                    scrollDistance = when {
                        e.y < hotspotHeight -> -((hotspotHeight - e.y) / hotspotHeight * maxStep).toInt().coerceAtLeast(1)
                        e.y > rv.height - hotspotHeight -> ((e.y - (rv.height - hotspotHeight)) / hotspotHeight * maxStep).toInt().coerceAtLeast(1)
                        else -> 0
                    }
                    if (scrollDistance != 0) startAutoScroll(rv) else stopAutoScroll()
                }
                updateEndFrom(rv, e.x, e.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> reset()
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun updateEndFrom(rv: RecyclerView, x: Float, y: Float) {
        val child = rv.findChildViewUnder(x, y) ?: return
        val position = rv.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION || position == end) return
        end = position
        applyRange()
    }

    /** Selects what the range start..end newly covers and unselects what it no longer covers. */
    private fun applyRange() {
        if (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION) return
        val newStart = min(start, end)
        val newEnd = max(start, end)
        if (newStart > lastStart) setRange(lastStart, newStart - 1, false)
        else if (newStart < lastStart) setRange(newStart, lastStart - 1, true)
        if (newEnd > lastEnd) setRange(lastEnd + 1, newEnd, true)
        else if (newEnd < lastEnd) setRange(newEnd + 1, lastEnd, false)
        lastStart = newStart
        lastEnd = newEnd
    }

    private fun setRange(from: Int, to: Int, selected: Boolean) {
        for (position in from..to) processor.applySelection(position, selected)
    }

    private fun startAutoScroll(rv: RecyclerView) {
        if (scrolling) return
        scrolling = true
        ViewCompat.postOnAnimation(rv, autoScroll)
    }

    private fun stopAutoScroll() {
        scrolling = false
        recyclerView?.removeCallbacks(autoScroll)
    }
}
