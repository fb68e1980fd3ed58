package app.callbacks

import android.view.ViewTreeObserver
import app.editor.ColorPickerView

/**
 * A view's first layout (kind 4: the colour picker): once it has its size, the picker stops
 * listening and picks the colour at its centre, so its selector and flag start there.
 */
class GlobalLayoutListener(private val picker: ColorPickerView, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        picker.viewTreeObserver.removeOnGlobalLayoutListener(this)
        picker.pickAtCenter()
    }
}
