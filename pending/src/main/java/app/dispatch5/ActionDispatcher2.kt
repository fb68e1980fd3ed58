package app.dispatch5

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import ai.avatar.sub.WelraTroSubFragment
import app.gallery.dao.GalleryDao
import app.gallery.task.GalleryUtils
import com.brarelor.presentation.aiintro.view.activity.TorbeRoActivity
import com.selvenor.model.GalleryModel
import com.zenranix.presentation.mediafull.view.activity.MediaFullScreenActivity
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.AiToolActivity
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity
import com.caldebex.presentation.internalselectmedia.view.activity.InternalSelectMediaActivity
import oOOO0O0O.o0000o0O.OooO0OO
import oOOO0O0O.o0000o0O.OooO0Oo
import oOOO0O0O.o0000o0O.OooO0o0
import oOOO0O0O.o0000o0O.OooOO0o
import oOOO0O0O.o0000o0O.OooOOO
import oOOO0O0O.o0000o0O.cWbN6pumKk
import app.dispatch5.DxDJysLV5r
import app.coroutine2.OooOo0

/**
 * The kind picks the behaviour, and each kind expects its own target type and argument types. A
 * mismatch throws ClassCastException.
 */
class ActionDispatcher2(val target: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
    0 -> {
      val scope = first as cWbN6pumKk
      val request = second as OooO0o0
      val page = third as OooO0OO
      val count = fourth as OooO0Oo
      val home = target as DxDJysLV5r
      val presenter = home.BsUTWEAMAI as oOOO0O0O.o0000o0O.SJowARcXwM
      val datasource = presenter.Wja3o2vx62.HISPj7KHQ7(request)
      val repo = presenter.HISPj7KHQ7(OooOO0o(scope, datasource, page, count))
      val result = when {
        repo !is OooOOO -> {
          // Non-final results are tracked in a linked list on the owner
          val entry = oOOO0O0O.OooO0O0.eyd3OXAZgV(repo, home.OooO00o_2)
          // The new entry holds the previous head and takes its place, so the newest result comes
          // first.
          home.OooO00o_2 = entry
          entry.Oooooo as Typeface
        }
        else -> (repo as OooOOO).OooooOO as Typeface
      }
      result
    }
    1 -> {
      val driver = second as SQLiteCursorDriver?
      val editTable = third as String?
      val query = fourth as SQLiteQuery?
      val ctx = target as oOOO0O0O.o00OOoo.SJowARcXwM
      // A null query throws here, before any cursor is created.
      ctx.Wja3o2vx62(OooOo0(query!!))
      SQLiteCursor(driver, editTable, query)
    }
    2 -> {
      val openTool = first as Boolean
      val data = second as String
      val isPremium = third as Boolean
      val aiSubType = fourth as String
      when {
        openTool -> {
          val fragment = target as WelraTroSubFragment
          fragment.topBannerData = data
          fragment.bannerData = aiSubType
          fragment.isRefreshing = isPremium
          // This is null when the fragment has no context, which routes to the intro screen.
          val contex = fragment.context?.let { it1 -> GalleryUtils.getIntroShownList(it1) }
          when {
            GalleryUtils.isFragmentAlive(fragment) -> {
              when {
                // If the intro was already shown for this AI type, single media selection opens
                // directly. Otherwise the intro opens first.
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
          // An empty string opens no tab.
          if (data.length > 0) {
            val activity = fragment.requireActivity()
            GalleryUtils.openCustomTab(activity, Uri.parse(data))
          }
        }
      }
      Unit
    }
    3 -> {
      val galleryId = (first as Number).toLong()
      val isPortrait = second as Boolean
      val dimension = third as String
      val cacheTime = (fourth as Number).toLong()
      // OutOfMemoryError is caught as well, so any failure is only printed. Writes made before the
      // failure stay in place.
      try {
        val activity = target as MediaFullScreenActivity
        val dao: GalleryDao? = activity.viewModel.adLoading.current()
        // The stored record is updated even when no item is selected. A null dao skips only this
        // write.
        dao?.updateFlaggedRecord(isPortrait, dimension, galleryId, cacheTime)
        // -1 means no selection. The size check also skips stale positions: with 3 items, position
        // 3 is ignored.
        if (activity.galleryData != null && activity.viewModel.selectedPosition != -1) {
          val position = activity.viewModel.selectedPosition
          if (position < activity.galleryData!!.mediaList.size) {
            (activity.galleryData!!.mediaList[activity.viewModel.selectedPosition] as GalleryModel).isPortrait = isPortrait
            (activity.galleryData!!.mediaList[activity.viewModel.selectedPosition] as GalleryModel).dimension = dimension
            (activity.galleryData!!.mediaList[activity.viewModel.selectedPosition] as GalleryModel).cacheTime = cacheTime
          }
        }
      } catch (outOfMemoryError: OutOfMemoryError) {
        println(outOfMemoryError.message)
      } catch (exception: Exception) {
        println(exception.message)
      }
      Unit
    }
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
