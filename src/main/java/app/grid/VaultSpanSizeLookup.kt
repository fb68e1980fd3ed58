package app.grid

import androidx.recyclerview.widget.GridLayoutManager
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity

/**
 * Spans of the vault media grid: a header (a date or the hidden-section title, held as a String)
 * takes the whole row, media and albums one cell. mode is the caller's variant number.
 */
class VaultSpanSizeLookup(val activity: VaultMediaActivity, val mode: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = activity.mediaAdapter?.items?.getOrNull(position)
        return if (item is String) activity.gridLayoutManager?.spanCount ?: 1 else 1
    }
}
