/*
 * Shows a single-button notice at the bottom of the screen, tied to RecycleActivity. onCreate sets
 * up a transparent window with bottom gravity, lifted by a small padding. It inflates
 * dialog_date_time_mismatch, checks its button and two text views, and keeps them in a
 * VaultController binding. The texts come from the layout unchanged. Pressing the button dismisses
 * the dialog and then runs the stored RecycleBinAction2.ACTION_1 callback.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.gallery.dao.VaultController
import app.gallery.task.GalleryUtils
import app.recycle.bin.RecycleBinAction2
import app.views.ViewFinder
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.recycle.view.activity.RecycleActivity

class DateTimeMismatchDialog(
  activity: RecycleActivity
) : Dialog(activity, R.style.CommonDialog) {

  /**
   * Invoked with no arguments when the button is pressed; its result is ignored.
   */
  private val controller: Function0<*> = RecycleBinAction2.ACTION_1

  companion object {
    const val INITIAL_VALUE = 0
  }

  private var binding: VaultController? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(1)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setGravity(Gravity.BOTTOM)

    val attributes = window!!.attributes as WindowManager.LayoutParams
    attributes.y = GalleryUtils.getSmallPaddingPx()
    window?.attributes = attributes

    // Only outside touches are blocked; setCancelable is not called, so the back key still cancels
    // the dialog, and in that case the stored callback does not run.
    setCanceledOnTouchOutside(false)

    // Bind the layout's views, failing on the first one that is missing
    val root = layoutInflater.inflate(R.layout.dialog_date_time_mismatch, null, false)
    val btnOk = ViewFinder.findChildViewById(R.id.btnOk, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btnOk))
    val txtDescription = ViewFinder.findChildViewById(R.id.txtDescription, root) as AppCompatTextView?
      ?: throw NullPointerException(
        "Missing required view with ID: " + root.resources.getResourceName(R.id.txtDescription)
      )
    val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, root) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txtTitle))
    binding = VaultController(root as CardView, btnOk, txtDescription, txtTitle, 6)
    setContentView(root)

    binding?.btnOk?.setOnClickListener {
      dismiss()
      controller()
    }
  }
}
