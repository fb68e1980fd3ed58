package app.picker

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import androidx.appcompat.app.AlertDialog

/**
 * A colour dialog: a colour wheel (pickerView) in an alert with the caller's title and buttons.
 * initialColors[0] is the colour the wheel opens on.
 */
class ColorPickerDialog private constructor(context: Context) {
    val alertBuilder = AlertBuilder(context)
    val initialColors = arrayOfNulls<Int>(5)
    val pickerView = ColorWheelView(context)

    fun buildDialog(): AlertDialog {
        pickerView.selectedColor = initialColors[0] ?: Color.WHITE
        return alertBuilder.build(pickerView)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): ColorPickerDialog = ColorPickerDialog(context)
    }
}

/** The dialog's texts and buttons; the positive button is set through params. */
class AlertBuilder(private val context: Context) {
    val params = AlertParams()
    private var title: CharSequence? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    fun setTitle(title: CharSequence?): AlertBuilder {
        this.title = title
        return this
    }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertBuilder {
        negativeText = text
        negativeListener = listener
        return this
    }

    fun build(content: ColorWheelView): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
            .setNegativeButton(negativeText, negativeListener)
            .create()
}

class AlertParams {
    var positiveButtonText: CharSequence? = null
    var positiveButtonListener: DialogInterface.OnClickListener? = null
}
