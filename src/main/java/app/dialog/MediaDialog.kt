/*
 * Builds one bottom-anchored dialog in one of four layouts, chosen by the integer dialogExtra that
 * each constructor fixes. onCreate inflates that mode's layout, checks that every required view
 * exists, and wraps the views in a mode-specific binding object stored in binding. It then calls
 * setupListeners, except in mode 1, which wires its two buttons inline. The constructor arguments
 * are kept untyped in owner, builderData and data, and what they hold depends on the mode, so any
 * reader must cast them according to dialogExtra. onBackPressed also branches on the mode: mode 0
 * stays open until a connectivity check passes.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.imaging.TypedHolder
import app.binding.TemplateBinding
import app.gallery.task.GalleryUtils
import app.binding2.CardAdBinding
import app.reminder.PermissionDialogBinding
import app.camera.DismissHandler
import app.dialog.wallpaper.OptionClickListener
import app.onboarding.OnboardingClickListener
import com.zenlavex.presentation.videoplayer.view.activity.VideoPlayerActivity
import kotlin.jvm.functions.Function1

/**
 * The write-access dialog of the start set (mode 1, SdCardUtils), the video player's property
 * sheet (mode 3) and the AI editors' offline dialog (mode 0, back from MediaDialog2 with the AI edit
 * screen). The wallpaper mode waits in pending/ as MediaDialog2 (the same lines).
 */
class MediaDialog : Dialog {

    /**
     * Stays null until onCreate runs, then holds the mode's binding: TypedHolder for 0,
     * PermissionDialogBinding for 1, CardAdBinding for 2, TemplateBinding for 3. setupListeners
     * casts it to the matching type, so it must run after the binding is assigned.
     */
    var binding: Any? = null
    // 0: mất mạng, 1: quyền ghi, 2: đặt hình nền, còn lại: thuộc tính video
    val dialogExtra: Int
    /**
     * Holds the click handler in modes 0 and 3 and the Activity in modes 1 and 2. builderData
     * holds the dismiss handler in mode 0, the Function1 callback in modes 1 and 2, and the
     * GalleryModel in mode 3.
     */
    val owner: Any?
    val builderData: Any?



    /** Mode 0: the dismiss callback (DismissHandler kind 7). */
    @JvmField
    var data: Any? = null

    /** Mode 0: the "turn on" button's callback (ClickDispatcher kind 8). */
    val callback: Function0<*>
        get() = owner as Function0<*>

    // Constructor phụ 1: tham số kiểu (Activity, Function0, Function0)
    constructor(
        activity: Activity,
        clickHandler: Function0<*>?,
        dismissHandler: Function0<*>?
    ) : super(activity, R.style.CommonDialog) {
        // The first constructor always yields mode 0, whatever handlers are passed.
        this.dialogExtra = 0
        this.owner = clickHandler
        this.builderData = dismissHandler
        // The dismiss handler is stored twice, in builderData and in data, so code reading either
        // field sees the same function.
        this.data = dismissHandler
    }

    // Constructor phụ 2: tham số kiểu (Activity, Function1, Int)
    constructor(
        context: Activity,
        callbackData: Function1<Boolean, Unit>?,
        mode: Int
    ) : super(context, if (mode != 2) R.style.CommonDialog else R.style.AnimatedDialog) {
        // The style follows the mode. For example, mode 2 gets AnimatedDialog, while mode 1 or any
        // other value gets CommonDialog.
        this.dialogExtra = mode
        this.owner = context
        this.builderData = callbackData
    }


    // The video player's property sheet (mode 3): the item's details; the dismiss callback runs
    // when it closes.
    constructor(
        act: VideoPlayerActivity,
        callbackData: GalleryModel?,
        clickHandler: (() -> Any?)?
    ) : super(act, R.style.AnimatedDialog) {
        // Mode 3 is fixed here, and builderData is later cast to GalleryModel without a null check
        // in onCreate, so a null model fails there.
        this.dialogExtra = 3
        this.builderData = callbackData
        this.owner = clickHandler
    }

