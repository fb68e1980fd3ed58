/*
 * Shared UI helpers and app-wide flags: a typeface chosen by the systemFont preference, keyboard
 * hiding, short toasts, and two coroutine scopes on the main and default dispatchers.
 */
package app.permission

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.syvitec.gallery.photoeditor.photo.album.R

import app.billing.TaggedWrapper
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object UiUtils {

    /**
     * Plain mutable flags without synchronization; nothing in this object reads them.
     */
    @JvmField
    var adsDisabled: Boolean = false
    @JvmField
    var tutorialShown: Boolean = false
    @JvmField
    var ratingPrompted: Boolean = false

    /**
     * These scopes last as long as the process, and this object never cancels jobs launched in
     * them.
     */
    @JvmField
    val mainScope = CoroutineScope(Dispatchers.Main)
    @JvmField
    val defaultScope = CoroutineScope(Dispatchers.Default)

    @JvmStatic
    fun loadFont(prefs: TaggedWrapper, context: Context): Typeface {
        // Falls back to Typeface.DEFAULT when the preference is set, when getFont returns null, or
        // when the font resource is missing.
        return if (prefs.getBoolean("systemFont", false)) Typeface.DEFAULT else try {
            ResourcesCompat.getFont(context, R.font.font_inter_regular) ?: Typeface.DEFAULT
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            Typeface.DEFAULT
        }
    }

    fun hideKeyboard(text: EditText) {
        text.requestFocus()
        val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This uses the field's window token, so the field must be attached to a window for it to
        // act.
        imm.hideSoftInputFromWindow(text.windowToken, 0)
    }

    fun showToast(context: FragmentActivity, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
