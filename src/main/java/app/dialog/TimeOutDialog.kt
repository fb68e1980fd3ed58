/*
 * Shows a bottom-anchored dialog that can't be cancelled, built from dialog_time_out, with its
 * title, description and button text taken from constructor arguments. onCreate sets up the window
 * first, then inflates the layout, looks up the three text views, wraps them in a
 * GenericLayoutBinding kept in binding, and finally sets the texts and the button listener.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.ads.splash.AdBaseActivity
import app.animation.update.ClickDispatcher
import app.gallery.task.GalleryUtils
import app.playback.GenericLayoutBinding
import app.views.ViewFinder
import com.syvitec.gallery.photoeditor.photo.album.R

class TimeOutDialog(
    context: AdBaseActivity,
    private val title: String,
    private val description: String,
    private val positiveText: String,
    val onSubmit: () -> Unit
) : Dialog(context, R.style.CommonDialog) {
    /**
     * Drives both back-key and outside-touch cancellation below, so the dialog can't be dismissed
     * either way.
     */
    private val cancelable = false
    private val gravity = Gravity.BOTTOM
    /**
     * Null until onCreate has run.
     */
    private var binding: GenericLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView later in this method, because Dialog throws if a
        // window feature is requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        when (gravity) {
            Gravity.BOTTOM -> {
                window?.setGravity(Gravity.BOTTOM)
                // With bottom gravity, LayoutParams.y is an offset from the bottom edge, so the
                // dialog sits getSmallPaddingPx() pixels above that edge instead of touching it.
                val layoutParams = window?.attributes as WindowManager.LayoutParams
                layoutParams.y = GalleryUtils.getSmallPaddingPx()
                window?.attributes = layoutParams
            }
        }

        // Bind the required child views; a missing one fails with its resource name
        val contentView = layoutInflater.inflate(R.layout.dialog_time_out, null, false)
        val btnYes = ViewFinder.findChildViewById(R.id.btnYes, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.btnYes)
            )
        val txtDescription = ViewFinder.findChildViewById(R.id.txtDescription, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.txtDescription)
            )
        val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, contentView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.txtTitle)
            )

        val root = GenericLayoutBinding(contentView as CardView, btnYes, txtDescription, txtTitle, 6)
        binding = root
        setContentView(root.rootView)

        (binding?.quaternary as AppCompatTextView?)?.text = title
        (binding?.tertiary as AppCompatTextView?)?.text = description
        (binding?.secondary as AppCompatTextView?)?.text = positiveText

        // An empty positiveText attaches no listener; since cancelable is false, nothing in this
        // class then dismisses the dialog.
        if (positiveText.isNotEmpty()) {
            (binding?.secondary as AppCompatTextView?)?.setOnClickListener(ClickDispatcher(this,9))
        }
    }
}
