/*
 * Handles a click on a topic tab, with the behaviour fixed by the position given when the listener
 * is built. Position 0 checks the network, shakes the refresh image and calls the fragment's
 * handleNetworkConnection. Every other position moves the activity's pager back to page 0.
 */
package app.topic.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.gallery.task.GalleryUtils
import app.topic.TopicDetailsFragment
import com.example.inshortnews.features.languageselection.topics.TopicActivity
import com.syvitec.gallery.photoeditor.photo.album.R

class TopicTabClickListener(
    private val fragment: TopicDetailsFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (position) {
            0 -> {
                GalleryUtils.checkNetworkConnection(fragment.requireActivity()) {
                    // Both the animation and handleNetworkConnection sit inside apply on the
                    // shared TopicDetailsFragment.binding, so both are skipped when it is null.
                    TopicDetailsFragment.binding?.apply {
                        imageViewRefresh.apply {
                            startAnimation(
                                android.view.animation.AnimationUtils.loadAnimation(
                                    fragment.requireContext(),
                                    R.anim.shake
                                )
                            )
                        }
                        fragment.handleNetworkConnection()
                    }
                }
            }
            1 ->{
                if (fragment.activity != null && GalleryUtils.isViewAlive(fragment)) {
                    // The activity check above keeps requireActivity from throwing, and the cast
                    // assumes the host is a TopicActivity.
                    val act = fragment.requireActivity() as TopicActivity
                    if (act.pagerHolder != null) (act.pagerHolder?.pager as ViewPager2?)?.currentItem = 0
                }
            }
            else -> {
                if (fragment.activity != null && GalleryUtils.isViewAlive(fragment)) {
                    // Does the same as position 1, but reads activity directly instead of calling
                    // requireActivity.
                    val act = fragment.activity as TopicActivity
                    if (act.pagerHolder != null) (act.pagerHolder?.pager as ViewPager2?)?.currentItem = 0
                }
            }
        }
    }
}
