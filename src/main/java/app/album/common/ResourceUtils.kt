package app.album.common

import android.content.Context

/** Resource comparisons of the AI tools list (a section's type against the type names in strings). */
object ResourceUtils {
    /** Whether [value] is the text of the string resource [resId]. */
    @JvmStatic
    fun equalsString(context: Context, resId: Int, value: String?): Boolean = context.getString(resId) == value
}
