/*
 * Shows a full-window animated guide whose layout and Lottie animation are picked by mode when the
 * dialog is created. onCreate makes the window transparent and aligns it to the bottom. For mode
 * 0, mode 3 or any other value, it inflates one of three layouts and checks the views that layout
 * must contain. It then makes the root dismiss on any touch and starts a looping Lottie animation.
 * Callers supply the theme and must set mode before the dialog is first shown.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.gallery.task.GalleryUtils
import app.views.ViewFinder
import com.airbnb.lottie.LottieAnimationView
import com.syvitec.gallery.photoeditor.photo.album.R

class GuideAnimationDialog(
  context: Context, theme: Int
) : Dialog(context, theme) {

  /**
   * Read only in onCreate, which the platform runs once when the dialog is first created, so
   * changing mode afterwards does not switch the layout. For example, 0 selects the storage guide
   * layout, 3 selects other_popup, and 1 or any other value selects the overlay guide.
   */
  var mode: Int = 0

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window!!.setGravity(Gravity.BOTTOM)
    val wlmp = window!!.attributes as WindowManager.LayoutParams
    window!!.setAttributes(wlmp)
    if (mode == 0) {
      val view = layoutInflater.inflate(R.layout.dialog_storage_guide_anime, null,
        false
      )
      // Check the layout's required views, failing on the first one that is missing
      val anim = ViewFinder.findChildViewById(R.id.anim, view) as LottieAnimationView?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.anim))
      // This lookup and the next ones only verify that the view exists; the result is discarded
      // and a missing view throws.
      ViewFinder.findChildViewById(R.id.hintTitleLay, view) as LinearLayoutCompat?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.hintTitleLay)
        )
      ViewFinder.findChildViewById(R.id.image_icon, view) as AppCompatImageView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.image_icon)
        )
      ViewFinder.findChildViewById(R.id.mainLay, view) as RelativeLayout?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mainLay))
      ViewFinder.findChildViewById(R.id.text_kbName, view) as AppCompatTextView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.text_kbName)
        )
      // Unlike the other lookups this one has no fallback throw: if it gives null, onCreate
      // carries on and the slide animation below is skipped.
      val txGalleryManage = ViewFinder.findChildViewById(R.id.txGalleryManage, view) as AppCompatTextView?

      this.setContentView(view as RelativeLayout)
      // The preceding cast requires a RelativeLayout root; the listener returns true so it
      // consumes the event and dismisses on any touch, including the first down event.
      view.setOnTouchListener { _, _ ->
        dismiss()
        true
      }


      val animation = AnimationUtils.loadAnimation(context, R.anim.anim_slide_left_to_right)
      txGalleryManage?.startAnimation(animation)

      // Made visible before playback starts; the Lottie name selects the asset for this mode, and
      // isLoop is set so the animation repeats while the dialog is shown.
      anim.visibility = View.VISIBLE
      GalleryUtils.playLottieAnimation(
        anim,
        context,
        lottieName = "anime_storage",
        isLoop = true
      )
      anim.playAnimation()
    } else if (mode == 3) {
      // Mode 3 checks only the animation view and mainLay, then plays "other_permission" the same
      // way as mode 0.
      val view = layoutInflater.inflate(R.layout.other_popup, null, false)
      val anim = ViewFinder.findChildViewById(R.id.anim, view) as LottieAnimationView?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.anim))
      ViewFinder.findChildViewById(R.id.mainLay, view) as RelativeLayout?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.mainLay))

      this.setContentView(view as RelativeLayout)
      view.setOnTouchListener { _, _ ->
        dismiss()
        true
      }

      anim.visibility = View.VISIBLE
      GalleryUtils.playLottieAnimation(
        anim,
        context,
        lottieName = "other_permission",
        isLoop = true
      )
      anim.playAnimation()
    } else {
      // Every mode other than 0 and 3 lands here and uses the overlay guide layout with
      // "anime_overlay".
      val view = layoutInflater.inflate(R.layout.dialog_overlay_guide_anime, null, false)
      val anim = ViewFinder.findChildViewById(R.id.anim, view) as LottieAnimationView?
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.anim))
      ViewFinder.findChildViewById(R.id.text_hint_content, view) as AppCompatTextView?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(R.id.text_hint_content)
        )

      this.setContentView(view as RelativeLayout)
      view.setOnTouchListener { _, _ ->
        dismiss()
        true
      }

      anim.visibility = View.VISIBLE
      GalleryUtils.playLottieAnimation(
        anim,
        context,
        lottieName = "anime_overlay",
        isLoop = true
      )
      anim.playAnimation()
    }
  }
}