    // ====== onCreate(): khởi tạo UI theo mode ======
    override fun onCreate(savedInstanceState: Bundle?) {
        // A dialogExtra outside 0 to 3 matches no branch, so super.onCreate is not called and no
        // content is set.
        when (dialogExtra) {
            0 -> {
                super.onCreate(savedInstanceState)
                // The no-title feature must be requested before setContentView, because Android
                // rejects window feature requests once content has been added.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)

                // The window attributes are read, changed and assigned back so the window applies
                // the new offset. With bottom gravity, y lifts the sheet by that many pixels above
                // the bottom edge.
                val layoutParams = window!!.attributes
                layoutParams.y = GalleryUtils.getSmallPaddingPx()
                window!!.attributes = layoutParams
                // The dialog stays cancelable, so the back key reaches onBackPressed, where mode 0
                // applies its own connectivity rule. Touches outside do nothing.
                setCanceledOnTouchOutside(false)

                val rootView = layoutInflater.inflate(R.layout.dialog_no_internet, null, false)
                val btnTurnOn = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.turnOnBtn)
                val tvInternetTitle = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvInternetTitle)

                // Every view is checked before the binding is built, so a layout without one of
                // these IDs fails right away with the resource name instead of later in
                // setupListeners.
                if (btnTurnOn == null || tvInternetTitle == null) {
                    val missingId = if (btnTurnOn == null) R.id.turnOnBtn else R.id.tvInternetTitle
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
                }

                // Only binding is assigned here; setupListeners, called two lines later, reads the
                // turn-on button back through it.
                binding = TypedHolder(10, rootView as CardView, btnTurnOn, tvInternetTitle)
                setContentView(rootView)
                setupListeners()
            }

