/*
 * Sets an image view's tint list through ImageViewCompat, and a null tint clears any tint.
 */
package app.util

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

/** Tints an image view (ImageViewCompat.setImageTintList). */
object ViewTints {
    @JvmStatic
    fun applyImageTint(imageView: ImageView, tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(imageView, tint)
    }
}
