/*
 * Draws a hue/saturation wheel as concentric rings of dots and maps touches back to a colour.
 * onDraw places the dots and then converts selectedColor back to HSV to draw a black ring marker
 * at the matching spot. onTouchEvent inverts the same mapping, and assigning selectedColor redraws
 * the view.
 */
package app.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue/saturation colour wheel: density rings of dots, hue round the circle and saturation from
 * the centre out (full brightness). A touch picks the colour under it.
 */
class ColorWheelView(context: Context) : View(context) {
    var selectedColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }
    private var density = 10
    private var style: WheelStyle? = null
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.BLACK
    }

    fun setRenderer(renderer: WheelStyle) {
        style = renderer
        invalidate()
    }

    fun setDensity(density: Int) {
        // At least 2, so the density - 1 divisor in the saturation maths is never zero.
        this.density = density.coerceAtLeast(2)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view is square, taking the width spec's size, or 600 px when that size is 0.
        val size = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 } ?: 600
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        val step = radius / density
        val hsv = FloatArray(3)
        for (ring in 0 until density) {
            val r = step * ring
            // Ring k holds 6k dots, e.g. ring 3 has 18 dots spaced 20 degrees apart; ring 0 is the
            // single centre dot.
            val dots = if (ring == 0) 1 else ring * 6
            for (i in 0 until dots) {
                val angle = 2 * Math.PI * i / dots
                hsv[0] = Math.toDegrees(angle).toFloat()
                // The outermost ring (density - 1) is fully saturated; with density 10, ring 3
                // gets 3/9, about 0.33.
                hsv[1] = ring.toFloat() / (density - 1)
                hsv[2] = 1f
                dotPaint.color = Color.HSVToColor(hsv)
                canvas.drawCircle(width / 2f + (r * cos(angle)).toFloat(), height / 2f + (r * sin(angle)).toFloat(), step / 2f, dotPaint)
            }
        }
        Color.colorToHSV(selectedColor, hsv)
        // Inverse of the dot placement, so white (saturation 0) puts the marker at the centre.
        val markR = hsv[1] * (density - 1) * step
        val markAngle = Math.toRadians(hsv[0].toDouble())
        canvas.drawCircle(width / 2f + (markR * cos(markAngle)).toFloat(), height / 2f + (markR * sin(markAngle)).toFloat(), step / 2f + 2f, markPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        val radius = min(width, height) / 2f
        // Shifts atan2's -180..180 range into 0..360, with the same y-down angle convention the
        // drawing uses.
        val hue = ((Math.toDegrees(atan2(dy, dx).toDouble()) + 360) % 360).toFloat()
        // Distance over the outermost ring's radius, clamped; radius 300 and density 10 put that
        // ring at 270, so a touch 135 px out gives 0.5.
        val saturation = (hypot(dx, dy) * density / (radius * (density - 1))).coerceIn(0f, 1f)
        selectedColor = Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
        // Every event is consumed, so dragging keeps updating the colour.
        return true
    }
}

/** How the wheel is drawn (the only kind, 1, is the dotted wheel). */
class WheelStyle(val type: Int)
