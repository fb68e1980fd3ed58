/*
 * Handles a click on a TopicWebViewFragment view according to the action code it was built with:
 * code 0 moves the host TopicActivity's pager to page 1, and any other code pops up the web menu
 * at the binding's menu anchor.
 */
package app.image

import android.view.View
import android.widget.PopupMenu
import app.gallery.task.isFragmentAlive
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.syvitec.gallery.photoeditor.photo.album.R

class SearchClickListener(private val owner: TopicWebViewFragment,
private val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            // The alive check comes before the activity cast, because a detached fragment has a
            // null activity and the cast would throw.
            0 -> if (owner.isFragmentAlive()) {
                (owner.activity as TopicActivity).pagerHolder?.viewPager?.setCurrentItem(1)
            }

            else -> with(owner) {
                PopupMenu(
                    requireContext(),
                    binding?.menuAnchor
                ).run {
                    menuInflater.inflate(R.menu.web_menu, menu)
                    setOnMenuItemClickListener(MenuItemClickHandler(owner,1))
                    show()
                }
            }
        }
    }
}
