/*
 * Supplies TextFragment pages whose text is their title. updateTitleColors recolours the title of
 * every page that has a view, marking the selected one.
 */
package app.topics

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.image.TextFragment
import com.syvitec.gallery.photoeditor.photo.album.R

class TextPagerAdapter(fm: FragmentManager, activity: FragmentActivity) : FragmentPagerAdapter(fm) {
    val activity: Activity = activity
    /**
     * Every entry must be a TextFragment, because both getItem and updateTitleColors cast to it.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        val frag = fragments[position] as TextFragment
        // The title given to addFragment is both the page title and the fragment's displayed text.
        frag.text = titles[position]
        return frag
    }

    fun updateTitleColors(selectedPosition: Int) {
        for (i in fragments.indices) {
            // Each page is only updated while its own view exists
            val frag = fragments[i] as TextFragment
            if (frag.binding != null) {
                // With three pages and selectedPosition 0, page 0 turns colorPrimary and pages 1
                // and 2 turn dialog_color. Pages without a binding keep their colour until a later
                // call.
                if (i == selectedPosition) {
                    (fragments[i] as TextFragment).binding?.textView?.setTextColor(activity.getColor(R.color.colorPrimary))
                } else {
                    (fragments[i] as TextFragment).binding?.textView?.setTextColor(activity.getColor(R.color.dialog_color))
                }
            }
        }
    }

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

}
