package app.utils

import android.content.Context

/**
 * Whether [value] is the text of the string resource [resId] (the ad layer's reserved key names
 * such as R.string.ADLIB_CONST_NONE and ADLIB_CONST_APP).
 */
fun Context.isContextResourceEquals(resId: Int, value: String?): Boolean = getString(resId) == value
