/*
 * A horizontal ruler widget. It draws one tick for each integer from minValue to maxValue,
 * stepWidth pixels apart, with a fixed line at the centre, and the user drags it to pick a value.
 * A drag in onTouchEvent moves scrollOffset directly. On release, snapToNearestValue loads a timed
 * animation into the scroller's two fling records, and computeScroll steps scrollOffset along it
 * until it rests on a multiple of stepWidth. Both paths derive value from scrollOffset and report
 * it through notifyValueChanged, and SavedState carries the configuration and scroll state across
 * recreation.
 */
package com.selvenor.custom.rulerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.syvitec.gallery.photoeditor.photo.album.R
import app.animation3.AnimationModule
import app.animation3.RulerValueChangeListener
import app.animation3.RulerValueFormatter
import app.resource.close.SurfaceFactory
import kotlin.math.round
import kotlin.math.roundToInt

/**
 * scrollOffset is the central state: value v sits under the centre line when scrollOffset equals v
 * * stepWidth. R.attr.rulerViewStyle is the default style attribute, and init falls back to
 * Widget_RulerView.
 */
class RulerView(context: Context, attrs: AttributeSet?)
    : View(context, attrs, R.attr.rulerViewStyle) {

    /**
     * False until the end of init. setTouchEnable changes it later, and while it is false
     * onTouchEvent consumes events without moving the ruler.
     */
    private var touchEnabled = false

    /**
     * Holds a horizontal and a vertical fling record. Here each record's startValue and velocity
     * serve as the animation's start and end positions, endValue as its current position and
     * finished as its stop flag. Only the horizontal record moves scrollOffset.
     */
    private val scroller: AnimationModule by lazy {
        AnimationModule(context)
    }

    private val touchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The first value is the platform's minimum fling speed and the second its maximum.
     */
    private val flingVelocity: Pair<Int, Int> by lazy {
        val configuration = ViewConfiguration.get(context)
        configuration.scaledMinimumFlingVelocity to configuration.scaledMaximumFlingVelocity
    }

    /**
     * Scroll offsets of minValue and maxValue, rebuilt by updateValueRange. onTouchEvent halves
     * the drag distance when a new offset falls outside this range.
     */
    private var valueRange: IntRange = IntRange(0, 0)
    /**
     * Obtained once for the view's lifetime. It is cleared on UP and CANCEL and fed each event at
     * the end of onTouchEvent.
     */
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private val markers = ArrayList<Marker>()
    /**
     * Scratch rects reused for marker hit testing on each UP. onMeasure also takes markerHeight
     * from markerRect's height.
     */
    private val markerRect: Rect = Rect()
    private val markerRectF: RectF = RectF()
    /**
     * Replaced in init with a stroke paint in the line colour. onDraw rewrites its alpha for each
     * tick.
     */
    private var scalePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Replaced in init with a stroke paint in the scroll colour, used for the centre line.
     */
    private var indicatorPaint = Paint()

    /**
     * 标尺刻度间隔
     */
    var stepWidth: Int = 0
        set(stepOffset) {
            // Kept at 1 or more so the scrollOffset / stepWidth divisions used for snapping and
            // for value have a nonzero divisor.
            field = Math.max(1, stepOffset)
            // Offsets are value * stepWidth, so the drag bounds must be rebuilt whenever the step
            // changes.
            updateValueRange()
        }

    /**
     * 标尺刻度颜色
     */
    var scaleColor: ColorStateList? = null
        set(scaleColors) {
            field = scaleColors
            invalidate()
        }

    /**
     * 标尺刻度数
     */
    var sectionScaleCount = 0
        set(scaleCount) {
            field = Math.max(0, scaleCount)
            invalidate()
        }

    /**
     * 标尺上分段刻度颜色
     */
    var rulerColor: ColorStateList? = null
        set(rulerColors) {
            field = rulerColors
            invalidate()
        }

    /**
     * 指示器图片
     */
    var indicator: Drawable? = null
        set(indicator) {
            // Detaches the old drawable so it stops invalidating this view, then attaches the new
            // one. verifyDrawable accepts the new one, so its own invalidations redraw the ruler.
            field?.callback = null
            field = indicator
            indicator?.callback = this
            invalidate()
        }

    /**
     * 短刻度高度
     */
    var scaleMinHeight: Int = 0
        set(scaleMinSize) {
            // onMeasure uses this height, so a new layout pass is needed as well as a redraw.
            field = Math.max(0, scaleMinSize)
            requestLayout()
            invalidate()
        }

    private var markerHeight: Int = 0

    /**
     * Horizontal scroll in pixels, where 0 centres value 0; for example, stepWidth 30 and value 4
     * give 120. It can fall between multiples of stepWidth while a drag or animation is under way.
     */
    private var scrollOffset: Int = 0

    /**
     * Holds one of the TOUCH_* constants. computeScroll snaps or returns to idle only while it is
     * TOUCH_SETTLE or TOUCH_FLING.
     */
    private var touchState: Int = 0

    /**
     * X at ACTION_DOWN. The current x is compared with it to tell when the drag has passed the
     * touch slop.
     */
    private var downX: Float = 0.toFloat()

    /**
     * X of the previous event, set at the end of every onTouchEvent call. Each move scrolls by the
     * difference from it.
     */
    private var lastX: Float = 0.toFloat()

    /**
     * 标尺高度
     */
    var rulerSize: Int = 0
        set(rulerSize) {
            field = Math.max(0, rulerSize)
            requestLayout()
            invalidate()
        }

    /**
     * Each assignment in this class passes through SurfaceFactory.clamp with minValue and
     * maxValue. While the user drags past either end, it can differ from scrollOffset / stepWidth.
     */
    private var value: Int = 0

    /**
     * 最大值
     */
    var maxValue: Int = 100
        set(maxValue) {
            // Each setter checks only against the current value of the other bound. To raise both
            // bounds set maxValue first, and to lower both set minValue first: with -100..100,
            // setting minValue to 150 throws until maxValue is at least 150.
            if (maxValue < minValue) {
                throw IllegalArgumentException("最大值: $maxValue 不能小于最小值: $minValue")
            }
            field = maxValue
            updateValueRange()
        }

    /**
     * 最小值
     */
    var minValue: Int = -100
        set(minValue) {
            if (minValue > maxValue) {
                throw IllegalArgumentException("最小值: $minValue 不能大于最大值: $maxValue")
            }
            field = minValue
            updateValueRange()
        }

    /**
     * 监听器
     */
    var onRulerValueChangeListener: RulerValueChangeListener? = null

    /**
     * 标尺刻度文字大小
     */
    var textSize: Float = 0.toFloat()
        set(textSize) {
            field = textSize
            textPaint.textSize = textSize
            // fontMetrics is lateinit and onMeasure reads it, so textSize must be assigned in init
            // before the first measure. This setter is the only place that fills it.
            fontMetrics = textPaint.fontMetrics
            requestLayout()
            invalidate()
        }

    /**
     * 标尺刻度文字颜色
     */
    var textColor: ColorStateList? = null
        set(textColor) {
            field = textColor
            invalidate()
        }

    /**
     * 长刻度高度
     */
    var scaleMaxHeight: Int = 0
        set(scaleMaxSize) {
            field = Math.max(0, scaleMaxSize)
            requestLayout()
            invalidate()
        }

    /**
     * 标尺刻度宽度
     */
    var scaleSize: Int = 0
        set(scaleSize) {
            field = Math.max(0, scaleSize)
            invalidate()
        }

    private lateinit var fontMetrics: Paint.FontMetrics

    init {

        textPaint.textAlign = Paint.Align.CENTER
        setWillNotDraw(false)

        // Widget_RulerView supplies values that neither the layout nor the theme's rulerViewStyle
        // provides. raw is recycled after the last read from it.
        val raw = context.obtainStyledAttributes(attrs, R.styleable.RulerView, R.attr.rulerViewStyle, R.style.Widget_RulerView)

        // This rulerColor is a local Int for the centre line and shadows the ColorStateList
        // property. lineColor paints the ticks.
        val rulerColor = raw.getColor(R.styleable.RulerView_scalescrollColor, resources.getColor(R.color.colorPrimary, context.theme))
        val lineColor = raw.getColor(R.styleable.RulerView_scalelineColor, resources.getColor(R.color.view_line, context.theme))
        // Both paints take their stroke width from this dimension resource.
        val scaleStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.ucrop_width_horizontal_wheel_progress_line)
        val scaleGradientHeight = context.resources.getDimensionPixelSize(R.dimen.ucrop_height_horizontal_wheel_progress_line)
        val scaleOneOffset = context.resources.getDimensionPixelSize(R.dimen.ucrop_margin_horizontal_wheel_progress_line)
        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        scalePaint.style = Paint.Style.STROKE
        scalePaint.strokeWidth = scaleStrokeWidth.toFloat()
        scalePaint.color = lineColor
        scalePaint.strokeJoin = Paint.Join.ROUND
        scalePaint.strokeCap = Paint.Cap.ROUND

        indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicatorPaint.style = Paint.Style.STROKE
        indicatorPaint.strokeWidth = scaleStrokeWidth.toFloat()
        indicatorPaint.color = rulerColor
        indicatorPaint.strokeJoin = Paint.Join.ROUND
        indicatorPaint.strokeCap = Paint.Cap.ROUND

        // The default step is 10dp converted to pixels; at density 3 that is 30px.
        stepWidth = raw.getDimensionPixelOffset(R.styleable.RulerView_rv_stepWidth, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt())

        sectionScaleCount = raw.getInt(R.styleable.RulerView__rv_rulerSectionScaleCount, 5)

        indicator = raw.getDrawable(R.styleable.RulerView_rv_indicator)
        scaleMinHeight = raw.getDimensionPixelSize(R.styleable.RulerView_rv_scale_min_height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt())

        // maxValue is assigned before minValue because of the ordering rule in their setters. The
        // check after them also rejects equal bounds, which the setters allow.
        maxValue = raw.getInt(R.styleable.RulerView_rv_maxValue, 100)
        minValue = raw.getInt(R.styleable.RulerView_rv_minValue, -100)
        if (maxValue <= minValue) {
            throw IllegalArgumentException("最大值不能小于最小值")
        }
        // Goes through setValue so the start value is clamped and scrollOffset lands on it. It
        // also notifies, but no listener can be registered yet during init.
        setValue(raw.getInt(R.styleable.RulerView_rv_value, 0))
        textSize = raw.getDimension(R.styleable.RulerView_rv_text_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics))
        textColor = raw.getColorStateList(R.styleable.RulerView_rv_text_color)
        raw.recycle()
        // Enabled last, once every field above is set.
        touchEnabled = true
    }

    /**
     * Re-sends the current value to the listener and redraws.
     */
    private fun setRulerValueFormatter(formatter: RulerValueFormatter) {
        notifyValueChanged()
        invalidate()
    }

    /**
     * Finds the value nearest scrollOffset, stops any running animation and loads an 800 ms
     * animation from the current offset to that value's offset, which computeScroll then plays.
     * Example: stepWidth 30 and scrollOffset 47 give 47/30 ≈ 1.57, which rounds to 2, so the
     * target is 60 and delta is 13.
     */
    fun snapToNearestValue() {
        // Animate to the nearest scale value
        val nearestValue = SurfaceFactory.clamp(
                round(scrollOffset * 1.0f / stepWidth).toInt(),
                minValue, maxValue)
        // Both records are marked finished first so nothing of an earlier animation survives the
        // reload below.
        scroller.horizontalFling.endValue = scroller.horizontalFling.velocity
        scroller.horizontalFling.finished = true
        scroller.verticalFling.endValue = scroller.verticalFling.velocity
        scroller.verticalFling.finished = true
        val scrollFrom = scrollOffset
        val scrollTo = toScrollOffset(nearestValue)
        val delta = scrollTo - scrollFrom
        scroller.horizontalFling.finished = false
        scroller.horizontalFling.startValue = scrollFrom
        // endValue is the current position, so the animation starts exactly at scrollFrom.
        scroller.horizontalFling.endValue = scrollFrom
        // The velocity field carries the end position, scrollFrom + delta = scrollTo, and
        // computeScroll interpolates toward it.
        scroller.horizontalFling.velocity = scrollFrom + delta
        scroller.horizontalFling.startTime = AnimationUtils.currentAnimationTimeMillis()
        scroller.horizontalFling.duration = 800
        scroller.verticalFling.finished = false
        // The vertical record runs from 0 to 0 over the same duration.
        scroller.verticalFling.startValue = 0
        scroller.verticalFling.endValue = 0
        scroller.verticalFling.velocity = 0
        scroller.verticalFling.startTime = AnimationUtils.currentAnimationTimeMillis()
        scroller.verticalFling.duration = 800
        // The redraw makes the framework call computeScroll, which advances the animation.
        invalidate()
    }

    /**
     * Converts a value to its pixel offset, value * stepWidth, computed as a Long and checked to
     * fit in an Int. Example: value 5 with stepWidth 30 gives 150.
     */
    fun toScrollOffset(clamp: Int): Int {
        // On overflow the offset saturates at Int.MAX_VALUE
        return try {
            val product = clamp.toLong() * stepWidth
            val result = product.toInt()
            require(product == result.toLong()) { "integer overflow" }
            result
        } catch (e: Exception) {
            // The failed require throws an IllegalArgumentException, which this handler catches
            // along with any other Exception.
            println(e.message)
            Int.MAX_VALUE
        }
    }

    fun notifyValueChanged() {
        // Passes the value and its decimal string, for example -3 and "-3". It does nothing when
        // no listener is set.
        onRulerValueChangeListener?.onValueChange(getValue(), getValue().toString())
    }

    /**
     * Called by the framework while drawing. When both records are finished, it either starts a
     * snap, if the offset sits between ticks after a release, or returns the state to idle.
     * Otherwise it advances the animation by one frame, updates value, notifies and invalidates to
     * get the next frame.
     */
    override fun computeScroll() {
        if (scroller.horizontalFling.finished && scroller.verticalFling.finished) {

            // Compares the rounded and unrounded step counts: 60/30 = 2.0 matches and lets the
            // ruler rest, while 47/30 ≈ 1.57 does not and snaps. It applies only in SETTLE or
            // FLING, so an idle view or an active drag is never pulled to a tick.
            if (round(scrollOffset * 1.0f / stepWidth) != scrollOffset * 1.0f / stepWidth && (TOUCH_SETTLE == touchState || TOUCH_FLING == touchState)) {
                snapToNearestValue()
                return
            }

            if (TOUCH_FLING == touchState || TOUCH_SETTLE == touchState) {
                touchState = TOUCH_IDLE
            }
        } else {
            val timePassed = AnimationUtils.currentAnimationTimeMillis() - scroller.horizontalFling.startTime
            val duration = scroller.horizontalFling.duration

            // Example: start 47, end 60 and an interpolated time of 0.5 give 47 + roundToInt(6.5)
            // = 47 + 7 = 54.
            if (timePassed < duration) {
                // Compute intermediate point
                val interpolatedTime =
                        scroller.interpolator!!.getInterpolation(
                                timePassed.toFloat() / duration)
                scroller.horizontalFling.endValue = scroller.horizontalFling.startValue +
                        ((scroller.horizontalFling.velocity - scroller.horizontalFling.startValue) * interpolatedTime).roundToInt()
                scroller.verticalFling.endValue = scroller.verticalFling.startValue +
                        (interpolatedTime * (scroller.verticalFling.velocity - scroller.verticalFling.startValue)).roundToInt()
            } else {
                // Once the duration has passed, the position jumps to the exact end so no rounding
                // remainder is left.
                scroller.horizontalFling.endValue = scroller.horizontalFling.velocity
                scroller.horizontalFling.finished = true
                scroller.verticalFling.endValue = scroller.verticalFling.velocity
                scroller.verticalFling.finished = true
            }

            // Only the horizontal record moves the ruler.
            scrollOffset = scroller.horizontalFling.endValue

            value = SurfaceFactory.clamp(
                    round(scrollOffset * 1.0f / stepWidth).toInt(),
                    minValue, maxValue)

            notifyValueChanged()

            // Keeps the frame loop going: each draw calls computeScroll again until the finished
            // branch ends the animation.
            invalidate()
        }
    }

    /**
     * Called by the stepWidth, minValue and maxValue setters.
     */
    fun updateValueRange() {
        valueRange = toScrollOffset(minValue)..toScrollOffset(maxValue)
    }

    fun getValue(): Int {
        return value
    }

    /**
     * Draws one tick per integer from minValue to maxValue, then the centre line, clipped to the
     * padded area. The ticks sit above rulerBottom, which leaves markerHeight and the bottom
     * padding free below.
     */
    override fun onDraw(canvas: Canvas) {

        val measureHeight = height

        val measureWidth = width

        val offsetX = scrollOffset

        val rulerSectionLength = stepWidth

        val scaleLineWidth = scaleSize.toFloat()

        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        // markerHeight comes from the most recent onMeasure.
        val rulerBottom = measureHeight - markerHeight - paddingBottom
        val rulerTop = rulerBottom - rulerSize

        val maxV = maxValue

        var startV = minValue
        // Half of the content width in pixels
        val viewCX = (measureWidth - paddingLeft - paddingRight) / 2

        // Draw small scale
        canvas.save()
        // Keeps ticks from spilling into the padding. The restore below undoes the clip.
        canvas.clipRect(paddingLeft, paddingTop, measureWidth - paddingRight, measureHeight - paddingBottom)

        var alpha: Int
        // The do-while breaks at maxV so that maxV itself is drawn. The guard skips the loop when
        // minValue exceeds maxValue.
        if (startV <= maxV) {
            do {
                // Value v lands on the content centre when offsetX equals v * stepWidth. Example:
                // paddingLeft 0, viewCX 200, v 3, step 30 and offset 60 give 230, one step right
                // of centre.
                val posX = (paddingLeft + viewCX + (startV * rulerSectionLength)).toFloat() - offsetX
                val left = posX - scaleLineWidth / 2f
                val right = posX + scaleLineWidth / 2f
                // Fades each tick by its distance from the view centre. At width 400, posX 200
                // gives alpha 255 and posX 300 gives (1 - 100/200) * 255 = 127.
                alpha = ((1 - Math.abs(posX - (measureWidth / 2)) / (measureWidth / 2)) * 255).toInt()

                val linePaint = scalePaint
                linePaint.alpha = alpha
                // Each tick spans from scaleMinHeight + 10 pixels above rulerTop down to 20 pixels
                // above it.
                canvas.drawRect(left, rulerTop - scaleMinHeight - 10f, right, rulerTop - 20f, linePaint)

                if (startV == maxV) {
                    break
                }
                startV++
            } while (true)
        }

        //h1定位线
        val left = measureWidth / 2 - scaleLineWidth / 2f
        val right = measureWidth / 2 + scaleLineWidth / 2f
        // The centre line starts 20 pixels higher and ends 15 pixels lower than the ticks. It is
        // drawn at the view's horizontal centre whatever the padding.
        val top = rulerTop - scaleMinHeight - 30f
        val bottom = rulerTop - 5f
        canvas.drawRect(left, top, right, bottom, indicatorPaint)

        canvas.restore()
    }

    /**
     * Height is the padding plus the taller of ruler-plus-text and the indicator drawable, plus
     * the tallest marker. Width asks only for the padding plus the suggested minimum, so the
     * parent's measure spec normally decides it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rulerHeight = Math.max(scaleMaxHeight, scaleMinHeight) + rulerSize

        val fontMetrics = this.fontMetrics
        val textHeight = fontMetrics.bottom - fontMetrics.top

        // An absent indicator adds no height.
        val indicatorHeight = if (indicator == null) 0 else indicator!!.intrinsicHeight
        val contentHeight = Math.max(rulerHeight + textHeight.toInt(), indicatorHeight)

        val heightSize = paddingTop + paddingBottom + contentHeight

        // Each marker's show() is called before markerRect is read, and the largest height wins.
        // With no markers maxOfOrNull returns null, which becomes 0. onDraw also uses the result,
        // through markerHeight.
        val maxHeight = markers.maxOfOrNull { marker ->
            marker.show()
            markerRect.height()
        } ?: 0
        markerHeight = maxHeight

        val widthSize = paddingLeft + suggestedMinimumWidth + paddingRight

        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize + maxHeight, heightMeasureSpec))
    }

    /**
     * States of any other type are ignored. Setting maxValue before minValue follows the ordering
     * rule of their checks. setValue resets touchState and scrollOffset, and the saved touchState,
     * scrollOffset and range assigned afterwards overwrite those resets.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val ss = state as? RulerView.SavedState
        if (ss != null) {
            super.onRestoreInstanceState(ss.superState)
            stepWidth = ss.stepWidth
            scaleColor = ss.scaleColor
            rulerColor = ss.rulerColor
            sectionScaleCount = ss.sectionScaleCount
            scaleMinHeight = ss.scaleMinHeight
            scaleMaxHeight = ss.scaleMaxHeight
            scaleSize = ss.scaleSize
            rulerSize = ss.rulerSize
            maxValue = ss.maxValue
            minValue = ss.minValue
            setValue(ss.value)
            textSize = ss.textSize
            textColor = ss.textColor
            touchState = ss.touchState
            scrollOffset = ss.scrollOffset
            valueRange = ss.rangeMin..ss.rangeMax
            // Restored markers are added to the current list, and each one gets reset().
            for (m in ss.markers) {
                markers.add(m)
                m.reset()
            }
        }
    }

    /**
     * Copies the live fields into the state object. writeToParcel later flattens them in a fixed
     * order.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val ss = RulerView.SavedState(super.onSaveInstanceState())
        ss.stepWidth = stepWidth
        ss.scaleColor = scaleColor
        ss.rulerColor = rulerColor
        ss.sectionScaleCount = sectionScaleCount
        ss.scaleMinHeight = scaleMinHeight
        ss.scaleMaxHeight = scaleMaxHeight
        ss.scaleSize = scaleSize
        ss.rulerSize = rulerSize
        ss.maxValue = maxValue
        ss.minValue = minValue
        ss.value = getValue()
        ss.textSize = textSize
        ss.textColor = textColor
        ss.touchState = touchState
        ss.scrollOffset = scrollOffset
        val last = valueRange.last
        ss.rangeMax = last
        ss.rangeMin = valueRange.first
        ss.markers.addAll(markers)
        return ss
    }

    /**
     * DOWN stops any animation and records the start, MOVE scrolls once the drag passes the slop,
     * and UP or CANCEL enter TOUCH_SETTLE and snap. The method always returns true, so the view
     * keeps receiving the rest of the gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) {
            // Swallow all touch events while touch is disabled
            return true
        }
        event.pointerCount
        val x = event.x
        val y = event.y

        // The base view gets the event, but its result is not used.
        super.onTouchEvent(event)
        var span = 0f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping both records lets a finger catch a running snap where it is.
                touchState = TOUCH_IDLE
                scroller.horizontalFling.endValue = scroller.horizontalFling.velocity
                scroller.horizontalFling.finished = true
                scroller.verticalFling.endValue = scroller.verticalFling.velocity
                scroller.verticalFling.finished = true
                downX = x
            }
            MotionEvent.ACTION_MOVE -> {
                // Once the drag passes the slop, the parent is told not to intercept, so a
                // scrolling container cannot take over the horizontal drag.
                if (TOUCH_SCROLL != touchState && TOUCH_SCALE != touchState && Math.abs(x - downX) > touchSlop) {

                    parent?.requestDisallowInterceptTouchEvent(true)

                    touchState = TOUCH_SCROLL
                }
                if (TOUCH_SCROLL == touchState) {
                    // A finger moving right gives a positive distance, which lowers scrollOffset
                    // and brings lower values toward the centre.
                    var scrollDistance = x - lastX
                    val newOffset = (scrollOffset - scrollDistance).toInt()
                    // Scrolling past the value range is damped
                    if (valueRange.first > newOffset || newOffset > valueRange.last) {
                        // Example: a 20px move that would end outside the range shifts the offset
                        // by only 10px.
                        scrollDistance /= 2f
                    }
                    // toInt truncates toward zero, so sub-pixel moves are dropped.
                    scrollOffset -= scrollDistance.toInt()
                    value = SurfaceFactory.clamp(round(scrollOffset * 1.0f / stepWidth).toInt(),
                            minValue, maxValue)
                    notifyValueChanged()
                    invalidate()
                }
            }

            MotionEvent.ACTION_POINTER_DOWN ->
                // Start scaling event
                if (event.pointerCount > 1) {
                    val pointerCount = event.pointerCount
                    var dx = 0f
                    var lx = 0f
                    for (i in 0 until pointerCount) {
                        val px = event.getX(i)
                        lx = Math.min(lx, px)
                        dx = Math.max(dx, px)
                    }
                    span = Math.abs(dx - lx)
                }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // Each marker gets show(), then markerRect is copied into markerRectF and shifted
                // by the marker's markerValue and markerOffset. hide() is called when that rect
                // contains the lift point.
                markers.forEach {
                    it.show()

                    val rectF = markerRectF
                    rectF.set(markerRect)
                    rectF.offset(it.markerValue.toFloat(), it.markerOffset)
                    if (rectF.contains(x, y)) {
                        it.hide()
                    }
                }

                // In SETTLE, computeScroll snaps again if the animation ends off a tick.
                touchState = TOUCH_SETTLE
                snapToNearestValue()
                invalidate()
                velocityTracker.clear()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Same as UP but without the marker check. snapToNearestValue invalidates anyway.
                touchState = TOUCH_SETTLE
                snapToNearestValue()
                velocityTracker.clear()
            }
        }

        // Runs after the switch, so the tracker cleared on UP still receives the UP event.
        velocityTracker.addMovement(event)
        // Must run for every event so that the next MOVE measures its distance from this point.
        lastX = x

        return true
    }

    fun setIndicator(@DrawableRes resId: Int) {
        indicator = resources.getDrawable(resId)
    }

    fun setTouchEnable(enable: Boolean) {
        touchEnabled = enable
    }


    /**
     * Jumps without animation. It clamps the value, puts scrollOffset on it, stops both records,
     * sets the touch state to idle, then redraws and notifies.
     */
    fun setValue(value: Int) {
        this.value = SurfaceFactory.clamp(value, minValue, maxValue)
        scrollOffset = toScrollOffset(this.value)
        touchState = TOUCH_IDLE
        scroller.horizontalFling.endValue = scroller.horizontalFling.velocity
        scroller.horizontalFling.finished = true
        scroller.verticalFling.endValue = scroller.verticalFling.velocity
        scroller.verticalFling.finished = true
        invalidate()
        notifyValueChanged()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the indicator here lets its invalidateSelf calls redraw this view.
        return super.verifyDrawable(who) || who == indicator
    }

    fun setRulerColor(@ColorInt color: Int) {
        rulerColor = ColorStateList.valueOf(color)
    }

    fun setScaleColor(@ColorInt color: Int) {
        scaleColor = ColorStateList.valueOf(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        this.textColor = ColorStateList.valueOf(color)
    }

    /**
     * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
     * Otherwise later values land in the wrong fields.
     */
    class SavedState : View.BaseSavedState {
        var stepWidth: Int = 0
        var scaleColor: ColorStateList? = null
        var rulerColor: ColorStateList? = null
        var sectionScaleCount: Int = 0
        var scaleMinHeight: Int = 0
        var scaleMaxHeight: Int = 0
        var scaleSize: Int = 0
        var rulerSize: Int = 0
        var maxValue: Int = 0
        var minValue: Int = 0
        var value: Int = 0
        var textSize: Float = 0.toFloat()
        var textColor: ColorStateList? = null
        var touchState: Int = 0
        var scrollOffset: Int = 0
        var rangeMax: Int = 0
        var rangeMin: Int = 0
        val markers = ArrayList<Marker>()

        constructor(source: Parcel) : super(source) {
            stepWidth = source.readInt()
            scaleColor = source.readParcelable<ColorStateList>(ColorStateList::class.java.classLoader)
            rulerColor = source.readParcelable<ColorStateList>(ColorStateList::class.java.classLoader)
            sectionScaleCount = source.readInt()
            scaleMinHeight = source.readInt()
            scaleMaxHeight = source.readInt()
            scaleSize = source.readInt()
            rulerSize = source.readInt()
            maxValue = source.readInt()
            minValue = source.readInt()
            value = source.readInt()
            textSize = source.readFloat()
            textColor = source.readParcelable<ColorStateList>(ColorStateList::class.java.classLoader)
            touchState = source.readInt()
            scrollOffset = source.readInt()
            // rangeMax comes before rangeMin in both directions, and the two must stay paired.
            rangeMax = source.readInt()
            rangeMin = source.readInt()
            // Reads into the list created at construction, using Marker's class loader.
            source.readList(markers, Marker::class.java.classLoader)
        }

        /**
         * onSaveInstanceState uses this constructor to wrap the parent's state.
         */
        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(stepWidth)
            // A null colour list is written as null and comes back as null from readParcelable.
            out.writeParcelable(scaleColor, 0)
            out.writeParcelable(rulerColor, 0)
            out.writeInt(sectionScaleCount)
            out.writeInt(scaleMinHeight)
            out.writeInt(scaleMaxHeight)
            out.writeInt(scaleSize)
            out.writeInt(rulerSize)
            out.writeInt(maxValue)
            out.writeInt(minValue)
            out.writeInt(value)
            out.writeFloat(textSize)
            out.writeParcelable(textColor, 0)
            out.writeInt(touchState)
            out.writeInt(scrollOffset)
            out.writeInt(rangeMax)
            out.writeInt(rangeMin)
            out.writeList(markers)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<RulerView.SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return RulerView.SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {

        /**
         * Values of touchState: IDLE at rest, SCROLL while dragging and SETTLE after release while
         * snapping. onTouchEvent and computeScroll also test SCALE and FLING.
         */
        private const val TOUCH_IDLE = 0

        private const val TOUCH_SCALE = 1

        private const val TOUCH_SCROLL = 2

        private const val TOUCH_FLING = 3

        private const val TOUCH_SETTLE = 4
    }

}
