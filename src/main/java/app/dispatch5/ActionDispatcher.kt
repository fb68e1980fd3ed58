/*
 * Routes a four-argument pack callback by kind. Kind 2 reads the arguments as a flag, a string, a
 * second flag and a second string, and uses them to drive the avatar sub-fragment. Every other
 * kind reads the last two arguments as scroll distances and toggles swiping on the home pager.
 * Each branch casts the target and the arguments to its own types and returns Unit.
 */
package app.dispatch5

import android.content.Intent
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity
import android.net.Uri
import ai.avatar.sub.WelraTroSubFragment
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity

/**
 * Kind 2: the avatar category page's pack callback (PackClickCallback).
 *
 * The kind picks the behaviour, and each kind expects its own target type and argument types. A
 * mismatch throws ClassCastException. The AI tools screen's scroll (kind 4, any kind but 0-3) is
 * here; kinds 0, 1 and 3 (a typeface request, a cursor factory, the viewer's portrait flag) wait in pending/ as ActionDispatcher2 (the same lines).
 */
class ActionDispatcher(val target: Any?, val kind: Int) : app.callbacks.PackClickCallback {

  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
    2 -> {
      val openTool = first as Boolean
      val data = second as String
      val isPremium = third as Boolean
      val aiSubType = fourth as String
      when {
        openTool -> {
          val fragment = target as WelraTroSubFragment
          // These fragment fields are written before the liveness check, so they change even when
          // nothing is launched.
          fragment.topBannerData = data
          fragment.bannerData = aiSubType
          fragment.isRefreshing = isPremium
          // This is null when the fragment has no context, and a live fragment then goes to the
          // intro screen below.
          val contex = fragment.context?.let { it1 -> GalleryUtils.getIntroShownList(it1) }
          when {
            GalleryUtils.isFragmentAlive(fragment) -> {
              when {
                // A data value already in the shown-intro list skips the intro and opens single
                // media selection, with type 3 and an empty album name.
                contex != null && contex.contains(data) -> {
                  val activity = fragment.requireActivity()
                  val intent = Intent(activity, InternalSelectMediaActivity::class.java)
                    .putExtra(fragment.resources.getString(R.string.ALBUMNAME), "")
                    .putExtra(fragment.resources.getString(R.string.IS_SINGLE), true)
                    .putExtra(fragment.resources.getString(R.string.TYPE), 3)
                    .putExtra(fragment.resources.getString(R.string.OPEN_FROM_EDIT_ICON), false)
                    .putExtra(fragment.getString(R.string.IS_PREMIUM), isPremium)
                  fragment.secondResultLauncher.launch(intent, null)
                }
                else -> {
                  val context = fragment.requireContext()
                  // Otherwise the intro activity is started with the premium flag and both type
                  // strings, and no result is awaited.
                  fragment.startActivity(
                    Intent(context, TorbeRoActivity::class.java)
                      .putExtra(fragment.resources.getString(R.string.IS_PREMIUM), isPremium)
                      .putExtra(fragment.resources.getString(R.string.AI_TYPE), data)
                      .putExtra(fragment.resources.getString(R.string.AI_SUB_TYPE), aiSubType)
                  )
                }
              }
            }
          }
        }
        else -> {
          val fragment = target as WelraTroSubFragment
          // When openTool is false, data is opened as a link, and an empty string opens nothing.
          if (data.length > 0) {
            val activity = fragment.requireActivity()
            GalleryUtils.openCustomTab(activity, Uri.parse(data))
          }
        }
      }
      Unit
    }
    else -> {
      // Every kind but 2 lands here, including 0, 1 and 3, and first and second are ignored; any
      // Number works, so an Int 3 becomes 3.0f.
      val distanceX = (third as Number).toFloat()
      val distanceY = (fourth as Number).toFloat()
      val act: Activity = target as AiToolActivity
      // The pager changes only while the activity is not finishing and only if it is also a
      // HomeActivity. For example, distanceX 3 and distanceY -10 disable swiping because 10 > 3,
      // and equal magnitudes enable it.
      if (!act.isFinishing) {
        // Mostly vertical scrolls lock the pager, horizontal ones unlock it
        if (Math.abs(distanceY.toDouble()) > Math.abs(distanceX.toDouble())) {
          (act as? HomeActivity)?.let { home -> (home.binding.viewPager as ViewPager2).isUserInputEnabled = false }
        } else {
          (act as? HomeActivity)?.let { home -> (home.binding.viewPager as ViewPager2).isUserInputEnabled = true }
        }
      }
      Unit
    }
  }
}
