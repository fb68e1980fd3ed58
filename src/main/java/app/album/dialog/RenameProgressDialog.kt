/*
 * Shows a centered, non-cancellable dialog with a progress bar and a title that says how many
 * items are being modified. onCreate inflates the layout and looks up the progress bar, then the
 * title. Only when both are found does it wrap them with the root card in a binding and set the
 * content. Otherwise it throws, naming the resource of the first view it could not find.
 */
package app.album.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity

import app.binding2.FragmentBinding
import app.gallery.task.GalleryUtils
import app.views.ViewFinder

import com.syvitec.gallery.photoeditor.photo.album.R

/**
 * itemCount is formatted as text into the title string, and the activity is used to look up that
 * string.
 */
class RenameProgressDialog(context: FragmentActivity, val itemCount: Int) :
    Dialog(context, R.style.CommonDialog) {

    val activity: Activity = context

    var binding: FragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        val dialogWindow = window!!
        val attributes = dialogWindow.attributes
        // Moves the window down from the center by the small padding, since y is an offset from
        // the gravity position.
        attributes.y = GalleryUtils.getSmallPaddingPx()
        dialogWindow.attributes = attributes

        // Inflated with no parent, so the root view is returned as is. The root must be a CardView
        // for the cast below.
        val inflate = layoutInflater.inflate(R.layout.dialog_album_rename_progress, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.progressBar
        val progressBar = ViewFinder.findChildViewById(R.id.progressBar, inflate) as ProgressBar?
        if (progressBar != null) {
            // missingId moves forward before each lookup, so the exception names the view whose
            // lookup failed.
            missingId = R.id.txt_title
            val titleText = ViewFinder.findChildViewById(R.id.txt_title, inflate) as AppCompatTextView?
            if (titleText != null) {
                val cardView = inflate as CardView
                binding = FragmentBinding(7, cardView, progressBar, titleText)
                setContentView(cardView)
                // Neither back nor a touch outside closes the dialog, so the caller must dismiss
                // it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                (binding?.titleView as AppCompatTextView?)?.text =
                    activity.getString(R.string.modifying_items, itemCount.toString())
                return
            }
        }
        // For example, if the title is missing, this gives the full name of R.id.txt_title.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
