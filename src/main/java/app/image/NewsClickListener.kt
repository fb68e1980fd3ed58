/*
 * Handles clicks for a news web view fragment, and the action code fixed at construction picks the
 * behaviour. Action 0 turns the hosting activity's view pager to page 1, but only while the
 * fragment is still alive. Any other action opens a popup menu inflated from web_menu, anchored to
 * the fragment's anchor view, and hands item clicks to MenuItemClickHandler with code 0.
 */
package app.image

import android.view.View
import android.widget.PopupMenu
import androidx.viewpager2.widget.ViewPager2
import app.gallery.task.GalleryUtils
import com.example.inshortnews.features.languageselection.alleria.NewsActivity
import com.syvitec.gallery.photoeditor.photo.album.R

class NewsClickListener(
    private val owner: NewsWebViewFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        var popup: ViewPager2? = null
        var resetTarget: View? = null

        when (action) {
            0 -> {
                // The liveness check comes before requireActivity, which throws when the fragment
                // is not attached.
                if (GalleryUtils.isFragmentAlive(owner)) {
                    val frag = owner.requireActivity() as NewsActivity
                    val binding = frag.binding
                    if (binding != null) {
                        popup = binding.viewPager
                        resetTarget = popup
                    }
                    // resetTarget equals the pager here, so the page change runs only when the
                    // activity binding exists.
                    if (resetTarget != null) {
                        popup?.setCurrentItem(1)
                    }
                }
            }
            else -> {
                val menu = PopupMenu(
                    owner.requireContext(),
                    owner.binding?.anchorView ?: resetTarget
                )
                menu.menuInflater.inflate(R.menu.web_menu, menu.menu)
                menu.setOnMenuItemClickListener(MenuItemClickHandler(owner, 0))
                menu.show()
            }
        }
    }
}
