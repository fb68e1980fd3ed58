/*
 * Shows a bottom-anchored dialog for editing a media file's name. On creation it inflates the
 * rename layout, checks that each required view exists, and wraps the views in a SearchBarViews
 * binding that the click listeners and text watcher reach through this dialog. The field starts
 * filled with the current name with the caret at its end, the keyboard is asked to appear, and
 * input passes NameInputFilter and a 127-character cap.
 */
package app.editor.sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import app.ads.launch.NameInputFilter
import app.animation.DispatchingTextWatcher
import app.binding3.SearchBarViews
import app.gallery.task.GalleryUtils
import app.views.ViewFinder
import com.syvitec.gallery.photoeditor.photo.album.R

/** Rename dialog for a media file name. */
class RenameDialog(
    val activity: FragmentActivity,
    val path: String,
    val name: String,
    val isDefault: Boolean,
    val ext: String,
    val callback: (String) -> Unit,
) : Dialog(activity, R.style.AnimatedDialog) {
    /**
     * Stays null until onCreate has found every required view; if a view is missing, the exception
     * leaves it null.
     */
    var binding: SearchBarViews? = null

    /** The save button's name for [isDefault]: the typed name is taken whole, with no extension added. */
    @JvmField val keepExtension: Boolean = isDefault

    /**
     * Used when no extension is given: isDefault becomes true, so keepExtension is true and ext is
     * empty.
     */
    constructor(
        activity: FragmentActivity,
        path: String,
        name: String,
        callback: (String) -> Unit,
    ) : this(activity, path, name, isDefault = true, ext = "", callback = callback)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.BOTTOM)
        val dialogWindow = window!!
        val attributes = dialogWindow.attributes as WindowManager.LayoutParams
        // With bottom gravity, y is an offset up from the screen's bottom edge, so the dialog sits
        // above the bottom margin.
        attributes.y = GalleryUtils.bottomMargin()
        dialogWindow.attributes = attributes

        // Bind the inflated layout, remembering which required view is missing
        val root = layoutInflater.inflate(R.layout.dialog_rename, null, false)
        // Holds the ID being looked up and advances after each successful find; if cancelButton
        // and fileName are found but saveButton is not, the exception names saveButton.
        var missingId = R.id.cancelButton
        val cancelButton = ViewFinder.findChildViewById(R.id.cancelButton, root) as AppCompatTextView?
        if (cancelButton != null) {
            missingId = R.id.fileName
            val fileName = ViewFinder.findChildViewById(R.id.fileName, root) as AppCompatEditText?
            if (fileName != null) {
                missingId = R.id.saveButton
                val saveButton = ViewFinder.findChildViewById(R.id.saveButton, root) as AppCompatTextView?
                if (saveButton != null) {
                    missingId = R.id.txt_title
                    // The title is only checked for presence and is not kept in the binding.
                    if (ViewFinder.findChildViewById(R.id.txt_title, root) as AppCompatTextView? != null) {
                        // The layout's root must be a CardView, or this cast throws.
                        val card = root as CardView
                        binding = SearchBarViews(card, cancelButton, fileName, saveButton)
                        setContentView(card)
                        binding?.fileName?.requestFocus()
                        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        manager.showSoftInput(binding?.fileName, InputMethodManager.SHOW_IMPLICIT)
                        // Resizing the window when the keyboard opens keeps the bottom dialog
                        // above it.
                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        binding?.fileName?.filters =
                            arrayOf<InputFilter>(NameInputFilter(), InputFilter.LengthFilter(127))
                        binding?.cancelButton?.setOnClickListener(RenameClickListener(this, 0))
                        // The watcher is attached before setText below, so filling in the initial
                        // name also passes through it.
                        binding?.fileName?.addTextChangedListener(DispatchingTextWatcher(this, 4))
                        binding?.saveButton?.setOnClickListener(RenameClickListener(this, 1))
                        binding?.fileName?.setText(name)
                        // Places the caret after the last character, or at 0 if the text is null.
                        binding?.fileName?.let { it.setSelection(it.text?.length ?: 0) }
                        return
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
