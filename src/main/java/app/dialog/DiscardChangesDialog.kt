/*
 * Asks whether to discard changes in a bottom-anchored dialog. Its texts, cancel behaviour and two
 * callbacks all come from the caller. onCreate inflates dialog_discard_changes, checks its four
 * text views and wraps them in a DialogHideBinding. It then applies the cancel flags, lifts the
 * window by a small padding, overrides only the texts that are non-empty and wires two clickable
 * views. Each click runs its callback before dismissing.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.binding2.DialogHideBinding
import app.gallery.task.GalleryUtils
import app.views.ViewFinder
import com.syvitec.gallery.photoeditor.photo.album.R

class DiscardChangesDialog(
  activity: Activity,
  val cancelBtnText: String,
  val successBtnText: String,
  val discardMsg: String,
  val discardTitle: String,
  val cancelable: Boolean,
  val canceledOnTouchOutside: Boolean,
  @JvmField val onCancelClick: () -> Unit,
  @JvmField val onSuccessClick: () -> Unit
) : Dialog(activity, R.style.CommonDialog) {

  private var binding: DialogHideBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(1)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setGravity(Gravity.BOTTOM)

    // Bind the layout's views, failing on the first one that is missing
    val root = this.layoutInflater.inflate(R.layout.dialog_discard_changes, null, false)
    val discardMsgView = ViewFinder.findChildViewById(R.id.discardMsg, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.discardMsg))
    val noButton = ViewFinder.findChildViewById(R.id.noButton, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.noButton))
    val txtDiscardTitle = ViewFinder.findChildViewById(R.id.txtDiscardTitle, root) as AppCompatTextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(R.id.txtDiscardTitle)
      )
    val yesButton = ViewFinder.findChildViewById(R.id.yesButton, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.yesButton))
    binding = DialogHideBinding(root as CardView, discardMsgView, noButton, txtDiscardTitle, yesButton, 1)
    setContentView(root)
    setCancelable(cancelable)
    // The platform's setCanceledOnTouchOutside(true) also switches cancelable on, so because it is
    // called second, canceledOnTouchOutside = true wins over cancelable = false.
    setCanceledOnTouchOutside(canceledOnTouchOutside)

    val dialogWindow = window!!
    val attributes = dialogWindow.attributes as WindowManager.LayoutParams
    attributes.y = GalleryUtils.getSmallPaddingPx()
    dialogWindow.attributes = attributes

    // An empty argument leaves that view's layout text in place; for example discardMsg = "" keeps
    // whatever text the view behind btnCancel was inflated with.
    if (successBtnText.isNotEmpty()) binding?.txtHideTitle?.text = successBtnText
    if (cancelBtnText.isNotEmpty()) binding?.btnOk?.text = cancelBtnText
    if (discardMsg.isNotEmpty()) binding?.btnCancel?.text = discardMsg
    if (discardTitle.isNotEmpty()) binding?.txtHideDescription?.text = discardTitle

    // The view given cancelBtnText fires onCancelClick and the one given successBtnText fires
    // onSuccessClick; a back press or outside touch dismisses without calling either callback.
    binding?.btnOk?.setOnClickListener {
      onCancelClick()
      dismiss()
    }

    binding?.txtHideTitle?.setOnClickListener {
      onSuccessClick()
      dismiss()
    }
  }
}
