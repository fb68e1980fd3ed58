/*
 * Builds one of several dialogs chosen by an integer type fixed at construction. Each constructor
 * puts its arguments into the shared, loosely typed fields context, listener and extra, and
 * onCreate inflates the layout for that type. onCreate looks up each required child view in order
 * and wraps them in a holder kept in binding or extra. It then sets the content view and places
 * the window; for the delete and sort layouts it calls populateData and then setupListeners, and
 * for the album layout only setupListeners. What each field holds depends on type, so every cast
 * here must match what the constructor and onCreate stored for that type.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import app.album.dialog.AlbumNameConfirmListener
import app.animation.DispatchingTextWatcher
import app.binding3.SearchBarViews
import app.binding2.CardAdBinding
import app.animation.NewsHomeCounterBinding
import app.animation.ViewState
import app.gallery.deviceadmin.DeviceAdminDeactivator
import app.gallery.result.DialogLazyInitializer
import app.gallery.task.GalleryUtils
import app.imaging.TypedHolder
import app.vault.dialog.DeactivateDialogClickListener
import app.viewholders.ItemViewHolder

/**
 * A dialog whose layout and behaviour depend on [type]:
 * 0 an exit prompt, 3 sort options, 4 an uninstall confirmation and any other value an exit dialog with an ad slot.
 * Types 1 (delete) and 2 (album creation) wait in pending as MultiTypeDialog2.
 */
class MultiTypeDialog : Dialog {
    /**
     * Holds a different value per type: the ad-slot function (second constructor), the second
     * deactivator (type 4) or the second callback (type 1). After onCreate it holds the view
     * holder of the exit prompt (type 0) or of the sort dialog (type 3).
     */
    @JvmField
    var extra: Any? = null
    /**
     * Starts as a lazy value from the first constructor. For type 2 onCreate replaces it with the
     * album views, and for type 3 it is kept and read by setupListeners as a PreferenceStore. For
     * types 1, 4 and other values onCreate sets it to the delete, uninstall or ad-slot view
     * holder.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Every when in this class branches on this value, so a type given to a constructor must reach
     * a branch that reads only the fields that constructor filled.
     */
    @JvmField
    val type: Int
    /**
     * Distinct from the dialog's themed context, which getContext() returns. For most types this
     * holds the activity, and tintRadioButton and onCreate cast it to Activity; for type 1 it
     * holds the message String, which populateData reads.
     */
    @JvmField
    val context: Any?
    @JvmField
    val listener: Function0<*>?

    companion object {
        // Matches the type whose onCreate branch builds the exit prompt with the discard and
        // cancel views.
        const val DEFAULT_TYPE = 0
        // Read by AlbumNameConfirmListener before it touches the dialog (a compiled companion access).
        const val initMarker = 0
    }

    /**
     * Constructor for the dialogs of type 0, 2 and 3.
     * @param activity The activity to create the dialog from.
     * @param listener The callback of the dialog.
     * @param type The type of the dialog.
     */
    constructor(
        activity: FragmentActivity,
        listener: Function0<*>?,
        type: Int
    ) : super(activity, R.style.CommonDialog) {
        this.type = type
        this.context = activity
        this.listener = listener
        // Only the sort dialog keeps this lazy value past onCreate. For type 2 onCreate overwrites
        // binding, and for type 0 binding is never read after this.
        if (type != 3) {
            this.binding = lazy(DialogLazyInitializer(this, 8))
        } else {
            // The sort dialog reads the stored sort through this lazy value
            this.binding = lazy(DialogLazyInitializer(this, 21))
        }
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
        listener: Function0<*>?,
        type: Int
    ) : super(context, if (type != 5) R.style.CommonDialog else R.style.applicationDialog) {
        // Type 5 picks the applicationDialog style above. In onCreate, type 5 and every other
        // value without its own branch build the ad-slot exit dialog.
        this.type = type
        this.context = context
        // onCreate's fallback branch calls this function with the ad container, so that branch
        // depends on it being set here.
        this.extra = showAd
        this.listener = listener
    }