            1 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)

                val layoutParams = window!!.attributes
                layoutParams.y = GalleryUtils.getSmallPaddingPx()
                window!!.attributes = layoutParams

                // With cancel disabled, the default back handling in onBackPressed does nothing
                // for this mode, so only the two buttons can close the dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)

                val rootView = layoutInflater.inflate(R.layout.dialog_write_permission, null, false)

                val btnCancel = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnCancel)
                val btnOk = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.btnOk)
                val imgFirst = rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.permissionImageFirst)
                val imgSecond = rootView.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.permissionImageSecond)

                if (btnCancel == null || btnOk == null || imgFirst == null || imgSecond == null) {
                    // The first null in the listed order is the one reported. For example, if both
                    // btnOk and permissionImageFirst are missing, the message names btnOk.
                    val missingId = when {
                        btnCancel == null -> R.id.btnCancel
                        btnOk == null -> R.id.btnOk
                        imgFirst == null -> R.id.permissionImageFirst
                        else -> R.id.permissionImageSecond
                    }
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
                }

                val permissionBinding = PermissionDialogBinding(rootView as CardView, btnCancel, btnOk, imgFirst, imgSecond, 13)
                binding = permissionBinding
                // The content comes from the binding's root, and the two buttons then get
                // StorageAccessClickListener instances built with indexes 0 and 1 directly here,
                // not in setupListeners.
                setContentView(permissionBinding.root)

                ((binding as PermissionDialogBinding?)?.first as AppCompatTextView?)?.setOnClickListener(StorageAccessClickListener(this, 0))
                ((binding as PermissionDialogBinding?)?.second as AppCompatTextView?)?.setOnClickListener(StorageAccessClickListener(this, 1))
            }

            2 -> {
                // Mode 2 (back from MediaDialog2 with the wallpaper screen): the set-wallpaper
                // chooser (lock screen, home screen, both, cancel).
                super.onCreate(savedInstanceState)
                // Unlike the other modes, this branch uses safe calls on window. The layout-params
                // cast still needs a non-null window.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setGravity(Gravity.BOTTOM)

                val lp = window?.attributes as WindowManager.LayoutParams
                lp.y = GalleryUtils.getSmallPaddingPx()
                window?.attributes = lp

                // This mode sets no cancelable flags, so the back key falls through to the default
                // cancel in onBackPressed.
                val rootView = layoutInflater.inflate(R.layout.dialog_set_wallpaper, null, false)

                val cancel = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.cancel)
                val homeLock = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.homeLockScreen)
                val homeScreen = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.homeScreen)
                val lockScreen = rootView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.lockScreen)
                val permanentlyView = rootView.findViewById<View>(R.id.permanentlyView)

                if (cancel == null || homeLock == null || homeScreen == null || lockScreen == null || permanentlyView == null) {
                    val missingId = when {
                        cancel == null -> R.id.cancel
                        homeLock == null -> R.id.homeLockScreen
                        homeScreen == null -> R.id.homeScreen
                        lockScreen == null -> R.id.lockScreen
                        else -> R.id.permanentlyView
                    }
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
                }

                // The five views are passed in lookup order; setupListeners then attaches four
                // handlers through the binding's own field names.
                binding = CardAdBinding(rootView as CardView, cancel, homeLock, homeScreen, lockScreen, permanentlyView)
                setContentView(rootView)
                setupListeners()
            }

            3 -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)

                // Twelve views are looked up and all must exist. Those named *Layout are rows, and
                // the rest are text fields filled from the GalleryModel below.
                val rootView = layoutInflater.inflate(R.layout.dialog_video_property, null, false)

                var homeScreenDate = rootView.findViewById<AppCompatTextView>(R.id.mediaDate)
                val homeScreenName = rootView.findViewById<AppCompatTextView>(R.id.mediaName)
                val homeScreenPath = rootView.findViewById<AppCompatTextView>(R.id.mediaPath)
                val homeScreenResolution = rootView.findViewById<AppCompatTextView>(R.id.mediaResolution)
                val homeScreenSize = rootView.findViewById<AppCompatTextView>(R.id.mediaSize)
                val homeScreen = rootView.findViewById<LinearLayoutCompat>(R.id.nameLayout)
                val lockScreen = rootView.findViewById<AppCompatTextView>(R.id.okButton)
                val permanentlyView = rootView.findViewById<LinearLayoutCompat>(R.id.pathLayout)
                val permanent = rootView.findViewById<LinearLayoutCompat>(R.id.propertyLayout)
                val cancel = rootView.findViewById<LinearLayoutCompat>(R.id.resolutionLayout)
                val video_length = rootView.findViewById<LinearLayoutCompat>(R.id.sizeLayout)
                val delete = rootView.findViewById<LinearLayoutCompat>(R.id.takenOnLayout)

                if (homeScreenDate == null || homeScreenName == null || homeScreenPath == null ||
                    homeScreenResolution == null || homeScreenSize == null || homeScreen == null ||
                    lockScreen == null || permanentlyView == null || permanent == null ||
                    cancel == null || video_length == null || delete == null) {

                    val missingId = when {
                        homeScreenDate == null -> R.id.mediaDate
                        homeScreenName == null -> R.id.mediaName
                        homeScreenPath == null -> R.id.mediaPath
                        homeScreenResolution == null -> R.id.mediaResolution
                        homeScreenSize == null -> R.id.mediaSize
                        homeScreen == null -> R.id.nameLayout
                        lockScreen == null -> R.id.okButton
                        permanentlyView == null -> R.id.pathLayout
                        permanent == null -> R.id.propertyLayout
                        cancel == null -> R.id.resolutionLayout
                        video_length == null -> R.id.sizeLayout
                        else -> R.id.takenOnLayout
                    }
                    throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
                }

                binding = TemplateBinding(
                    rootView as CardView,
                    homeScreenDate,
                    homeScreenName,
                    homeScreenPath,
                    homeScreenResolution,
                    homeScreenSize,
                    homeScreen,
                    lockScreen,
                    permanentlyView,
                    permanent,
                    cancel,
                    video_length,
                    delete
                )

                setContentView(rootView)

                // Here the bottom offset is applied after setContentView, unlike modes 0 to 2,
                // which set it before inflating.
                window!!.let {
                    val params = it.attributes
                    params.y = GalleryUtils.getSmallPaddingPx()
                    it.attributes = params
                }

                ((binding as TemplateBinding?)?.descriptionView as AppCompatTextView?)?.text = (builderData as GalleryModel).fileName
                ((binding as TemplateBinding?)?.actionView as AppCompatTextView?)?.text = (builderData as GalleryModel).filePath
                ((binding as TemplateBinding?)?.contentView as AppCompatTextView?)?.text = GalleryUtils.formatFileSize((builderData as GalleryModel).fileSize)

                // A non-empty stored dimension is shown as-is with a "px" suffix, so a dimension D
                // gives "Dpx". Otherwise the size is read from the file's video metadata.
                if ((builderData as GalleryModel).dimension.isNotEmpty()) {
                    ((binding as TemplateBinding?)?.extraView as AppCompatTextView?)?.text = "${(builderData as GalleryModel).dimension}px"
                } else {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource((builderData as GalleryModel).filePath)
                        // The width and height strings are joined with "x". For example, 1280 and
                        // 720 give "1280x720".
                        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ((binding as TemplateBinding?)?.extraView as AppCompatTextView?)?.text = "${width}x$height"
                    } catch (e: Exception) {
                        // On any failure to open or read the file, the message is printed and the
                        // field shows "-" instead of a size.
                        println(e.message)
                        ((binding as TemplateBinding?)?.extraView as AppCompatTextView?)?.text = "-"
                    } finally {
                        // Release runs in finally, so the retriever's native resources are freed
                        // on both the success and the failure path.
                        retriever.release()
                    }
                }

                ((binding as TemplateBinding?)?.titleView as AppCompatTextView?)?.let {
                    // The pattern comes from a string resource, but Locale.ENGLISH fixes month and
                    // day names in English whatever the device language.
                    val formatter = SimpleDateFormat(context.resources.getString(R.string.PROPERTY_DATE_FORMAT), Locale.ENGLISH)
                    val date = Date()
                    // The model's date is used as milliseconds since the epoch, because Date.time
                    // takes milliseconds.
                    date.time = (builderData as GalleryModel).date
                    it.text = formatter.format(date)
                }

                setupListeners()
            }

        }
    }


    // Mode 3: OK closes the sheet, and closing runs the player's callback.
    fun setupListeners() {
        // Mode 1 has no branch here, because its buttons are wired in onCreate. Each cast assumes
        // onCreate has already stored that mode's binding.
        when (dialogExtra) {
            0 -> {
                (binding as TypedHolder?)?.extra?.let {
                    (it as AppCompatTextView).setOnClickListener(app.animation.update.ClickDispatcher(this, 8))
                }

                // This listener fires on every dismissal, including the dismiss() that
                // onBackPressed calls once the connection is back.
                setOnDismissListener(DismissHandler(this, 7))
            }

            2 -> {
                (binding as CardAdBinding).apply {
                    // The four options get OptionClickListener instances built with this dialog
                    // and indexes 0 to 3. GalleryUtils.setOnClickAction attaches each one as a
                    // (View) -> Unit.
                    GalleryUtils.setOnClickAction(divider, OptionClickListener(this@MediaDialog, 0) as (View) -> Unit)
                    GalleryUtils.setOnClickAction(actionText, OptionClickListener(this@MediaDialog, 1) as (View) -> Unit)
                    GalleryUtils.setOnClickAction(bodyText, OptionClickListener(this@MediaDialog, 2) as (View) -> Unit)
                    GalleryUtils.setOnClickAction(titleText, OptionClickListener(this@MediaDialog, 3) as (View) -> Unit)
                }
            }

            3 -> {
                (binding as TemplateBinding?)?.primaryIcon?.let {
                    (it as AppCompatTextView).setOnClickListener(OnboardingClickListener(this, 5))
                }

                // Mode 3 installs a DismissHandler with kind 14, so closing the sheet by the OK
                // button, back or any other path runs it.
                setOnDismissListener(DismissHandler(this, 14))
            }
        }
    }

    override fun onBackPressed() {
        when (dialogExtra) {
            0 -> {
                // In mode 0, back closes the dialog only when GalleryUtils reports a connection.
                // Otherwise show() is called instead of cancel, so the sheet stays up while
                // offline.
                if (GalleryUtils.isInternetAvailable(context)) {
                    dismiss()
                } else {
                    show()
                }
            }

            else -> {
                // Other modes use the default behaviour, which cancels only a cancelable dialog.
                // Mode 2 and mode 3 close on back, while mode 1 ignores it because onCreate
                // disabled cancel.
                super.onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
