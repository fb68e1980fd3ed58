/*
 * Shows one of four bottom-anchored dialogs, chosen by which constructor is called: a
 * copy/move/cancel picker, a list of unhidden folders, a feedback help list and a delete
 * confirmation. Each constructor fixes mode and stores its arguments in the untyped fields
 * payload, data, listener and auxiliary, whose meaning differs per mode. onCreate then inflates
 * the matching layout, looks up each required child view and wraps them in a binding object.
 * Depending on the mode, it then calls updateTexts, setupRecyclerView and bindClickListeners.
 * These helpers branch on mode again and cast the shared fields back to the types stored for that
 * mode.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.splash.AdBaseActivity
import app.animation.update.ClickDispatcher
import app.binding2.DialogHideBinding
import app.binding2.FragmentBinding
import app.dialog.DialogListAdapter as CoroutineDispatcher
import app.gallery.task.GalleryUtils
import app.gallery.viewmodel.UiActionHandler
import app.reminder.PermissionDialogBinding
import app.ui3.DialogActionListener
import app.vault.album.UnhideTask
import app.views.ViewFinder
import com.selvenor.model.FeedbackCategoryData
import com.selvenor.model.FeedbackSubCategoryData
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity
import java.io.File

/**
 * mode is a val set only by the constructors, so each instance keeps one layout and one set of
 * field meanings for its whole lifetime.
 */
class MultiModeDialog : Dialog {

    /**
     * One of the four MODE_ constants. onCreate and every helper dispatch on it, and any value
     * other than 0, 1 and 2 falls through to the delete confirmation branch.
     */
    @JvmField
    val mode: Int
    /**
     * Holds the confirmation text in delete mode and the hosting activity in the other three
     * modes; updateTexts and setupRecyclerView cast it back to match.
     */
    @JvmField
    val payload: Any?
    @JvmField
    var binding: Any? = null
    /**
     * Holds the cancel callback in delete mode, the move callback in select mode, the feedback
     * category in help mode and UnhideTask.NO_OP_THIRD in unhide mode. binding and auxiliary also
     * change type across modes: in unhide mode auxiliary holds the view binding and binding holds
     * the adapter, the reverse of help mode.
     */
    @JvmField
    val data: Any?
    @JvmField
    val listener: Any?
    @JvmField
    var auxiliary: Any? = null

    /**
     * Delete confirmation: text and subText become the two labels through updateTexts, while
     * onCancel and onConfirm are only kept in data and listener.
     */
    constructor(
        activity: AdBaseActivity,
        text: String?,
        subText: String?,
        onCancel: (() -> Unit)?,
        onConfirm: (() -> Unit)?
    ) : super(activity, R.style.AnimatedDialog) {
        mode = MODE_DELETE_CONFIRMATION
        payload = text
        auxiliary = subText
        data = onCancel
        listener = onConfirm
    }

    /**
     * Unhidden folders list. The activity serves as the dialog context and is also kept in
     * payload, so setupRecyclerView can pass it to the adapter together with the folder list
     * stored in listener.
     */
    constructor(
        ctx: VaultMediaActivity,
        unHiddenFolders: ArrayList<File>
    ) : super(ctx, R.style.CommonDialog) {
        mode = MODE_UNHIDE_FOLDERS
        payload = ctx
        listener = unHiddenFolders
        data = UnhideTask.NO_OP_THIRD
    }

    /**
     * Copy or move picker: onCopy is stored in listener, onMove in data and onCancel in auxiliary.
     */
    constructor(
        context: Activity,
        onCopy: (() -> Unit)?,
        onMove: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) : super(context, R.style.CommonDialog) {
        mode = MODE_SELECT_ADD
        payload = context
        data = onMove
        listener = onCopy
        auxiliary = onCancel
    }

    /**
     * Feedback help list. category must be non-null by the time setupRecyclerView runs, because
     * that method casts data without a null check.
     */
    constructor(
        ctx: Activity, // FeedBackActivity
        category: FeedbackCategoryData?,
        action: Function2<Any?, Any?, Any?>? // TitleOrMessageAction
    ) : super(ctx, R.style.CommonDialog) {
        mode = MODE_FEEDBACK_HELP
        payload = ctx
        data = category
        listener = action
    }

    /**
     * Only MODE_SELECT_ADD and MODE_DEFAULT are visible outside the class, and MODE_DEFAULT is the
     * delete confirmation value 3.
     */
    companion object {
        const val MODE_SELECT_ADD = 0
        private const val MODE_UNHIDE_FOLDERS = 1
        private const val MODE_FEEDBACK_HELP = 2
        private const val MODE_DELETE_CONFIRMATION = 3
        const val MODE_DEFAULT = MODE_DELETE_CONFIRMATION
    }