    /**
     * Constructor for the uninstall confirmation dialog (type 4).
     * @param activity The activity to create the dialog from.
     * @param uninstall The uninstall action.
     * @param callBack The second action of the dialog.
     */
    constructor(
        activity: DeviceAdminPermissionActivity,
        uninstall: DeviceAdminDeactivator?,
        callBack: DeviceAdminDeactivator?,
    ) : super(activity) {
        // The type is always 4 for this constructor, so it always builds the uninstall layout. It
        // passes no style, so the dialog uses the default theme of the activity.
        this.type = 4
        this.context = activity
        // The first deactivator is stored as the listener. That assignment compiles only because
        // DeviceAdminDeactivator is a subtype of the Function0 type of listener.
        this.listener = uninstall
        this.extra = callBack
    }

    /**
     * Constructor for the permanent delete confirmation dialog (type 1).
     * @param ctx The context to create the dialog from.
     * @param message The text shown in the dialog.
     * @param callback The first callback of the dialog.
     * @param callback2 The second callback of the dialog.
     */
    constructor(
        ctx: AdBaseActivity,
        message: String?,
        callback: Function0<*>?,
        callback2: Function0<*>?
    ) : super(ctx, R.style.AnimatedDialog) {
        // Always type 1, the delete confirmation, using the AnimatedDialog style.
        this.type = 1
        // The message goes into the context field so that populateData can show it.
        // tintRadioButton casts context to Activity, so it must not run for this type.
        this.context = message
        this.listener = callback
        // Kept in extra; nothing in this class invokes either delete callback directly.
        this.extra = callback2
    }

