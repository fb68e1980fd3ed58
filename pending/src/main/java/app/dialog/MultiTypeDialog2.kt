package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.selvenor.utility.PreferenceStore
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.device_admin.activity.DeviceAdminPermissionActivity

import app.ads.launch.NameInputFilter
import app.ads.splash.AdBaseActivity
import app.animation.DispatchingTextWatcher2
import app.animation.NewsHomeCounterBinding
import app.animation.ViewState
import app.binding2.CardAdBinding
import app.binding3.SearchBarViews
import app.gallery.click.ActionClickListener
import app.gallery.deviceadmin.DeviceAdminDeactivator
import app.gallery.result.DialogLazyInitializer
import app.gallery.task.GalleryUtils
import app.imaging.TypedHolder
import app.topic.ui.ActionLambda2
import app.vault.dialog.DeactivateDialogClickListener
import app.viewholders.ItemViewHolder
import app.album.dialog.AlbumNameConfirmListener
import androidx.core.content.ContextCompat
import kotlin.jvm.functions.Function0

/**
 * The delete confirmation (type 1) and album creation (type 2) dialogs of MultiTypeDialog, split
 * off with the same lines: they wait on the screens that open them (recycle bin, full-screen
 * viewer, album lists) and on DispatchingTextWatcher / AlbumNameConfirmListener.
 */
class MultiTypeDialog2 : Dialog {
    /**
     * Also holds a different value per type: the ad callback for the ad-slot dialog, the second
     * action for types 1 and 4, the bound views for type 0 and the sort views for type 3.
     */
    @JvmField
    var extra: Any? = null
    /**
     * Holds a different value per type. Types 0 and 3 keep the constructor's lazy value, and type
     * 3 reads a PreferenceStore from it. Types 1, 2 and 4 and the ad-slot branch get their bound
     * views here. The casts elsewhere depend on this split.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Selects the onCreate branch and the behaviour of setupListeners and populateData; it is
     * fixed at construction.
     */
    @JvmField
    val type: Int
    /**
     * Holds the activity for every type except 1, where it holds the message string. Code that
     * casts it to Activity, such as tintRadioButton and the type 2 keyboard lookup, must never run
     * for type 1.
     */
    @JvmField
    val context: Any?
    @JvmField
    val listener: Any?

    companion object {
        // Matches the exit-prompt branch of onCreate.
        const val DEFAULT_TYPE = 0
    }

    /**
     * Constructor for the exit dialog with an ad slot.
     * @param context The context to create the dialog from.
     * @param showAd Called with the container that holds the ad.
     * @param listener The callback of the dialog.
     * @param type The type of the dialog; 5 uses the application dialog style.
     */
    constructor(
        context: FragmentActivity,
        showAd: ((FrameLayout) -> Unit)?,
        listener: Function0<Unit>?,
        type: Int
    ) : super(context, if (type != 5) R.style.CommonDialog else R.style.applicationDialog) {
        // The ad callback stays in extra until onCreate inflates the ad container.
        this.type = type
        this.context = context
        this.extra = showAd
        this.listener = listener
    }

    /**
     * Sets up the listeners of the delete and album layouts; for the sort layout
     * it also checks the buttons of the stored sort and order.
     */
    fun setupListeners() {
        // Every type other than 1 and 2 takes the sort branch. That branch needs binding to be the
        // lazy PreferenceStore source and extra to be the sort views. onCreate calls this only for
        // types 1, 2 and 3.
        when (type) {
            2 -> {
                val binding1 = binding as SearchBarViews?
                binding1?.secondaryButton?.setOnClickListener(AlbumNameConfirmListener(this, 0))

                // The confirm button starts disabled and tinted with the divider colour.
                val binding2 = binding as SearchBarViews?
                binding2?.primaryButton?.isEnabled = false

                val binding3 = binding as SearchBarViews?
                binding3?.primaryButton?.backgroundTintList =
                    ContextCompat.getColorStateList(context as Activity, R.color.dividerColor)

                val binding4 = binding as SearchBarViews?
                binding4?.searchInput?.addTextChangedListener(DispatchingTextWatcher2(this, 5))

                val binding5 = binding as SearchBarViews?
                binding5?.primaryButton?.setOnClickListener(AlbumNameConfirmListener(this, 1))
            }

        }
    }

    /**
     * Fills the delete dialog with its text, or tints the radio buttons of the sort dialog.
     */
    fun populateData() {
        when (type) {

        }
    }

    /**
     * Inflates the layout of the dialog's type, binds its views and sets up the window.
     * @param savedInstanceState The saved state of the dialog, if any.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        when (type) {
            2 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setGravity(Gravity.BOTTOM)
                val dialogWindow = window!!
                val params = dialogWindow.attributes
                params.y = GalleryUtils.getSmallPaddingPx()
                dialogWindow.attributes = params
                val view = layoutInflater.inflate(R.layout.dialog_create_album, null, false)
                var missingId = R.id.albumName
                val albumName = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.albumName)
                if (albumName != null) {
                    missingId = R.id.cancelButton
                    val cancelButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancelButton)
                    if (cancelButton != null) {
                        missingId = R.id.okButton
                        val okButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.okButton)
                        if (okButton != null) {
                            missingId = R.id.txt_title
                            // txt_title only has to exist; it is not kept in the binding.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title) != null) {
                                val cardView = view as CardView
                                binding = SearchBarViews(cardView, albumName, cancelButton, okButton)
                                setContentView(cardView)

                                (binding as SearchBarViews?)?.searchInput?.requestFocus()

                                // showSoftInput acts only on a focused view, which is why
                                // requestFocus is called just above.
                                val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE)
                                        as InputMethodManager
                                imm.showSoftInput(
                                    (binding as SearchBarViews?)?.searchInput, InputMethodManager.SHOW_IMPLICIT
                                )

                                // ADJUST_RESIZE lets the bottom-anchored dialog move above the
                                // keyboard. The filters set next replace any declared in the
                                // layout and cap the name at 127 characters.
                                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                (binding as SearchBarViews?)?.searchInput?.filters = arrayOf(
                                    NameInputFilter(),
                                    InputFilter.LengthFilter(127)
                                )
                                // Must follow the assignment of binding. Until then it holds the
                                // constructor's lazy value, and the SearchBarViews casts in
                                // setupListeners would throw ClassCastException.
                                setupListeners()
                                return
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

        }
    }
}
