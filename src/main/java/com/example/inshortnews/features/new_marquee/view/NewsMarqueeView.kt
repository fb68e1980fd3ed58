package com.example.inshortnews.features.new_marquee.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The scrolling headline strip on the albums tab: one line that runs the news tag lines past,
 * one after another, for as long as it is shown.
 */
class NewsMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /** Shows the given headlines in a row; the strip starts scrolling at once. */
    fun setMarqueeText(titles: List<String>) {
        text = titles.joinToString(SEPARATOR)
        isSelected = true
    }

    private companion object {
        const val SEPARATOR = "   \u2022   "
    }
}
