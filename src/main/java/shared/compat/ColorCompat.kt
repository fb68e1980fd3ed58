package shared.compat

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of a colour resource (ContextCompat.getColor). */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
}