    /**
     * Sets up the listeners of the delete and album layouts; for the sort layout
     * it also checks the buttons of the stored sort and order.
     */
    fun setupListeners() {
        // Only the onCreate branches for types 1, 2 and 3 call this. The else branch therefore
        // serves the sort dialog and expects binding to hold the lazy PreferenceStore and extra
        // the sort view holder.
        when (type) {
            2 -> {
                // Each step recasts binding to SearchBarViews, which onCreate stores just before
                // calling this method.
                val binding1 = binding as SearchBarViews?
                binding1?.secondaryButton?.setOnClickListener(AlbumNameConfirmListener(this, 0))

                // The confirm button starts disabled and tinted with dividerColor. Nothing in this
                // class enables it again, so that depends on the text watcher attached below.
                val binding2 = binding as SearchBarViews?
                binding2?.primaryButton?.isEnabled = false

                val binding3 = binding as SearchBarViews?
                binding3?.primaryButton?.backgroundTintList =
                    ContextCompat.getColorStateList(context as Activity, R.color.dividerColor)

                val binding4 = binding as SearchBarViews?
                binding4?.searchInput?.addTextChangedListener(DispatchingTextWatcher(this, 5))

                // Both buttons share AlbumNameConfirmListener and are told apart by its index: 0
                // for secondaryButton, 1 for primaryButton.
                val binding5 = binding as SearchBarViews?
                binding5?.primaryButton?.setOnClickListener(AlbumNameConfirmListener(this, 1))
            }


            1 -> {
                // The two buttons are told apart only by the index passed to
                // DeleteDialogClickListener: 0 for titleText, 1 for bodyText.
                val binding1 = binding as CardAdBinding?
                binding1?.titleText?.setOnClickListener(DeleteDialogClickListener(this, 0))

                val binding2 = binding as CardAdBinding?
                binding2?.bodyText?.setOnClickListener(DeleteDialogClickListener(this, 1))
            }

            else -> {
                // Stored sort type to button: 0 fifthView, 1 sixthView, 2 seventhView, 3 thirdView.
                // A missing value reads as 0. Any other value checks nothing and leaves the
                // buttons as inflated. The save handler below must use the same mapping.
                var sortType =
                    ((binding as Lazy<*>).value as PreferenceStore).mediaSortType?.read(0) ?: 0
                // Example: a stored type of 2 checks seventhView, while a stored 7 matches no
                // branch and checks no type button.
                when (sortType) {
                    0 -> ((extra as ItemViewHolder?)?.fifthView as RadioButton?)?.isChecked = true
                    1 -> ((extra as ItemViewHolder?)?.sixthView as RadioButton?)?.isChecked = true
                    2 -> ((extra as ItemViewHolder?)?.seventhView as RadioButton?)?.isChecked = true
                    3 -> ((extra as ItemViewHolder?)?.thirdView as RadioButton?)?.isChecked = true
                }

                // The order defaults to 1 when nothing is stored. A stored 0 checks secondView and
                // 1 checks payload; any other value leaves both buttons as inflated.
                var sortOrder =
                    ((binding as Lazy<*>).value as PreferenceStore).mediaSort?.read(1) ?: 1
                when (sortOrder) {
                    0 -> ((extra as ItemViewHolder?)?.secondView as RadioButton?)?.isChecked = true
                    1 -> ((extra as ItemViewHolder?)?.payload as RadioButton?)?.isChecked = true
                }

                (extra as ItemViewHolder?)?.titleView?.setOnClickListener { dismiss() }

                ((extra as ItemViewHolder?)?.firstView as AppCompatTextView?)?.setOnClickListener {
                    // Reads the checked buttons back with the inverse of the mapping above.
                    // Example: with seventhView and secondView checked it writes sort type 2 and
                    // order 0. With no type button checked it writes 0, and with secondView
                    // unchecked the order becomes 1.
                    val sortViews = extra as ItemViewHolder?
                    sortType = when {
                        (sortViews?.sixthView as RadioButton?)?.isChecked == true -> 1
                        (sortViews?.seventhView as RadioButton?)?.isChecked == true -> 2
                        (sortViews?.thirdView as RadioButton?)?.isChecked == true -> 3
                        else -> 0
                    }
                    sortOrder = if ((sortViews?.secondView as RadioButton?)?.isChecked == true) 0 else 1
                    // Both values are written before the listener runs, so the callback sees the
                    // new sort; the dialog closes after that.
                    val preferenceStore = (binding as Lazy<*>).value as PreferenceStore
                    preferenceStore.mediaSortType?.write(sortType)
                    preferenceStore.mediaSort?.write(sortOrder)
                    // The opener's callback (the drawer's DrawerMenuAction.ACTION) is told of the new sort.
                    listener?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Fills the delete dialog with its text, or tints the radio buttons of the sort dialog.
     */
    fun populateData() {
        // Only the onCreate branches for types 1 and 3 call this, each after storing its holder.
        // The else branch here is therefore the sort dialog.
        when (type) {
            1 -> {
                // context holds the message String for type 1; a null message sets the text to
                // null, which a TextView shows as empty.
                val binding1 = binding as CardAdBinding?
                binding1?.divider?.text = context as String?
            }

            else -> {
                // All six sort radio buttons get the same checked and unchecked tint. This runs
                // before setupListeners checks the stored buttons, and the state list follows
                // later checks without tinting again.
                tintRadioButton((extra as ItemViewHolder?)?.secondView as RadioButton?)
                tintRadioButton((extra as ItemViewHolder?)?.payload as RadioButton?)
                tintRadioButton((extra as ItemViewHolder?)?.fifthView as RadioButton?)
                tintRadioButton((extra as ItemViewHolder?)?.seventhView as RadioButton?)
                tintRadioButton((extra as ItemViewHolder?)?.thirdView as RadioButton?)
                tintRadioButton((extra as ItemViewHolder?)?.sixthView as RadioButton?)
            }
        }
    }

    /**
     * A helper function to set the tint for a [RadioButton] based on its checked state.
     * @param radioButton The RadioButton to be tinted.
     */
    fun tintRadioButton(radioButton: RadioButton?) {
        // Both colors are read through the context field cast to Activity before the null check.
        // This method therefore needs an activity in context even when the button is null.
        val activeColor = (context as Activity).getColor(R.color.dark_blue)
        val inactiveColor = (context as Activity).getColor(R.color.radioButtonUncheckedColor)

        if (radioButton != null) {
            // ColorStateList uses the first state set that matches. Checked buttons get dark_blue,
            // and any button lacking state_checked gets the unchecked color.
            radioButton.buttonTintList = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
                intArrayOf(activeColor, inactiveColor)
            )
        }
    }

    /**
     * Inflates the layout of the dialog's type, binds its views and sets up the window.
     * @param savedInstanceState The saved state of the dialog, if any.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // Every branch calls super.onCreate first. Each branch except type 4 requests
        // FEATURE_NO_TITLE before setContentView, which Android requires for window features.
        // Before each lookup, missingId is set to the view about to be found, so the exception
        // after the nested ifs names the first view that is missing.
        when (type) {
            2 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // With bottom gravity, params.y below is an upward offset from the bottom edge, so
                // the card sits the small padding above it.
                window?.setGravity(Gravity.BOTTOM)
                val dialogWindow = window!!
                val params = dialogWindow.attributes
                params.y = GalleryUtils.getSmallPaddingPx()
                dialogWindow.attributes = params
                val view = layoutInflater.inflate(R.layout.dialog_create_album, null, false)
                // Example: if albumName is found but cancelButton is not, missingId is
                // R.id.cancelButton when the throw below runs.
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
                            // txt_title is only checked for presence; the holder does not keep it.
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_title) != null) {
                                val cardView = view as CardView
                                binding = SearchBarViews(cardView, albumName, cancelButton, okButton)
                                setContentView(cardView)

                                (binding as SearchBarViews?)?.searchInput?.requestFocus()

                                val imm = (context as Activity).getSystemService(Context.INPUT_METHOD_SERVICE)
                                        as InputMethodManager
                                imm.showSoftInput(
                                    (binding as SearchBarViews?)?.searchInput, InputMethodManager.SHOW_IMPLICIT
                                )

                                // ADJUST_RESIZE shrinks the window while the keyboard is open, so
                                // the bottom card stays above it. The input filters below run in
                                // array order: NameInputFilter first, then a cap of 127
                                // characters.
                                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                                (binding as SearchBarViews?)?.searchInput?.filters = arrayOf(
                                    NameInputFilter(),
                                    InputFilter.LengthFilter(127)
                                )
                                // Must come after binding is set, because setupListeners casts
                                // binding to SearchBarViews.
                                setupListeners()
                                return
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; getResourceName turns missingId into the
                // resource's full name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // window!! assumes the dialog already has a window here; the delete sheet is
                // anchored at the bottom.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                val view = layoutInflater.inflate(R.layout.dialog_permanently_delete, null, false)
                var missingId = R.id.PermanentlyDeleteText
                val permanentlyDeleteText =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.PermanentlyDeleteText)
                if (permanentlyDeleteText != null) {
                    missingId = R.id.cancel
                    val cancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancel)
                    if (cancel != null) {
                        missingId = R.id.permanentlyView
                        val permanentlyView = ViewBindings.findChildViewById<View>(view, R.id.permanentlyView)
                        if (permanentlyView != null) {
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                            if (title != null) {
                                missingId = R.id.tvDesc
                                val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDesc)
                                if (tvDesc != null) {
                                    binding = CardAdBinding(
                                        view as CardView, permanentlyDeleteText, cancel, permanentlyView, title, tvDesc
                                    )
                                    // Neither back presses nor outside touches close the delete
                                    // confirmation, so closing is left to its two buttons.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    setContentView((binding as CardAdBinding?)!!.cardView)
                                    val dialogWindow = window!!
                                    val params = dialogWindow.attributes
                                    params.y = GalleryUtils.getSmallPaddingPx()
                                    dialogWindow.attributes = params
                                    // populateData writes the message and setupListeners wires
                                    // both buttons; both read the CardAdBinding stored above, so
                                    // they must follow it.
                                    populateData()
                                    setupListeners()
                                    return
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            0 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Without a window nothing is inflated, and onCreate returns with no content and
                // no exception.
                if (window != null) {
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    window!!.setGravity(Gravity.CENTER)
                    val dialogWindow = window!!
                    val params = dialogWindow.attributes
                    // With CENTER gravity, a positive params.y moves the dialog down from the
                    // center by the small padding.
                    params.y = GalleryUtils.getSmallPaddingPx()
                    dialogWindow.attributes = params
                    // These two calls come after the earlier false settings, so the exit prompt
                    // ends up closing on back press and on outside touch.
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
                    // Inflates through the dialog's themed context from getContext(), not through
                    // the context field.
                    val view = LayoutInflater.from(getContext()).inflate(R.layout.news_home_counter, null, false)
                    var missingId = R.id.ivImage
                    val ivImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivImage)
                    if (ivImage != null) {
                        missingId = R.id.llContainer
                        val llContainer = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llContainer)
                        if (llContainer != null) {
                            missingId = R.id.tvCancel
                            val tvCancel = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.tvCancel)
                            if (tvCancel != null) {
                                missingId = R.id.tvDiscard
                                val tvDiscard = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDiscard)
                                if (tvDiscard != null) {
                                    missingId = R.id.tvExit
                                    val tvExit = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvExit)
                                    if (tvExit != null) {
                                        missingId = R.id.tvExitTitle
                                        val tvExitTitle =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvExitTitle)
                                        if (tvExitTitle != null) {
                                            val counterBinding = NewsHomeCounterBinding(
                                                view as ConstraintLayout, ivImage, llContainer, tvCancel, tvDiscard,
                                                tvExit, tvExitTitle, 10
                                            )
                                            // The exit prompt keeps its holder in extra, while
                                            // binding still holds the lazy value from the first
                                            // constructor.
                                            extra = counterBinding
                                            setContentView(counterBinding.rootView())
                                            val binding1 = extra as NewsHomeCounterBinding?
                                            if (binding1 != null) {
                                                (binding1.tvDiscard as AppCompatTextView?)?.let {
                                                    // tvDiscard and tvCancel share
                                                    // DialogViewClickFunction and are told apart by its
                                                    // index: 0 for tvDiscard, 1 for tvCancel.
                                                    GalleryUtils.setOnClickAction(it) { v -> DialogViewClickFunction(this, 0).invoke(v) }
                                                }
                                            }
                                            val binding2 = extra as NewsHomeCounterBinding?
                                            if (binding2 != null) {
                                                (binding2.tvCancel as AppCompatImageView?)?.let {
                                                    GalleryUtils.setOnClickAction(it) { v -> DialogViewClickFunction(this, 1).invoke(v) }
                                                }
                                            }
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
            }

            3 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The sort sheet is anchored at the bottom and, unlike the delete sheet, keeps the
                // default cancel behaviour.
                window!!.setGravity(Gravity.BOTTOM)
                val view = layoutInflater.inflate(R.layout.dialog_sort, null, false)
                var missingId = R.id.btnCancel
                val btnCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnCancel)
                if (btnCancel != null) {
                    missingId = R.id.btnOk
                    val btnOk = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnOk)
                    if (btnOk != null) {
                        missingId = R.id.radioAscending
                        val radioAscending = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioAscending)
                        if (radioAscending != null) {
                            missingId = R.id.radioDateTaken
                            val radioDateTaken = ViewBindings.findChildViewById<RadioButton>(view, R.id.radioDateTaken)
                            if (radioDateTaken != null) {
                                missingId = R.id.radioDescending
                                val radioDescending =
                                    ViewBindings.findChildViewById<RadioButton>(view, R.id.radioDescending)
                                if (radioDescending != null) {
                                    missingId = R.id.radioGroupSort
                                    val radioGroupSort =
                                        ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroupSort)
                                    if (radioGroupSort != null) {
                                        missingId = R.id.radioGroupSortType
                                        val radioGroupSortType =
                                            ViewBindings.findChildViewById<RadioGroup>(view, R.id.radioGroupSortType)
                                        if (radioGroupSortType != null) {
                                            missingId = R.id.radioLastDate
                                            val radioLastDate =
                                                ViewBindings.findChildViewById<RadioButton>(view, R.id.radioLastDate)
                                            if (radioLastDate != null) {
                                                missingId = R.id.radioName
                                                val radioName =
                                                    ViewBindings.findChildViewById<RadioButton>(view, R.id.radioName)
                                                if (radioName != null) {
                                                    missingId = R.id.radioSize
                                                    val radioSize =
                                                        ViewBindings.findChildViewById<RadioButton>(view, R.id.radioSize)
                                                    if (radioSize != null) {
                                                        val cardView = view as CardView
                                                        // The sort holder goes into extra, where
                                                        // populateData and setupListeners cast it to
                                                        // ItemViewHolder; binding keeps the lazy preference
                                                        // store.
                                                        extra = ItemViewHolder(
                                                            cardView, btnCancel, btnOk, radioAscending,
                                                            radioDateTaken, radioDescending, radioGroupSort,
                                                            radioGroupSortType, radioLastDate, radioName, radioSize
                                                        )
                                                        setContentView(cardView)
                                                        val dialogWindow = window!!
                                                        val params = dialogWindow.attributes
                                                        params.y = GalleryUtils.getSmallPaddingPx()
                                                        dialogWindow.attributes = params
                                                        // Tinting runs first, and then setupListeners checks
                                                        // the stored sort and order buttons and wires cancel
                                                        // and save.
                                                        populateData()
                                                        setupListeners()
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // No FEATURE_NO_TITLE is requested here; the window is sized after setContentView
            // instead.
            4 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_uninstall_confirmation, null, false)
                var missingId = R.id.conButton
                val conButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conButton)
                if (conButton != null) {
                    missingId = R.id.tvDialogNegative
                    val tvDialogNegative = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDialogNegative)
                    if (tvDialogNegative != null) {
                        missingId = R.id.tvDialogPositive
                        val tvDialogPositive =
                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDialogPositive)
                        if (tvDialogPositive != null) {
                            missingId = R.id.tvDialogText
                            val tvDialogText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDialogText)
                            if (tvDialogText != null) {
                                missingId = R.id.tvDialogTitle
                                val tvDialogTitle =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDialogTitle)
                                if (tvDialogTitle != null) {
                                    val uninstallBinding = ViewState(
                                        view as ConstraintLayout, conButton, tvDialogNegative, tvDialogPositive,
                                        tvDialogText, tvDialogTitle, 21
                                    )
                                    binding = uninstallBinding
                                    setContentView(uninstallBinding.root)

                                    // 95% of the screen width, anchored at the bottom
                                    val width = ((context as Activity).resources.displayMetrics.widthPixels * 0.95).toInt()
                                    window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    val params = window?.attributes
                                    if (params != null) {
                                        // Bottom gravity with a zero vertical margin keeps the
                                        // dialog flush with the bottom edge.
                                        params.gravity = Gravity.BOTTOM
                                        params.verticalMargin = 0F
                                        window?.attributes = params
                                    }
                                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    // With setCancelable(false), neither back presses nor outside
                                    // touches close the dialog; closing is left to the click
                                    // listeners below.
                                    setCancelable(false)
                                    // primary and tertiary share DeactivateDialogClickListener and
                                    // are told apart by its index: 0 for primary, 1 for tertiary.
                                    val binding1 = binding as ViewState?
                                    if (binding1 != null) {
                                        (binding1.primary as AppCompatTextView?)
                                            ?.setOnClickListener(DeactivateDialogClickListener(this, 0))
                                    }
                                    val binding2 = binding as ViewState?
                                    if (binding2 != null) {
                                        (binding2.tertiary as AppCompatTextView?)
                                            ?.setOnClickListener(DeactivateDialogClickListener(this, 1))
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // Reached for type 5 and any other type without its own branch, including types
                // built with the ad-slot constructor.
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setGravity(Gravity.BOTTOM)
                val view = layoutInflater.inflate(R.layout.dialog_exit_rating_new, null, false)
                var missingId = R.id.flAdView
                val flAdView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flAdView)
                if (flAdView != null) {
                    missingId = R.id.text_title
                    val textTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_title)
                    if (textTitle != null) {
                        // The code below casts the holder's extra to FrameLayout to show the ad
                        // and its payload to AppCompatTextView to take clicks.
                        val exitBinding = TypedHolder(24, view as ConstraintLayout, flAdView, textTitle)
                        binding = exitBinding
                        setContentView(exitBinding.constraintLayout)
                        val binding1 = binding as TypedHolder?
                        if (binding1 != null) {
                            // This branch depends on extra holding the ad-slot function; that
                            // function gets its container right after setContentView.
                            @Suppress("UNCHECKED_CAST")
                            (extra as (FrameLayout) -> Unit).invoke(binding1.extra as FrameLayout)
                        }
                        val binding2 = binding as TypedHolder?
                        if (binding2 != null) {
                            // A tap on this text runs listener if it is set, and otherwise does
                            // nothing.
                            GalleryUtils.setOnClickAction(
                                binding2.payload as AppCompatTextView, { listener?.invoke() }
                            )
                        }
                        return
                    }
                }
                // Thrown when flAdView or text_title is missing, naming whichever lookup failed
                // first.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
