package app.dispatch5

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity

/**
 * The kind picks the behaviour, and each kind expects its own target type and argument types. A
 * mismatch throws ClassCastException. The AI tools screen's scroll (kind 4, any kind but 0-3) is
 * here; kinds 0-3 (a typeface request, a cursor factory, the avatar category's tool tap, the viewer's
 * portrait flag) wait in pending/ as ActionDispatcher2 (the same lines).
 */
class ActionDispatcher(val target: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
    else -> {
      val distanceX = (third as Number).toFloat()
      val distanceY = (fourth as Number).toFloat()
      // The target must be an AiToolActivity, but the pager changes only when it is also a
      // HomeActivity. For example, distanceX 5 and distanceY 12 lock the pager, and equal
      // distances unlock it.
      val act: Activity = target as AiToolActivity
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
