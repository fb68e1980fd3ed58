package app.pager.dispatch

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.demoapp.caller.activity.CallEndActivity
import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * The after-call screen's pager callback (PageChangeDispatcher's call-end mode, which hands on to
 * this class): a selected page marks its tab and shows the tab's indicator.
 */
class CallEndPageChangeCallback(val activity: CallEndActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The reset runs before the position branch, so the branch's color and visibility
        // changes are applied on top of it. Positions other than 0 to 2 get only the reset.
        activity.resetTabColors()

        when (position) {
            0 -> {
                activity.binding?.bottomLayout?.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor))
                activity.binding?.imageLogo?.visibility = View.VISIBLE
            }

            1 -> {
                activity.binding?.topLayout?.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor))
                activity.binding?.imageMenu?.visibility = View.VISIBLE
            }

            2 -> {
                activity.binding?.headerLayout?.setBackgroundColor(activity.getColor(R.color.callercad_selectedColor))
                activity.binding?.imageClose?.visibility = View.VISIBLE
            }
        }
    }
}
