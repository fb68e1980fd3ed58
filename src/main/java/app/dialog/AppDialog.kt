/*
 * Builds and shows one bottom-sheet or centred dialog whose layout, texts and click handlers
 * depend on a type number fixed by whichever constructor was called. Each constructor stores the
 * type plus a title, a message and up to two callbacks in shared fields, reusing host and message
 * to hold different kinds of objects per type. When the dialog is created, onCreate inflates the
 * layout for that type, stores its view binding in binding, and then calls bindContent before
 * bindListeners. Both of those read binding, so they do nothing useful until onCreate has filled
 * it in. Type 2 sets up its own views and click handlers inside onCreate and never calls either of
 * them.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.dialog.DialogClickListener
import app.ads.splash.AdBaseActivity
import app.binding2.DialogHideBinding
import app.binding2.MultiLayoutBinding
import app.callback.DefaultCallback
import app.dispatch2.DispatchingLambda
import app.font.FontUtils
import app.gallery.task.GalleryUtils
import app.language.LanguageCodes
import app.redirect.AppRedirector
import androidx.core.graphics.drawable.DrawableCompat as DrawableTint
import app.ui3.DialogButtonListener
import app.views.ViewFinder
import com.selrabex.common.utilities.appredirector.view.AppRedirectorCustomTextView
import com.syvitec.gallery.photoeditor.photo.album.R
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity

/**
 * Dialog with four variants selected by [dialogType]:
 *   0 — bottom dialog with a title, a description and two buttons (DialogHideBinding)
 *   1 — delete confirmation bottom dialog with a recycle-bin checkbox (VideoProfileResolver)
 *   2 — app-redirector dialog with flexible/immediate buttons (MultiLayoutBinding)
 *   3 — junk cleaner delete confirmation dialog (DialogHideBinding)
 */
class AppDialog : Dialog {

    /**
     * Holds a DialogHideBinding for types 0 and 3, a DialogDeleteBinding for type 1 and a
     * MultiLayoutBinding for type 2. It stays null until onCreate assigns it, and bindContent and
     * bindListeners then skip their work through the null-safe let.
     */
    @JvmField
    var binding: Any? = null
    /**
     * Set once by the constructor to 0, 1, 2 or 3. Each when in this class branches on it, and an
     * else branch takes every value not listed before it.
     */
    @JvmField
    val dialogType: Int
    /**
     * Type 0 holds DefaultCallback.INSTANCE, type 1 the onConfirm function, type 2 the
     * HomeActivity and type 3 the owning AdBaseActivity. Type 2 casts it back to Activity to read
     * the launcher icon.
     */
    @JvmField
    val host: Any?
    @JvmField
    val title: String
    /**
     * A String for types 0, 2 and 3, but the calling Activity for type 1. Every read casts it to
     * the type its branch expects.
     */
    @JvmField
    val message: Any
    /**
     * Its meaning depends on the type. Types 0 and 3 pass it to setCanceledOnTouchOutside as
     * false. Type 1 always sets it true, which makes bindContent show the recycle-bin row. Type 2
     * uses it as the immediate-update flag and inverts it for cancelability.
     */
    @JvmField
    val dismissOnTouchOutside: Boolean
    /**
     * The cancel or secondary callback: type 0's callback, type 1's onCancel, type 2's
     * DispatchingLambda and type 3's callback.
     */
    @JvmField
    val listener: Function0<*>?

    // TYPE 0 — default dialog
    constructor(ctx: Activity, title: String, message: String, callback: Function0<*>?) : super(ctx, R.style.CommonDialog) {
        // Uses the named constant, so the DEFAULT_TYPE branches of every when handle this
        // constructor.
        dialogType = DEFAULT_TYPE
        host = DefaultCallback.INSTANCE
        this.title = title
        this.message = message
        dismissOnTouchOutside = false
        listener = callback
    }

    // TYPE 1 — delete confirmation: onConfirm gets the recycle-bin checkbox's state
    constructor(activity: Activity, title: String, onConfirm: Function1<Boolean, *>?, onCancel: Function0<*>?) : super(activity, R.style.CommonDialog) {
        dialogType = 1
        // The activity is kept in message so bindContent can read its preference store and string
        // resources.
        message = activity
        this.title = title
        dismissOnTouchOutside = true
        // onConfirm is kept in host, which leaves listener free for onCancel.
        host = onConfirm
        listener = onCancel
    }

    // TYPE 2 — app redirector
    constructor(activity: HomeActivity, immediateUpdate: Boolean, title: String, desc: String, callback: DispatchingLambda) : super(activity, R.style.App_Re_Dialog) {
        dialogType = 2
        host = activity
        // The immediateUpdate flag is kept in this field, so onCreate's type-2 branch reads
        // immediate mode from dismissOnTouchOutside.
        dismissOnTouchOutside = immediateUpdate
        this.title = title
        message = desc
        listener = callback
    }

