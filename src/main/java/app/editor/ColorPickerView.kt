/*
 * Shows an image as a colour palette, samples the pixel under a touch or at the image centre, and
 * moves a selector view onto that point. getPixelColor maps view coordinates back through the
 * image matrix to a bitmap pixel, which is stored in the current selector's offset; color,
 * colorHtml, colorRGB and colorEnvelope are all derived from that stored value. After each
 * non-zero pick, syncActivityColor pushes the colour into the photo editor's brush or text tab,
 * and an optional flag overlay is placed over the selector and tinted. setPaletteDrawable rebuilds
 * the children as palette, then selectors, then flag, so later views draw above earlier ones.
 */
package app.editor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapters.ColorAdapter
import app.callbacks.GlobalLayoutListener
import app.photoedit.task.ToolVisibilityController
import app.util.ViewTints
import app.model5.EditTabModel
import com.lanrofen.presentation.photoedit.view.activity.adapter
import com.lanrofen.presentation.photoedit.view.activity.setColorFilter
import com.lanrofen.presentation.photoedit.view.activity.PhotoEditActivity
import com.syvitec.gallery.photoeditor.photo.album.R

class ColorPickerView(context: Context) : FrameLayout(context) {

    companion object {
        const val MODE_NONE: Int = 0
    }

    /**
     * Optional overlay that follows the selector; it is only moved or tinted when flagMode equals
     * the ALWAYS or LAST resource integer.
     */
    private var flagView: BaseOverlayLayout? = null
    /**
     * Kept so getPixelColor returns 0 until an image is set, and so refreshSource can rebuild the
     * children from it.
     */
    private var paletteDrawable: Drawable? = null

    /**
     * Renaming the setter keeps it from clashing on the JVM with the setColorPick(Boolean)
     * function declared below.
     */
    @set:JvmName("updateColorPick")
    var colorPick: Boolean = false
    var toolVisibilityController: ToolVisibilityController? = null
    var palette: ImageView? = null
    var selector: CenteredViewPositioner? = null
    /**
     * Order matters: setPaletteDrawable makes the first entry current, and applySelectedAlpha only
     * dims when there are two or more.
     */
    val selectors = ArrayList<CenteredViewPositioner>()
    /**
     * Compared against R.integer.ALWAYS and R.integer.LAST at every pick; any other value leaves
     * the flag alone.
     */
    var flagMode: Int = 1
    var selectedAlpha: Float = 0.5f
    /**
     * The last sampled ARGB pixel as held by the selector; reading it with no selector throws
     * because of the non-null assertion.
     */
    private val color: Int
        get() = selector!!.offset
    /**
     * Drops the alpha byte and gives six uppercase hex digits, e.g. 0xFF12AB34 becomes "12AB34".
     */
    private val colorHtml: String
        get() = String.format("%06X", 0xFFFFFF and this.color)
    private val colorRGB: IntArray
        get() {
            // Formats to hex and parses it back before splitting channels, e.g. 0xFF12AB34 gives
            // "12AB34" and then [18, 171, 52].
            val colorString: String = String.format("%06X", 0xFFFFFF and this.color)
            val rgbDigits = IntArray(3)
            val colorInt: Int = colorString.toLong(16).toInt()
            val red: Int = colorInt shr 16 and 0xFF
            val green: Int = colorInt shr 8 and 0xFF
            val blue: Int = colorInt and 0xFF
            rgbDigits[0] = red
            rgbDigits[1] = green
            rgbDigits[2] = blue
            return rgbDigits
        }
    /**
     * Built anew on every read, so it always reflects the selector's current offset.
     */
    val colorEnvelope: ColorEnvelope
        get() = ColorEnvelope(this.color, this.colorHtml, this.colorRGB)
    val selectorsSize: Int
        get() = selectors.size
    val touchHandler = TouchHandler(this)

