package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.ads.launch.StorageConstants
import app.gallery.task.GalleryUtils
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File

/**
 * The album-name prompt of the photos tab (dialog_create_album, the layout MultiTypeDialog's
 * album type shows too; MultiTypeDialog, still listed, needs the exit, sort and uninstall dialogs'
 * parts before it can enter). OK stays disabled until a name is typed; a name that is taken by a
 * file or folder under the storage root shows a toast and keeps the dialog open; otherwise the
 * dialog closes and [onName] gets the trimmed name. Cancel closes it and runs [onCancel].
 * [type] is the caller's variant (2 = create album).
 */
class CreateAlbumDialog(
    private val activity: Activity,
    private val onName: (String) -> Unit,
    private val onCancel: () -> Unit,
    val type: Int
) : Dialog(activity, R.style.CommonDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_create_album)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        val nameInput = findViewById<AppCompatEditText>(R.id.albumName)!!
        val cancelButton = findViewById<AppCompatTextView>(R.id.cancelButton)!!
        val okButton = findViewById<AppCompatTextView>(R.id.okButton)!!
        nameInput.filters = arrayOf(InputFilter.LengthFilter(127))
        okButton.isEnabled = false
        okButton.alpha = 0.5f
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val hasName = s.toString().isNotBlank()
                okButton.isEnabled = hasName
                okButton.alpha = if (hasName) 1f else 0.5f
            }
        })
        cancelButton.setOnClickListener {
            dismiss()
            onCancel()
        }
        okButton.setOnClickListener {
            val name = nameInput.text.toString().trim()
            if (name.isEmpty()) return@setOnClickListener
            if (File(StorageConstants.ROOT_FOLDER_PATH, name).exists()) {
                GalleryUtils.showToast(activity, activity.getString(R.string.album_name_already_exists))
                return@setOnClickListener
            }
            dismiss()
            onName(name)
        }
        nameInput.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(nameInput, InputMethodManager.SHOW_IMPLICIT)
    }
}
