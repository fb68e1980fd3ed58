/*
 * Shows a bottom-anchored dialog with a title, a description, a confirm button whose label the
 * caller supplies, and a cancel button. Each button dismisses the dialog first and then runs its
 * matching callback.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import app.binding2.DialogHideBinding
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R

@SuppressLint("SetTextI18n")
class TwoButtonDialog(
    activity: Activity,
    private val title: String,
    private val message: String,
    private val buttonText: String,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onCancel: () -> Unit
) : Dialog(activity, R.style.CommonDialog) {

    /**
     * Assigned in onCreate; reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogHideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        val p = window!!.attributes
        // Bottom gravity makes y an upward offset from the screen's bottom edge.
        p.y = GalleryUtils.getSmallPaddingPx()
        window!!.attributes = p

        binding = DialogHideBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Set texts
        binding.txtHideTitle.text = title
        binding.txtHideDescription.text = message
        binding.btnOk.text = buttonText

        // Set click listeners
        binding.btnOk.setOnClickListener {
            // Dismissal comes before the callback, so onConfirm runs with the dialog already
            // closing.
            dismiss()
            onConfirm()
        }

        // Only this button runs onCancel; the dialog keeps Dialog's default cancelable setting, so
        // a back press closes it without either callback.
        binding.btnCancel.setOnClickListener {
            dismiss()
            onCancel()
        }
    }
}