    /**
     * Every branch calls requestWindowFeature before setContentView, because a window feature can
     * only be requested before content is set. Each branch first stores in missingId the ID of the
     * view it is about to look up. If that lookup returns null, the thrown NullPointerException
     * names that exact resource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            MODE_SELECT_ADD -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                val layoutParams = window!!.attributes
                // With Gravity.BOTTOM set, attributes.y lifts the dialog that many pixels above
                // the bottom edge. The attributes must be reassigned to the window for the change
                // to take effect.
                layoutParams.y = GalleryUtils.getSmallPadding()
                window!!.attributes = layoutParams
                // Back presses and touches outside do not close this picker, so it is left through
                // its buttons.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                val view = layoutInflater.inflate(R.layout.dialog_select_add, null, false)
                var missingId = R.id.btnCancel
                val btnCancel = ViewFinder.findChildView(R.id.btnCancel, view) as AppCompatTextView?
                if (btnCancel != null) {
                    missingId = R.id.copyBtn
                    val copyBtn = ViewFinder.findChildView(R.id.copyBtn, view) as AppCompatTextView?
                    if (copyBtn != null) {
                        missingId = R.id.helpView
                        val helpView = ViewFinder.findChildView(R.id.helpView, view)
                        if (helpView != null) {
                            missingId = R.id.moveBtn
                            val moveBtn = ViewFinder.findChildView(R.id.moveBtn, view) as AppCompatTextView?
                            if (moveBtn != null) {
                                // the last argument selects the layout variant of the shared binding class
                                val local = PermissionDialogBinding(view as CardView, btnCancel, copyBtn, helpView, moveBtn, 12)
                                // Each button gets a BottomSheetClickListener holding this dialog
                                // and a distinct index: 0 for cancel, 1 for copy and 2 for move.
                                binding = local
                                setContentView(local.root)
                                (binding as PermissionDialogBinding?)?.btnCancel?.setOnClickListener(
                                    BottomSheetClickListener(this, 0)
                                )
                                (binding as PermissionDialogBinding?)?.copyBtn?.setOnClickListener(
                                    BottomSheetClickListener(this, 1)
                                )
                                (binding as PermissionDialogBinding?)?.moveBtn?.setOnClickListener(
                                    BottomSheetClickListener(this, 2)
                                )
                                return
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. missingId still holds that lookup's
                // ID, for example R.id.copyBtn when btnCancel was found but copyBtn was not.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            MODE_UNHIDE_FOLDERS -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                val layoutParams = window!!.attributes
                layoutParams.y = GalleryUtils.getSmallPadding()
                window!!.attributes = layoutParams
                val view = layoutInflater.inflate(R.layout.dialog_show_unhidden_folders, null, false)
                var missingId = R.id.btnOk
                val btnOk = ViewFinder.findChildView(R.id.btnOk, view) as AppCompatTextView?
                if (btnOk != null) {
                    missingId = R.id.rv_folders
                    val rvFolders = ViewFinder.findChildView(R.id.rv_folders, view) as RecyclerView?
                    if (rvFolders != null) {
                        missingId = R.id.txtTitle
                        val txtTitle = ViewFinder.findChildView(R.id.txtTitle, view) as AppCompatTextView?
                        if (txtTitle != null) {
                            val root = view as CardView
                            // The view binding goes into auxiliary because setupRecyclerView then
                            // overwrites binding with the adapter.
                            auxiliary = UnhiddenFoldersBinding(root, btnOk, rvFolders, txtTitle)
                            setContentView(root)
                            // updateTexts returns at once in this mode. setupRecyclerView reads
                            // the auxiliary value set just above, and bindClickListeners wires the
                            // OK button.
                            updateTexts()
                            setupRecyclerView()
                            bindClickListeners()
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            MODE_FEEDBACK_HELP -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                // For example, a density of 2.625 gives 10 * 2.625 + 0.5 = 26.75, which truncates
                // to 26 px; adding 0.5 makes the truncation round to the nearest pixel.
                val layoutParams = window!!.attributes
                // 10dp converted to pixels
                layoutParams.y = (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                window!!.attributes = layoutParams
                val view = layoutInflater.inflate(R.layout.dialog_help, null, false)
                // missingId starts at R.id.title and switches to R.id.rvHelpDialog only when the
                // recycler view lookup fails. Either missing view is therefore reported correctly,
                // even though title is looked up second.
                var missingId = R.id.title
                val rvHelpDialog = ViewFinder.findChildView(R.id.rvHelpDialog, view) as RecyclerView?
                if (rvHelpDialog != null) {
                    val title = ViewFinder.findChildView(R.id.title, view) as AppCompatTextView?
                    if (title != null) {
                        val root = view as CardView
                        // No bindClickListeners call follows in this mode, so the only handler set
                        // up here is the UiActionHandler passed to the list adapter.
                        binding = FragmentBinding(2, root, rvHelpDialog, title)
                        setContentView(root)
                        updateTexts()
                        setupRecyclerView()
                        return
                    }
                } else {
                    missingId = R.id.rvHelpDialog
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                super.onCreate(savedInstanceState)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window!!.setGravity(Gravity.BOTTOM)
                // Unlike the other branches, this one sets no vertical offset before inflating;
                // the offset is applied after setContentView further down.
                val view = layoutInflater.inflate(R.layout.dialog_cleaner_permanently_delete, null, false)
                var missingId = R.id.PermanentlyDeleteText
                val permanentlyDeleteText =
                    ViewFinder.findChildView(R.id.PermanentlyDeleteText, view) as AppCompatTextView?
                if (permanentlyDeleteText != null) {
                    missingId = R.id.cancel
                    val cancel = ViewFinder.findChildView(R.id.cancel, view) as AppCompatTextView?
                    if (cancel != null) {
                        missingId = R.id.title
                        val title = ViewFinder.findChildView(R.id.title, view) as AppCompatTextView?
                        if (title != null) {
                            missingId = R.id.txt_sub_title
                            val subTitle = ViewFinder.findChildView(R.id.txt_sub_title, view) as AppCompatTextView?
                            if (subTitle != null) {
                                // The four found views and the value 4 build the
                                // DialogHideBinding, whose rootView becomes the dialog content.
                                binding = DialogHideBinding(view as CardView, permanentlyDeleteText, cancel, title, subTitle, 4)
                                setCancelable(false)
                                setCanceledOnTouchOutside(false)
                                setContentView((binding as DialogHideBinding).rootView)
                                val layoutParams = window!!.attributes
                                layoutParams.y = GalleryUtils.getSmallPadding()
                                window!!.attributes = layoutParams
                                // updateTexts fills the two labels from payload and auxiliary,
                                // then bindClickListeners attaches the cancel and confirm
                                // handlers.
                                updateTexts()
                                bindClickListeners()
                                return
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Builds the list adapter for the two list modes and must run after onCreate has stored the
     * view binding. Otherwise the unhide branch finds auxiliary null and attaches nothing, and the
     * help branch fails its cast of binding.
     */
    fun setupRecyclerView() {
        when (mode) {
            MODE_UNHIDE_FOLDERS -> {
                // The adapter replaces whatever binding held and is built from the activity in
                // payload and the folder list in listener.
                binding = CoroutineDispatcher(payload as Activity, listener as ArrayList<File>)
                val folders = auxiliary as UnhiddenFoldersBinding?
                if (folders != null) {
                    // The recycler view is read from the callback property of the stored
                    // UnhiddenFoldersBinding; if it is null, no layout manager or adapter is set.
                    val recyclerView = folders.callback as RecyclerView?
                    if (recyclerView != null) {
                        recyclerView.layoutManager = LinearLayoutManager(context)
                        recyclerView.adapter = binding as CoroutineDispatcher
                    }
                }
            }

            else -> {
                // A category without subcategories yields an empty list, so the help list shows no
                // rows instead of failing.
                val list = (data as FeedbackCategoryData).subCategories ?: ArrayList<FeedbackSubCategoryData>()
                val adapter =
                    CoroutineDispatcher(list, UiActionHandler(this, 3))
                // The adapter is kept in auxiliary, since binding already holds this mode's view
                // binding.
                auxiliary = adapter
                val recyclerView = (binding as FragmentBinding).recyclerView
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * Fills text views from the stored fields. Within this class it is called from onCreate in the
     * unhide, help and delete modes, but never in select mode.
     */
    fun updateTexts() {
        when (mode) {
            MODE_UNHIDE_FOLDERS -> return

            // The help title always comes from the feedback_please_select string, not from the
            // category.
            MODE_FEEDBACK_HELP -> {
                (binding as FragmentBinding).title.text =
                    context.resources.getString(R.string.feedback_please_select)
            }

            else -> {
                (binding as DialogHideBinding?)?.txtHideDescription?.text = payload as String?
                (binding as DialogHideBinding?)?.txtSubTitle?.text = auxiliary as String?
            }
        }
    }

    /**
     * In unhide mode, the button comes from the binding's secondary property and gets a
     * ClickDispatcher with this dialog and 10. The delete confirmation gets DialogActionListener
     * with index 0 for cancel and 1 for confirm. Safe calls leave the buttons without handlers if
     * the binding is missing.
     */
    fun bindClickListeners() {
        when (mode) {
            MODE_UNHIDE_FOLDERS -> {
                val v = auxiliary as UnhiddenFoldersBinding?
                if (v != null) {
                    val button = v.secondary as AppCompatTextView?
                    if (button != null) {
                        button.setOnClickListener(ClickDispatcher(this, 10))
                    }
                }
            }

            else -> {
                (binding as DialogHideBinding?)?.btnCancel?.setOnClickListener(
                    DialogActionListener(this, 0)
                )
                (binding as DialogHideBinding?)?.btnOk?.setOnClickListener(
                    DialogActionListener(this, 1)
                )
            }
        }
    }
}