    init {
        viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 4))
        setPadding(0, 0, 0, 0)
        // The initial palette fills the view and is centred; setPaletteDrawable later replaces it.
        palette = ImageView(context)
        var lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        lp.gravity = Gravity.CENTER
        addView(palette, lp)
    }

    fun setFlagView(flagView: BaseOverlayLayout) {
        // Starts hidden; a successful pick makes it visible.
        flagView.visibility = View.GONE
        addView(flagView)
        this.flagView = flagView
    }

    /**
     * Subtracts half the selector's measured size so its centre lands on the point, e.g. (200,150)
     * with a 40x40 selector gives (180,130).
     */
    fun computeCenteredOrigin(i: Int, i2: Int): Point {
        var centerX: Int = i - selector!!.targetView.measuredWidth / 2
        var centerY: Int = i2 - selector!!.targetView.measuredHeight / 2
        return Point(centerX, centerY)
    }

    // Restores full opacity on the current selector and dims the given one, when there is more than one selector.
    fun applySelectedAlpha(selector: CenteredViewPositioner) {
        if (this.selector != null && selectors.size > 1) {
            this.selector!!.targetView.alpha = 1.0f
            selector.targetView.alpha = selectedAlpha
        }
    }

    fun handleTouch(motionEvent: MotionEvent, keepFlagVisible: Boolean): Boolean {

        var touchPoint = Point(motionEvent.x.toInt(), motionEvent.y.toInt())
        // The sample is written into the selector first, so color and colorEnvelope below read the
        // new value.
        if (selector != null) selector!!.offset = getPixelColor(touchPoint.x.toFloat(), touchPoint.y.toFloat())
        // 0 comes from a missing image, a point outside the bitmap, a failed read or a fully
        // transparent black pixel; the selector then stays put and false is returned.
        if (color != 0) {

            val centeredPoint = computeCenteredOrigin(touchPoint.x, touchPoint.y)
            selector?.apply {

                selector!!.targetView.x = centeredPoint.x.toFloat()
                selector!!.targetView.y = centeredPoint.y.toFloat()
                syncActivityColor()

                if (flagView != null && (flagMode == this@ColorPickerView.resources.getInteger(R.integer.ALWAYS) || flagMode == this@ColorPickerView.resources.getInteger(
                        R.integer.LAST
                    ))
                ) {
                    flagView!!.rotation = 0f
                    // When true, the flag is shown; when false, it is hidden and the controller is
                    // asked to update tool visibility with true.
                    if (keepFlagVisible) {
                        if (flagView!!.visibility == View.GONE) {
                            flagView!!.visibility = View.VISIBLE
                        }
                    } else {
                        flagView!!.visibility = View.GONE
                        toolVisibilityController?.updateToolVisibility(true)
                    }
                    // Centres the flag on the selector's centre, e.g. selector origin (180,130) of
                    // 40x40 and flag 100x60 gives (150,120).
                    flagView!!.x = (centeredPoint.x - flagView!!.width / 2 + (selector!!.targetView.width / 2)).toFloat()
                    flagView!!.y = (centeredPoint.y - flagView!!.height / 2 + (selector!!.targetView.height / 2)).toFloat()
                    val colorEnvelope = colorEnvelope
                    val colorStateList: ColorStateList =
                        ColorStateList.valueOf(colorEnvelope.color)
                    // Requires the flag to be an ImageOverlayView with a non-null image view; any
                    // other overlay throws here.
                    val imageOverlayView: ImageOverlayView = flagView as ImageOverlayView
                    val imageView: ImageView = imageOverlayView.imageView!!
                    ViewTints.applyImageTint(imageView, colorStateList)
                }
            }
            return true
        }

        return false
    }

    /**
     * Does nothing without a selector or container; otherwise the selected tab of the activity's
     * overlay list decides whether the colour goes to the brush or to the text, and other tabs get
     * nothing.
     */
    fun syncActivityColor() {

        if (selector == null) return
        if (selector!!.container == null) return
        val envelope = colorEnvelope
        val argb = envelope.color
        val activity: PhotoEditActivity = selector!!.container!!.activity
        val overlayList = activity.overlayList
        // A null overlay list gives a null tab, which also fails the text check, so nothing
        // changes.
        val brushTab = (overlayList?.items as ArrayList<EditTabModel>?)?.get(overlayList!!.selectedIndex)
        if (brushTab != null && brushTab.tabType == activity.resources.getInteger(R.integer.EDIT_TAB_BRUSH)) {
            activity.primaryColor = argb
            activity.viewHolder?.templateBinding?.rootView?.adapter?.apply {
                if(this@apply is ColorAdapter) {
                    // Sets the adapter's selection to -1, and notifyDataSetChanged below redraws
                    // every item.
                    selectedIndex = -1
                }
            }
            activity.viewHolder?.templateBinding?.rootView?.adapter?.notifyDataSetChanged()
            // The brush style takes the new primary colour; a null shapeParams makes the following
            // non-null assertion throw.
            val style = activity.shapeParams?.apply {
                color = activity.primaryColor
            }
            activity.imageSource?.applyBrushStyle(style!!)
            // Returning here keeps the brush and text branches mutually exclusive.
            return
        }
        val textOverlayList = activity.overlayList
        val textTab = (textOverlayList?.items as ArrayList<EditTabModel>?)?.get(textOverlayList!!.selectedIndex)
        if (textTab != null && textTab.tabType == activity.resources.getInteger(R.integer.EDIT_TAB_TEXT)) {
            // All three text colours take the picked value; the tints below use it too.
            activity.secondaryColor = argb
            activity.tertiaryColor = argb
            activity.quaternaryColor = argb
            activity.viewHolder?.editorBinding?.loadingBar?.setColorFilter(argb, PorterDuff.Mode.SRC_IN)
            activity.viewHolder?.editorBinding?.sliderContainer?.setColorFilter(activity.secondaryColor, PorterDuff.Mode.SRC_IN)
            activity.tertiaryColor = activity.secondaryColor
            activity.quaternaryColor = activity.secondaryColor
            activity.selectedView?.apply {
                // The selected view gets the colour and its colour index is set to -1.
                setColorText(activity.secondaryColor)
                setColorIndex(-1)
            }
            activity.viewHolder?.editorBinding?.shimmerLayout?.adapter?.apply {
                if(this@apply is ColorAdapter) {
                    selectedIndex = -1
                }
            }
            activity.viewHolder?.editorBinding?.shimmerLayout?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same steps as handleTouch at the palette's centre, but the flag is always shown and no
     * result is returned.
     */
    fun pickAtCenter() {
        // A missing palette gives (0,0); a 600x400 palette gives (300,200).
        val maxHeight = (palette?.height ?: 0) / 2
        val maxWidth = (palette?.width ?: 0) / 2
        var touchPoint = Point(maxWidth, maxHeight)
        if (selector != null) selector!!.offset = getPixelColor(touchPoint.x.toFloat(), touchPoint.y.toFloat())
        if (color != 0) {

            val centeredPoint = computeCenteredOrigin(touchPoint.x, touchPoint.y)
            selector?.apply {

                selector!!.targetView.x = centeredPoint.x.toFloat()
                selector!!.targetView.y = centeredPoint.y.toFloat()
                syncActivityColor()

                if (flagView != null && (flagMode == this@ColorPickerView.resources.getInteger(R.integer.ALWAYS) || flagMode == this@ColorPickerView.resources.getInteger(
                        R.integer.LAST
                    ))
                ) {
                    flagView!!.rotation = 0f
                    if (flagView!!.visibility == View.GONE) {
                        flagView!!.visibility = View.VISIBLE
                    }
                    flagView!!.x = (centeredPoint.x - flagView!!.width / 2 + (selector!!.targetView.width / 2)).toFloat()
                    flagView!!.y = (centeredPoint.y - flagView!!.height / 2 + (selector!!.targetView.height / 2)).toFloat()
                    val colorEnvelope = colorEnvelope
                    val colorStateList: ColorStateList =
                        ColorStateList.valueOf(colorEnvelope.color)
                    val imageOverlayView: ImageOverlayView = flagView as ImageOverlayView
                    val imageView: ImageView = imageOverlayView.imageView!!
                    ViewTints.applyImageTint(imageView, colorStateList)
                }
            }
        }
    }

    fun setFlagFlipable(z: Boolean) {}

    fun hideFlag() {
        flagView?.visibility = View.GONE
    }

    /**
     * Rebuilds every child from scratch: the palette first, then each selector, then the flag, so
     * the flag draws on top.
     */
    fun setPaletteDrawable(drawable: Drawable) {
        removeAllViews()
        palette = ImageView(context)
        paletteDrawable = drawable
        palette!!.setImageDrawable(drawable)
        addView(palette)
        val it = selectors.iterator()
        var i = 0
        while (it.hasNext()) {
            val next = it.next()
            // The first selector becomes current; an empty list leaves the current selector
            // unchanged.
            if (i == 0) {
                selector = next
            }
            addView(next.targetView)
            next.center()
            i++
        }
        val flagView = this.flagView
        if (flagView != null) {
            // Re-added with whatever visibility it already had.
            addView(flagView)
        }
    }

    // Maps view coordinates through the inverted image matrix and reads the bitmap pixel there; 0 when outside.
    fun getPixelColor(f: Float, f2: Float): Int {
        if (paletteDrawable == null) {
            return 0
        }
        val matrix = Matrix()
        // Inverting the image matrix turns view coordinates into drawable coordinates, undoing the
        // ImageView's scale and offset.
        palette!!.imageMatrix.invert(matrix)
        val coords = FloatArray(2)
        coords[0] = f
        coords[1] = f2
        matrix.mapPoints(coords)
        try {
            if (palette!!.getDrawable() != null) {
                if (palette!!.getDrawable() is BitmapDrawable) {
                    // The point must lie strictly above 0 on both axes and below the intrinsic
                    // width and height, otherwise 0 is returned.
                    if (coords[0] > 0.0f) {
                        if (coords[1] <= 0.0f) {
                            return 0
                        }
                        if (coords[0] >= palette!!.getDrawable().intrinsicWidth) {
                            return 0
                        }
                        if (coords[1] >= palette!!.getDrawable().intrinsicHeight) {
                            return 0
                        }
                        invalidate()
                        // Scales drawable coordinates to bitmap pixels, e.g. x 400 in bounds 1000
                        // wide on a 500-pixel bitmap reads column 200.
                        return (palette!!.getDrawable() as BitmapDrawable).bitmap.getPixel(
                            (coords[0] / palette!!.getDrawable().bounds.width() * (palette!!.getDrawable() as BitmapDrawable).bitmap.width).toInt(),
                            (coords[1] / palette!!.getDrawable().bounds.height() * (palette!!.getDrawable() as BitmapDrawable).bitmap.height).toInt()
                        )
                    }
                    return 0
                }
                return 0
            }
            return 0
        } catch (unused: Exception) {
        }
        return 0
    }

    /** The picker as its selectors hold it. */
    var selectorListener: ColorPickerAdapter? = ColorPickerAdapter(this)

    /** The controller told about each pick (toolVisibilityController). */
    var colorListener: ToolVisibilityController?
        get() = toolVisibilityController
        set(value) {
            toolVisibilityController = value
        }

    /** The selector that moves with the picks (selector). */
    var currentSelector: CenteredViewPositioner?
        get() = selector
        set(value) {
            selector = value
        }

    /** Turns picking a colour from the picture on or off; the selectors show only while picking. */
    fun setColorPick(pick: Boolean) {
        colorPick = pick
        for (each in selectors) each.targetView.visibility = if (pick) View.VISIBLE else View.INVISIBLE
    }

    /** Ties the selector to this picker and centres it; it shows once a colour is picked. */
    fun centerSelector(selector: CenteredViewPositioner) {
        // The selector reports back through selectorListener, which wraps this picker.
        selector.anchor = selectorListener
        selector.center()
        selector.targetView.visibility = if (colorPick) View.VISIBLE else View.INVISIBLE
    }

    /** Shows the picture again with every selector and the flag over it. */
    fun refreshSource() {
        // Without a stored drawable nothing is rebuilt.
        paletteDrawable?.let { setPaletteDrawable(it) }
    }

    /** Makes the selector the current one; the others are dimmed. */
    fun selectSelector(selector: CenteredViewPositioner) {
        applySelectedAlpha(selector)
        // The alpha change must run before the reassignment, because applySelectedAlpha reads the
        // previous current selector.
        this.selector = selector
    }
}
