package app.editor.text

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.gallery.GalleryBinding

// The text dialog's views in its GalleryBinding (kind 4): the root, the text field, the done
// button, the area around (a tap closes) and the three alignment buttons.

val GalleryBinding.layout: ConstraintLayout get() = items as ConstraintLayout

val GalleryBinding.footer: AppCompatEditText get() = webView as AppCompatEditText

val GalleryBinding.header: View get() = partner as View

val GalleryBinding.btnDone: View get() = scripts as View

var Any.visibility: Int
    get() = (this as View).visibility
    set(value) {
        (this as View).visibility = value
    }

fun Any.setOnClickListener(listener: View.OnClickListener) {
    (this as View).setOnClickListener(listener)
}
