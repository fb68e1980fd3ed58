package com.selvenor.custom.fastScrollRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The fast scroller view that the photos tab's layout (fragment_all_media) places beside its grid.
 * Only what the code in the build uses: the view itself, inflated from the layout. The handle,
 * track and label that app/fastscroll and app/scroll drive come with those callers.
 */
open class RecyclerViewFastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
