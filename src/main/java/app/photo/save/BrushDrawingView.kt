package app.photo.save

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View
import app.brush.BrushStyle

/**
 * The brush layer over the editor's picture: each finger stroke becomes a path drawn in the brush
 * colour and size it was made with. Undo moves the last path to undonePaths, redo brings it back.
 */
class BrushDrawingView(context: Context) : View(context) {
    class Stroke(val path: Path, val paint: Paint)

    val paths = ArrayList<Stroke>()
    val undonePaths = ArrayList<Stroke>()
    var brushEnabled = false
    private var style = BrushStyle()
    private var current: Stroke? = null

    /** The brush's size and colour for the next strokes. */
    fun setCurrentShapeBuilder(style: BrushStyle) {
        this.style = style
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@BrushDrawingView.style.size
        color = this@BrushDrawingView.style.color
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!brushEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val stroke = Stroke(Path().apply { moveTo(event.x, event.y) }, newPaint())
                current = stroke
                paths.add(stroke)
                undonePaths.clear()
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current?.path?.lineTo(event.x, event.y)
                current = null
            }
        }
        invalidate()
        return true
    }

    fun undo(): Boolean {
        if (paths.isEmpty()) return false
        undonePaths.add(paths.removeAt(paths.size - 1))
        invalidate()
        return true
    }

    fun redo(): Boolean {
        if (undonePaths.isEmpty()) return false
        paths.add(undonePaths.removeAt(undonePaths.size - 1))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        for (stroke in paths) canvas.drawPath(stroke.path, stroke.paint)
    }
}
