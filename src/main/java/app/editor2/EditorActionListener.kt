/*
 * Handles the keyboard's editor action for a text field in one of two screens, chosen by the id
 * given at construction. For id 0 it starts a sticker search with the trimmed query and hides the
 * keyboard; for id 1 it logs a search event and hides the keyboard. Only the search action is
 * consumed.
 */
package app.editor2

import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.search.view.activity.SearchActivity
import app.analytics.AnalyticsLogger
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ads.splash.AdBaseActivity
import app.binding.ViewState
import com.lanrofen.presentation.sticker.view.activity.StickerActivity

/**
 * The activity must match id, StickerActivity for 0 and SearchActivity for 1, or the cast in
 * onEditorAction throws.
 */
class EditorActionListener(
    private val activity: AdBaseActivity,
    private val id: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (id) {
            0 -> { // StickerActivity
                val sticker = activity as StickerActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Without a binding the action is left unconsumed.
                    val b = sticker.binding ?: return false
                    val query = (b.fallback as ViewState).input.text.toString()
                    val trimmed = query.trim()
                    // A query of "  cat " searches for cat; a blank query still returns true but
                    // starts nothing and leaves the keyboard open.
                    if (trimmed.isNotEmpty()) {
                        // The progress bar shows before loading begins; observer must be non-null
                        // here or the !! throws.
                        sticker.binding!!.progressBar.visibility = View.VISIBLE
                        sticker.viewModel.loadAd(sticker, sticker.observer!!, trimmed)
                        val imm = sticker.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    }
                    true
                } else false
            }
            1 -> { // SearchActivity
                val search = activity as SearchActivity
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AnalyticsLogger.logEvent(null, search.resources.getString(R.string.SEARCH_SEARCH_CLICK_EVENT))
                    val imm = search.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                    true
                } else false
            }
            // The rest (VaultRecoveryQuestionActivity) wait as EditorActionListener2.
            else -> false
        }
    }
}
