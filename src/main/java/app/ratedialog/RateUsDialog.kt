/*
 * Shows a centered, non-cancelable rating dialog built from the rate_us_dialog layout. onCreate
 * styles the window, finds the required views and wraps them in an ActionProgressBinding. The
 * rating bar starts at five stars and reports changes to this dialog, while the rate and close
 * buttons hand off to ActionHandler and ActionLambda, so those handlers can only act once onCreate
 * has run.
 */
package app.ratedialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.utility.AutoZoomRippleButton
import com.syvitec.gallery.photoeditor.photo.album.R
import com.dalrarix.rateusexitdialog.utils.CustomRatingBar
import app.animation.ActionProgressBinding
import app.album.adapter2.AlbumEntryCollector
import app.album.dialog.ActionHandler
import app.gallery.task.GalleryUtils
import app.rating.RatingMarker
import app.topic.ui.ActionLambda

/**
 * The dialog itself is the rating bar's change listener, so RatingMarker's callbacks arrive on
 * this instance.
 */
class RateUsDialog(private val context: Activity, private val shareLink: String) : Dialog(context, R.style.CommonDialog), RatingMarker {

  /**
   * Stays null until onCreate builds it; the click handlers receive the instance captured there.
   */
  var binding: ActionProgressBinding? = null


  // Read by the rate button's submit action (ActionHandler 9): the preference store, the
  // activity and the store link.
  val preferenceStore = lazy(AlbumEntryCollector(this, 7))
  val activity: Activity get() = context
  val rateUrl: String get() = shareLink



  @SuppressLint("InflateParams", "SourceLockedOrientationActivity", "MissingInflatedId")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This must come before setContentView, because window features can't be requested once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window!!.setGravity(Gravity.CENTER)
    // With center gravity, y offsets the dialog vertically from the centre by the small padding in
    // pixels.
    window!!.attributes = (window!!.attributes as WindowManager.LayoutParams).apply {
      y = GalleryUtils.getSmallPaddingPx()
    }
    // Back presses and outside taps won't cancel the dialog, so closing depends on explicit
    // dismiss or cancel calls, like the one in onBackPressed.
    this@RateUsDialog.setCancelable(false)
    this@RateUsDialog.setCanceledOnTouchOutside(false)
    val mLayoutInflater = layoutInflater
    val rootView = mLayoutInflater.inflate(R.layout.rate_us_dialog, null, false)
    // Each required view fails fast with an exception naming its resource id when the layout lacks
    // it.
    val binding_button = rootView.findViewById<AutoZoomRippleButton>(R.id.btn_rate_us) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btn_rate_us)}")
    val binding_closeButton = rootView.findViewById<AppCompatImageView>(R.id.close_button) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.close_button)}")
    val binding_imageView = rootView.findViewById<AppCompatImageView>(R.id.imageView) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imageView)}")
    val binding_llContainer = rootView.findViewById<LinearLayoutCompat>(R.id.llContainer) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.llContainer)}")
    val binding_ratingBar = rootView.findViewById<CustomRatingBar>(R.id.ratingBar) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ratingBar)}")
    val binding_tv_title = rootView.findViewById<AppCompatTextView>(R.id.tv_title) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}")

    // The layout's root view must be a LinearLayoutCompat, or this cast throws.
    binding = ActionProgressBinding(
            rootView as LinearLayoutCompat,
            binding_button,
            binding_closeButton,
            binding_imageView,
            binding_llContainer,
            binding_ratingBar,
            binding_tv_title
    )

    binding?.let {
      setContentView(it.linearLayout)
      it.ratingBar.rating = 5.0F
      // The listener is attached after the initial five-star value is set, so that assignment
      // happens before this dialog is listening.
      it.ratingBar.setOnRatingBarChangeListener(this)
      GalleryUtils.setOnClickAction(it.btnRateUs) { v -> ActionHandler(9, this, it).invoke(v) }
      GalleryUtils.setOnClickAction(it.closeButton) { v -> ActionLambda(this, 27).invoke(v) }

    }

  }
  @SuppressLint("MissingSuperCall")
  override fun onBackPressed() {
    // Because the dialog is not cancelable, super does not cancel it, so this dismiss is what
    // closes it on back.
    super.onBackPressed()
    this@RateUsDialog.dismiss()
  }

}
