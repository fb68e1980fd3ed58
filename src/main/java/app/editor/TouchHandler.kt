package app.editor

import android.view.MotionEvent
import android.view.View

/**
 * The colour picker's touches while picking from the picture: the colour under the finger is
 * taken on each move, and the flag stays up until the finger lifts.
 */
class TouchHandler(private val picker: ColorPickerView) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!picker.colorPick) return false
        return picker.handleTouch(event, event.actionMasked != MotionEvent.ACTION_UP)
    }
}
