package app.attach

import android.view.View
import androidx.core.view.ViewCompat

/** Asks for window insets once the view is attached (kind 1), then stops listening. */
class AttachListener(@JvmField val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(view)
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
