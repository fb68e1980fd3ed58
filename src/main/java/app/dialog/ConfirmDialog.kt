/*
 * Shows a bottom-anchored confirmation dialog with a title, a description and two labelled
 * actions. The dialog is built when it is first created. onCreate sets up the window, inflates
 * dialog_common and checks that its four text views exist. It wraps those views in a
 * DialogHideBinding, then fills the texts and wires the clicks through that binding. Each action
 * runs its callback from the caller and then dismisses, and the dialog cannot be cancelled by the
 * back key or an outside touch.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ads.splash.AdBaseActivity
import app.binding2.DialogHideBinding
import app.gallery.task.GalleryUtils
import app.views.ViewFinder
import com.syvitec.gallery.photoeditor.photo.album.R

class ConfirmDialog(
  context: AdBaseActivity,
  val title: String,
  val description: String,
  val cancelText: String,
  val confirmText: String,
  @JvmField val onCancelClick: () -> Unit,
  @JvmField val onConfirmClick: () -> Unit
) : Dialog(context, R.style.CommonDialog) {

  /**
   * Fixed to false, so back presses and touches outside never close the dialog; only the two
   * action listeners dismiss it.
   */
  private val cancelable = false
  private val gravity = Gravity.BOTTOM
  private var binding: DialogHideBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(1)
    setCanceledOnTouchOutside(cancelable)
    setCancelable(cancelable)
    window?.setBackgroundDrawableResource(android.R.color.transparent)
    // gravity is a constant BOTTOM, so this branch always runs; with bottom gravity, y is the
    // offset upward from the screen's bottom edge.
    if (gravity == Gravity.BOTTOM) {
      window?.setGravity(Gravity.BOTTOM)
      val attributes = window?.attributes as WindowManager.LayoutParams
      attributes.y = GalleryUtils.getSmallPaddingPx()
      window?.attributes = attributes
    }

    // Bind the layout's views, failing on the first one that is missing
    val root = layoutInflater.inflate(R.layout.dialog_common, null, false)
    val btnNo = ViewFinder.findChildViewById(R.id.btnNo, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnNo))
    val btnYes = ViewFinder.findChildViewById(R.id.btnYes, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnYes))
    val txtDescription = ViewFinder.findChildViewById(R.id.txtDescription, root) as AppCompatTextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(R.id.txtDescription)
      )
    val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtTitle))
    // The inflated layout's root must be a CardView or this cast throws.
    binding = DialogHideBinding(root as CardView, btnNo, btnYes, txtDescription, txtTitle, 0)
    setContentView(root)

    binding?.txtHideTitle?.text = title
    binding?.txtHideDescription?.text = description
    binding?.btnOk?.text = cancelText
    binding?.btnCancel?.text = confirmText

    // A listener is attached only for a non-empty label; with both labels empty and cancelling
    // disabled, nothing in this class can dismiss the dialog.
    if (cancelText.isNotEmpty()) {
      binding?.btnOk?.setOnClickListener {
        onCancelClick()
        dismiss()
      }
    }

    if (confirmText.isNotEmpty()) {
      binding?.btnCancel?.setOnClickListener {
        onConfirmClick()
        dismiss()
      }
    }
  }
}
