/*
 * Shows a full-screen dialog for typing or editing text, with an optional group of alignment
 * controls. onCreateView looks up every required child view and packs them into a GalleryBinding,
 * which the later lifecycle calls read through the nullable binding field. onViewCreated takes its
 * settings from the fragment arguments, fills the edit field and passes this fragment to
 * TextDialogClickListener and GravityClickListener. When the dialog closes, the fragment tells the
 * dismiss listener set by the caller.
 */
package app.editor.text

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.gallery.GalleryBinding
import app.gallery.task.GalleryUtils
import app.views.ViewFinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.syvitec.gallery.photoeditor.photo.album.R

class TextEditFragment : DialogFragment() {

    /**
     * Set in onViewCreated from the host activity and null before that, so every read uses a safe
     * call.
     */
    @JvmField
    var inputMethodManager: InputMethodManager? = null
    @JvmField
    var dismissListener: DialogInterface.OnDismissListener? = null
    @JvmField
    var callback: GravityMarker? = null
    @JvmField
    var textAlignment = DEFAULT_ALIGN

    /**
     * Set only when all required views were found; reads go through safe calls because it is null
     * until then.
     */
    @JvmField
    var binding: GalleryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_text_edit, container, false)
        val layout = rootView as ConstraintLayout
        // Holds the id of the child being looked up, reported if it is missing
        var missingId = R.id.addText
        val addText = ViewFinder.findChildViewById(R.id.addText, rootView) as AppCompatEditText?
        if (addText != null) {
            // Each lookup moves missingId to its own id first, so if textAlignLeft is found but
            // textAlignRight is not, the exception names textAlignRight.
            missingId = R.id.btnDone
            val btnDone = ViewFinder.findChildViewById(R.id.btnDone, rootView) as AppCompatTextView?
            if (btnDone != null) {
                missingId = R.id.textAlignLeft
                val textAlignLeft = ViewFinder.findChildViewById(R.id.textAlignLeft, rootView) as AppCompatImageView?
                if (textAlignLeft != null) {
                    missingId = R.id.textAlignRight
                    val textAlignRight = ViewFinder.findChildViewById(R.id.textAlignRight, rootView) as AppCompatImageView?
                    if (textAlignRight != null) {
                        missingId = R.id.textAlignmentLayout
                        val textAlignmentLayout =
                            ViewFinder.findChildViewById(R.id.textAlignmentLayout, rootView) as RelativeLayout?
                        if (textAlignmentLayout != null) {
                            missingId = R.id.textCenter
                            val textCenter = ViewFinder.findChildViewById(R.id.textCenter, rootView) as AppCompatImageView?
                            if (textCenter != null) {
                                val newBinding = GalleryBinding(
                                    layout, layout, addText, btnDone, textAlignLeft, textAlignRight,
                                    textAlignmentLayout, textCenter, 4
                                )
                                binding = newBinding
                                // The root layout fills the first two binding slots and becomes
                                // the fragment's view.
                                return newBinding.layout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name makes the failing view
        // readable in the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.apply {
                // Stretches the dialog window over the whole screen and clears the default
                // background, so only the layout's own drawing shows.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // requireArguments throws if the fragment has no arguments; INVISIBLE hides the secondary
        // view but keeps its space in the layout.
        val isAlignmentEnabled = requireArguments().getBoolean(resources.getString(R.string.EXTRA_IS_ALIGN_SHOW))
        if (isAlignmentEnabled) binding?.secondary?.visibility = View.VISIBLE
        else binding?.secondary?.visibility = View.INVISIBLE

        val inputText = arguments?.getString(resources.getString(R.string.EXTRA_INPUT_TEXT)) ?: ""
        if (inputText.isEmpty()) {
            // Bring up the keyboard shortly after the dialog opens when there is no text yet
            GalleryUtils.backgroundScope.launch {
                // The wait gives the dialog time to appear before the keyboard is requested; focus
                // and the keyboard call run in mainScope because they touch views, and a
                // still-null inputMethodManager means no keyboard is shown.
                delay(350)
                GalleryUtils.mainScope.launch {
                    binding?.footer?.run {
                        requestFocus()
                        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }

        binding?.header?.setOnClickListener(TextDialogClickListener(this, 0))
        // Three GravityClickListener instances are told apart by index 0, 1 and 2, and each gets
        // the activity as well as this fragment.
        binding?.owner?.setOnClickListener(GravityClickListener(this, activity, 0))
        binding?.idMap?.setOnClickListener(GravityClickListener(this, activity, 1))
        binding?.resource?.setOnClickListener(GravityClickListener(this, activity, 2))
        // Assigned after the keyboard job is launched; that job reads it only after its 350 ms
        // wait.
        inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val stringExtra = arguments?.getString(resources.getString(R.string.EXTRA_INPUT_TEXT)) ?: ""
        binding?.footer?.let { editText ->
            editText.requestFocus()
            editText.setText(stringExtra)
            // Puts the cursor after the last character, so seeded text Hello gives selection 5 and
            // an empty field gives 0.
            editText.setSelection(editText.text?.length ?: 0)
        }
        // Shares TextDialogClickListener with the header, which used 0; the second argument tells
        // the two apart.
        binding?.btnDone?.setOnClickListener(TextDialogClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_ALIGN = 1
    }
}
