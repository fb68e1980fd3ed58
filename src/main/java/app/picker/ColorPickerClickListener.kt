package app.picker

import android.content.DialogInterface
import app.sync.BackgroundTask

/** The colour dialog's OK: hands the wheel's colour to the caller's answer. */
class ColorPickerClickListener(
    private val dialog: ColorPickerDialog,
    private val callback: BackgroundTask,
) : DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, which: Int) {
        callback.applyColorSelection(dialog.pickerView.selectedColor)
    }
}
