package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils

/**
 * Hands each window-insets pass to callback together with the view's padding as it was when the
 * listener was set (a copy, so the callback can change it freely).
 */
class InsetsListener(
    @JvmField val kind: Int,
    @JvmField val callback: ViewUtils.OnApplyWindowInsetsListener,
    @JvmField val padding: ViewUtils.RelativePadding
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        callback.onApplyWindowInsets(view, insets, ViewUtils.RelativePadding(padding))
}