    // TYPE 3 — junk cleaner delete confirm (the cleaner screen is an AdBaseActivity; this
    // constructor is the more specific one for it, an other Activity gets type 0)
    constructor(owner: AdBaseActivity, title: String, message: String, callback: Function0<*>) : super(owner, R.style.CommonDialog) {
        // The callback is not nullable here, unlike in the type 0 constructor with the same
        // parameter shape.
        dialogType = 3
        host = owner
        this.title = title
        this.message = message
        dismissOnTouchOutside = false
        listener = callback
    }

    // Wire up button listeners for each dialog type
    fun bindListeners() {
        // Types 0 and 3 share a binding class but get different listener classes. Type 2 never
        // reaches this method, since it sets its listeners in onCreate.
        when (dialogType) {
            DEFAULT_TYPE -> {
                // The safe cast keeps a null binding, before onCreate, from throwing, and btnOk
                // and btnCancel are each null-checked as well.
                val b2 = binding as DialogHideBinding?
                b2?.let {
                    // Index 0 marks the OK button and 1 the cancel button. The listener gets this
                    // dialog so it can read listener and the other fields.
                    it.btnOk?.setOnClickListener(DialogCallbackClickListener(this, 0))
                    it.btnCancel?.setOnClickListener(DialogCallbackClickListener(this, 1))
                }
            }
            1 -> {
                // Reached only for type 1, whose binding is built by hand in onCreate with
                // non-null views, so the buttons need no null checks.
                val b6 = binding as DialogDeleteBinding?
                b6?.let {
                    // Yes confirms (kind 0), No cancels (kind 1).
                    it.btnYes.setOnClickListener(DeleteConfirmClickListener(this, 0))
                    it.btnNo.setOnClickListener(DeleteConfirmClickListener(this, 1))
                }
            }
            else -> {
                // TYPE 3 uses DialogHideBinding buttons
                val b2 = binding as DialogHideBinding?
                b2?.let {
                    // Same index scheme as type 0 (0 for OK, 1 for cancel), but routed through
                    // DialogButtonListener.
                    it.btnOk?.setOnClickListener(DialogButtonListener(this, 0))
                    it.btnCancel?.setOnClickListener(DialogButtonListener(this, 1))
                }
            }
        }
    }

    fun bindContent() {
        // Fills views from title and message. It must run after onCreate has assigned binding.
        when (dialogType) {
            DEFAULT_TYPE -> {
                // For type 0, message is always the String passed to its constructor, so the cast
                // holds.
                val b2 = binding as DialogHideBinding?
                b2?.let {
                    it.txtHideTitle?.text = title
                    it.txtHideDescription?.text = message as String
                }
            }
            1 -> {
                val b6 = binding as DialogDeleteBinding?
                b6?.let {
                    // Hidden first so that every path that fails the checks below leaves the extra
                    // confirmation text off.
                    it.txtDeleteConfirm.visibility = View.GONE

                    // Build version check, preferenceStore.isShowDeleteHideDialogIsProceed
                    if (Build.VERSION.SDK_INT >= 30) {
                        val activity = message as Activity
                        val adBaseActivity = activity as? AdBaseActivity
                        adBaseActivity?.let { act ->
                            val ps = act.getPreferenceStore()
                            ps?.let {
                                val pref = it.isShowDeleteHideDialogIsProceed
                                if (pref != null && !pref.getBoolean(false)) {
                                    // Reads the string through the Activity stored in message, the
                                    // same object as act above.
                                    b6.txtDeleteConfirm.text = (message as Activity).getString(R.string.delete_hide_confirm_body)
                                    b6.txtDeleteConfirm.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    b6.txtTitle.text = title
                    // Re-checked on each bindContent call, so the user starts from checked every
                    // time the dialog is created.
                    b6.checkBox.isChecked = true  // byDefault checked
                    // Type 1's constructor always sets dismissOnTouchOutside to true, so this row
                    // is visible for every dialog this class builds.
                    b6.recycleBinView.visibility = if (dismissOnTouchOutside) View.VISIBLE else View.GONE
                }
            }
            else -> {
                // Reached from onCreate only for type 3, whose binding is a DialogHideBinding
                // built by hand.
                val b2 = binding as DialogHideBinding?
                b2?.let {
                    it.txtHideTitle?.text = title
                    // An empty message leaves the description at whatever the layout provides,
                    // while a non-empty one replaces it.
                    if ((message as String).isNotEmpty()) {
                        it.txtHideDescription?.text = message as String
                    }
                }
            }
        }
    }

    /**
     * Each branch calls super.onCreate, sets up the window, builds the binding, calls
     * setContentView, and then binds texts and listeners. bindContent and bindListeners come last
     * because they read binding.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        when (dialogType) {
            DEFAULT_TYPE -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // With a transparent window background, only the inflated card is drawn.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                // With gravity BOTTOM, y lifts the window up from the bottom edge by the small
                // padding.
                val params = window!!.attributes.also { it.y = GalleryUtils.getSmallPaddingPx() }
                window!!.attributes = params
                // Binding must be assigned before bindContent and bindListeners run, or both would
                // skip through their null checks.
                binding = DialogHideBinding.inflate(layoutInflater)
                setContentView((binding as DialogHideBinding).rootView)
                // False for type 0, so a tap outside does not close the dialog.
                setCanceledOnTouchOutside(dismissOnTouchOutside)
                bindContent()
                bindListeners()
            }
            1 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                val params6 = window!!.attributes.also { it.y = GalleryUtils.getSmallPaddingPx() }
                window!!.attributes = params6
                // Inflated without a parent, and each required child is then looked up by id.
                val dialogView = layoutInflater.inflate(R.layout.dialog_delete, null, false)
                // Each lookup throws a NullPointerException naming the missing resource id, so a
                // layout without one of these views fails here rather than later in bindContent.
                val cancelView = ViewFinder.findChildViewById(R.id.btnNo, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btnNo))
                val yesView = ViewFinder.findChildViewById(R.id.btnYes, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btnYes))
                val checkBoxView = ViewFinder.findChildViewById(R.id.checkBox, dialogView) as AppCompatCheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.checkBox))
                val recycleBinView = ViewFinder.findChildViewById(R.id.recycleBinView, dialogView) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.recycleBinView))
                val confirmText = ViewFinder.findChildViewById(R.id.txtDeleteConfirm, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txtDeleteConfirm))
                val titleView = ViewFinder.findChildViewById(R.id.txtTitle, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txtTitle))
                // The root is cast to CardView, so dialog_delete's root element must be a
                // CardView.
                binding = DialogDeleteBinding(
                    dialogView as CardView,
                    cancelView, yesView, checkBoxView, recycleBinView, confirmText, titleView
                )
                setContentView(dialogView)
                bindContent()
                bindListeners()
            }
            2 -> {
                super.onCreate(savedInstanceState)
                // Type 2 sets its window by hand, and everything below depends on the window
                // existing.
                requestWindowFeature(1)

                // Only for languages other than English
                if (message != "en") {
                    val langCode = LanguageCodes.fromLocale(message as String)
                    media.track.Logger2.log(langCode)
                }

                // If there is no window, nothing is inflated and the dialog has no content.
                if (window != null) {
                    window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    window!!.setGravity(Gravity.CENTER)
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog with
                    // its height set by the content.
                    window!!.setLayout(-1, -2)
                    window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    // For an immediate update (flag true), neither an outside tap nor back can
                    // cancel. A flexible update allows both.
                    setCanceledOnTouchOutside(!dismissOnTouchOutside)
                    setCancelable(!dismissOnTouchOutside)
                    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_redirector, null, false)
                    val cancelBtn = ViewFinder.findChildViewById(R.id.btn_cancel_dialog, dialogView) as AppCompatTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_cancel_dialog))
                    val flexBtn = ViewFinder.findChildViewById(R.id.btn_flexible, dialogView) as AppCompatTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_flexible))
                    val immBtn = ViewFinder.findChildViewById(R.id.btn_immediate, dialogView) as AppCompatTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btn_immediate))
                    val mainDiv = ViewFinder.findChildViewById(R.id.cl_main_dialog, dialogView) as ConstraintLayout?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.cl_main_dialog))
                    val appIcon = ViewFinder.findChildViewById(R.id.iv_app_icon, dialogView) as AppCompatImageView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.iv_app_icon))
                    val flexLayout = ViewFinder.findChildViewById(R.id.ll_dialog_btn_flexible, dialogView) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.ll_dialog_btn_flexible))
                    val immLayout = ViewFinder.findChildViewById(R.id.ll_dialog_btn_immediate, dialogView) as LinearLayout?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.ll_dialog_btn_immediate))
                    val descText = ViewFinder.findChildViewById(R.id.tv_alert_desc, dialogView) as AppRedirectorCustomTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_alert_desc))
                    val titleText = ViewFinder.findChildViewById(R.id.tv_alert_title, dialogView) as AppRedirectorCustomTextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.tv_alert_title))
                    // Built from the looked-up views in a fixed argument order, which the field
                    // reads below depend on.
                    val b10 = MultiLayoutBinding(
                        dialogView as CardView,
                        cancelBtn, flexBtn, immBtn, mainDiv, appIcon, flexLayout, immLayout, descText, titleText
                    )
                    binding = b10
                    setContentView(b10.rootView as CardView)
                    // Read back from the field, whose value is b10 here.
                    val b9 = binding as MultiLayoutBinding
                    // Immediate updates show rotateButton (the immediate row) and hide ratioRecycler (the flexible row), and flexible ones
                    // do the reverse.
                    if (dismissOnTouchOutside) {
                        (b9.rotateButton as LinearLayout).visibility = View.VISIBLE
                        (b9.ratioRecycler as LinearLayout).visibility = View.GONE
                    } else {
                        (b9.ratioRecycler as LinearLayout).visibility = View.VISIBLE
                        (b9.rotateButton as LinearLayout).visibility = View.GONE
                    }
                    // The backgrounds are captured once so they can be tinted after the typefaces
                    // and icon are set.
                    val mainBg = (b9.horizontalSwapButton as ConstraintLayout).background
                    val immediateBg = (b9.cropLayout as AppCompatTextView).background
                    val flexibleBg = (b9.cropSaveView as AppCompatTextView).background
                    val cancelBg = (b9.bottomDivider as AppCompatTextView).background
                    (b9.cropLayout as AppCompatTextView).setTypeface(
                        FontUtils.getAppFont(context),
                        (b9.cropLayout as AppCompatTextView).typeface.style
                    )
                    (b9.cropCloseView as AppCompatImageView).setBackgroundResource(AppRedirector.readRedirectFlag(host as Activity, "appLauncherIcon"))
                    (b9.cropSaveView as AppCompatTextView).setTypeface(
                        FontUtils.getAppFont(context),
                        (b9.cropSaveView as AppCompatTextView).typeface.style
                    )
                    (b9.bottomDivider as AppCompatTextView).setTypeface(
                        FontUtils.getAppFont(context),
                        (b9.bottomDivider as AppCompatTextView).typeface.style
                    )
                    // Three buttons share the appMainColor tint, and the main container uses
                    // appDialogBg. After tinting, click indices 0, 1 and 2 go to cropSaveView,
                    // cropLayout (the immediate button) and bottomDivider.
                    DrawableTint.setTint(immediateBg, AppRedirector.readRedirectFlag(context, "appMainColor"))
                    // The cancel and flexible backgrounds get the same appMainColor value as the
                    // immediate one.
                    DrawableTint.setTint(cancelBg, AppRedirector.readRedirectFlag(context, "appMainColor"))
                    DrawableTint.setTint(flexibleBg, AppRedirector.readRedirectFlag(context, "appMainColor"))
                    // The main container is tinted separately, with appDialogBg.
                    DrawableTint.setTint(mainBg, AppRedirector.readRedirectFlag(context, "appDialogBg"))
                    (b9.cropSaveView as AppCompatTextView).setOnClickListener(DialogClickListener(this, 0))
                    (b9.cropLayout as AppCompatTextView).setOnClickListener(DialogClickListener(this, 1))
                    (b9.bottomDivider as AppCompatTextView).setOnClickListener(DialogClickListener(this, 2))
                }
            }
            else -> {
                // Reached only for type 3. It uses safe calls on window, but the cast of the
                // attributes below needs a non-null window.
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setGravity(Gravity.BOTTOM)
                val params10 = window?.attributes as WindowManager.LayoutParams
                // Same bottom offset as types 0 and 1.
                params10.y = GalleryUtils.getSmallPaddingPx()
                window?.attributes = params10
                // Junk cleaner delete confirm dialog
                val dialogView = layoutInflater.inflate(R.layout.dialog_cleaner_delete, null, false)
                val cancelView = ViewFinder.findChildViewById(R.id.btnNo, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btnNo))
                val deleteYesView = ViewFinder.findChildViewById(R.id.btnYes, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.btnYes))
                val subTitleText = ViewFinder.findChildViewById(R.id.txtSubTitle, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txtSubTitle))
                val txtTitle = ViewFinder.findChildViewById(R.id.txtTitle, dialogView) as AppCompatTextView?
                    ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.txtTitle))
                // Built by hand from dialog_cleaner_delete instead of through
                // DialogHideBinding.inflate as in type 0, so bindContent and bindListeners read
                // these views through the same fields.
                binding = DialogHideBinding(
                    dialogView as CardView,
                    cancelView, deleteYesView, subTitleText, txtTitle, 3
                )
                setContentView(dialogView)
                // Type 3 falls into the else branches of both methods.
                bindContent()
                bindListeners()
            }
        }
    }

    companion object {
        /**
         * Only type 0 has a named constant, while the other types are compared as the literals 1
         * and 2 or caught by else.
         */
        const val DEFAULT_TYPE = 0
    }
}
