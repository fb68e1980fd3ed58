/*
 * Runs the photo editing screen. onCreate reads a GalleryModel from the intent, copies or reuses a
 * working copy of its file under filesDir, gathers the panel views looked up by id into one
 * ActivityPanelHolder (viewHolder), and attaches the tab, crop, filter and colour adapters and the
 * listeners. The working copy is decoded in a coroutine into originalBitmap for the main image
 * view, while a GPUImage view carrying a brightness, contrast, saturation and sharpen filter
 * group, a crop view and a colour-pick editor view are swapped in and out as tools open and close.
 * The flags hasSelection, isPicking and isTextEditing are shared by the close methods and by
 * onContentReady, the back step, which closes the first visible panel in a fixed order and starts
 * the exit flow only when none is open. Most methods reach views through viewHolder and skip their
 * work while it is null, so onCreate must build it before the rest runs; onReleaseResources
 * recycles the bitmaps and detaches adapters and listeners.
 */
package com.lanrofen.presentation.photoedit.view.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.selvenor.model.GalleryModel
import com.syvitec.gallery.photoeditor.photo.album.R
import java.io.File
import app.adapters.FilterAdapter
import app.adapters.MultiViewAdapter
import app.animation.update.PickerAdapter
import app.ads.splash.AdBaseActivity
import app.brush.BrushStyle
import app.adapters.ColorAdapter
import shared.compat.ColorCompat
import shared.declarations.ModuleDeclarations
import shared.dialogs.ConfirmDialog
import shared.editactions.PhotoEditActions
import shared.editactions.PhotoEditListener
import shared.editactions.StatelessActions
import app.gallery.event.GalleryAction
import shared.events.ScreenEvent
import shared.exit.ExitHelper
import shared.files.FileActions
import shared.loader.ModuleLoader
import shared.modules.DependencyModule
import app.photo.widget.TextArtView
import shared.ui.ViewHelpers
import shared.util.ActivityUtils
import app.PickerContracts.PickImageContract
import androidx.activity.result.ActivityResultLauncher
import app.adapters.ItemAdapter
import app.fenrotec.FilterEditorViewModel
import app.animation.ItemKeyFactory
import app.camera.DismissHandler
import androidx.core.content.ContextCompat
import app.editor.text.TextEditFragment
import app.panel.ActivityPanelHolder
import app.photo.widget.ArtOverlayView
import app.photoedit.task.EditOpenTypeAction
import app.photoedit.task.PhotoEditHandler
import app.photoedit.task.PhotoEditIndexedListener
import app.json.AppUtils
import app.picker.ColorPickerClickListener
import app.picker.ColorPickerDialog
import app.gallery.result.ActivityDialogClickListener
import app.gallery.task.MultiCallback
import app.util.createDrawStyle
import com.lanrofen.custom.photoeditor.PhotoEditorView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.custom.rulerview.RulerView
import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup
import com.lanrofen.custom.StartPointSeekBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import photo.ui.layout.EditorLayoutBinding
import app.gallery.GalleryBinding
import app.photoedit.ClickHandler
import app.photoedit.task.EditToolTouchListener
import app.photoedit.task.PhotoEditAction
import app.photoedit.task.PhotoEditSliderListener
import app.ruler.RulerValueListener
import app.animation.ViewState
import app.binding.TemplateBinding
import app.binding2.EditorToolbarBinding
import app.binding2.MultiLayoutBinding
import app.gallery.task.GalleryUtils
import app.gallery.dao.VaultController
import android.graphics.BitmapFactory
import app.photo.save.ShapeEditor
import app.utils.appScope
import app.utils.reloadFromIntent
import app.utils.showToast
import jp.co.cyberagent.android.gpuimage.GPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.res.Configuration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

import com.selvenor.custom.crop.CropImageView
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.custom.segmentedbutton.SegmentedButton
import com.selvenor.custom.shimmer.ShimmerFrameLayout
import com.lanrofen.custom.CustomDrawingView
import jp.co.cyberagent.android.gpuimage.GPUImageView
import app.adapters.ColorIndexEvent
import app.colorwheel.ColorFlagView
import app.colorwheel.SelectorTouchListener
import app.colorwheel.WheelSelector
import app.compat.SerializableCompat
import ad.display.AdDisplayHelper
import app.filter.FilterGroup
import app.gallery.item.CropImageModel
import app.loader.MediaFileUtils
import app.model5.EditTabModel
import app.photoedit.task.BooleanCallback
import app.photoedit.task.ColorPickCallback
import app.photoedit.task.EditorTabClickHandler
import app.photoedit.task.InitPhotoEditorTask
import app.photoedit.task.PhotoEditCallback
import app.photoedit.task.PhotoEditScrollRunnable
import app.photoedit.task.ToolVisibilityController
import app.photoedit.task.ScreenshotSaver
import app.photoedit.task.DecodeEditBitmapTask
import android.graphics.drawable.BitmapDrawable
import app.remoteconfig2.RemoteConfigProvider
import app.tasks.TaskRunner
import app.ui.dispatch.DebugLog
import kotlinx.coroutines.CoroutineScope

// Photo editing screen: editor state, bitmap scaling helpers and the handler that closes
// the visible editor panel, or starts leaving the screen when no panel is open.
/*
 * Photo editing screen: shows the edit panel, opens the colour picker dialog
 * and tints the panel views with the dialog colour.
 */
class PhotoEditActivity : AdBaseActivity() {
    /**
     * Decoded picture of the working copy, set on the main thread by refreshMainImage after the
     * decode. createPreviewBitmap and startColorPick read it. onReleaseResources recycles it and
     * sets it to null, which is why readers check isRecycled or null before use.
     */
    @JvmField
    var originalBitmap: Bitmap? = null
    /**
     * The FilterAdapter that onCreate attaches to the filter panel's recycler. closeFilterPanel
     * moves its highlighted row back to the first one, and onReleaseResources calls release on it
     * and drops the reference.
     */
    @JvmField
    var cropHelper: FilterAdapter? = null
    /**
     * Target width for landscape and square previews in createPreviewBitmap. onCreate reads it
     * from the preference store; a missing entry gives 720.
     */
    @JvmField
    var screenWidth = 0
    @JvmField
    var lastText: String? = ""
    /**
     * Gate for refreshMainImage. It is true only until the first call, which decodes the working
     * copy and sets it false; later calls reuse originalBitmap instead of decoding again.
     */
    @JvmField
    var isEnabled = true
    /**
     * The text element being worked on; showEditPanel and the text panel's back step clear it.
     */
    @JvmField
    var selectedView: TextArtView? = null
    /**
     * Read from the intent's "isFromSuggestion" extra in onCreate and written back on a
     * configuration restart. While true, the back step skips every panel check and goes straight
     * to the exit path.
     */
    @JvmField
    var isFromSuggestion = false
    @JvmField
    var selectedPosition = 0

    /**
     * Picks the exit path of the back step: true shows a ConfirmDialog, false runs ExitHelper's
     * exit flow.
     */
    @JvmField
    var showExitConfirm = false
    /**
     * Set by startColorPick while a colour is being picked from the picture. While true,
     * onContentReady ignores the back press entirely; the panel close methods and showEditPanel
     * set it back to false.
     */
    @JvmField
    var hasSelection = false
    /**
     * closeColorPickPanel turns drawing off on it and empties its drawing view's path and
     * undone-path lists.
     */
    @JvmField
    var imageSource: ShapeEditor? = null

    /**
     * The ColorAdapter that onCreate attaches to the text panel's colour recycler, with callback
     * index 0. closeColorPickPanel clears its selection to -1, and onReleaseResources sets its
     * colors to null before dropping it.
     */
    @JvmField
    var brushColorAdapter: ColorAdapter? = null
    /**
     * The ColorAdapter on the brush panel's recycler, with callback index 1; showEditPanel clears
     * its selection to -1 and redraws it.
     */
    @JvmField
    var adapter: ColorAdapter? = null
    /**
     * True while a text is being added or edited. addText sets it; showTextPanel(false),
     * resetTextStateLocal and the back step clear it. The back step checks it only after it finds
     * no panel open.
     */
    @JvmField
    var isTextEditing = false
    @JvmField
    var isPicking = false
    @JvmField
    var strokeSize = 50f
    /**
     * Path of the working copy under filesDir, set by onCreate only when the source file exists,
     * so it stays empty otherwise. setupInitialState decodes only when it is non-empty, and
     * refreshMainImage, processEditedFile and shareOutputFile all read from it.
     */
    @JvmField
    var editedImagePath: String = ""

    /**
     * All four colours start from the same parsed value.
     */
    @JvmField
    var primaryColor = Color.parseColor("#007AFF")
    @JvmField
    var secondaryColor = Color.parseColor("#007AFF")
    @JvmField
    var tertiaryColor = Color.parseColor("#007AFF")
    @JvmField
    var quaternaryColor = Color.parseColor("#007AFF")

    @JvmField
    var textValue: String? = ""

    @JvmField var title: String? = ""
    /**
     * The picture passed in the intent's DATA extra. onCreate takes the file path and name from it
     * and puts it back into the intent when the screen restarts on a configuration change.
     */
    @JvmField
    var galleryModel: GalleryModel? = null

    /**
     * onReleaseResources sets it to null.
     */
    @JvmField
    var shapeParams: BrushStyle? = null
    /**
     * onReleaseResources empties its item list in place and then drops the reference.
     */
    @JvmField
    var editState: MultiViewAdapter? = null
    /**
     * The PickerAdapter over the six edit tabs in redoList, which onCreate attaches to the main
     * horizontal recycler.
     */
    @JvmField
    var overlayList: PickerAdapter? = null
    /**
     * The PickerAdapter over cropRatios. Its selectedCropType drives applyCropRatio, and
     * closeCropPanel resets its selectedIndex to 0.
     */
    @JvmField
    var cropAdapter: PickerAdapter? = null
    /**
     * onCreate replaces it with the six edit tab entries (crop, adjust, filter, brush, sticker,
     * text) that feed overlayList; onReleaseResources clears it.
     */
    @JvmField
    var redoList = ArrayList<EditTabModel>()
    /**
     * Last scaled preview from createPreviewBitmap, kept so that onReleaseResources can recycle
     * it.
     */
    @JvmField
    var previewBitmap: Bitmap? = null
    /**
     * The seven crop choices that onCreate builds for cropAdapter: free first, then six fixed
     * ratios.
     */
    @JvmField
    var cropRatios = ArrayList<CropImageModel>()
    /**
     * Holds every view of the screen. onCreate builds it once from the inflated layout, and almost
     * every method goes through it with safe calls or returns early when it is null.
     */
    @JvmField
    var viewHolder: ActivityPanelHolder? = null
    /**
     * Created during field initialisation with this activity, before onCreate runs, so it must not
     * need the views at construction time.
     */
    @JvmField
    val editListener = PhotoEditListener(this)


    companion object {
        const val DEFAULT_MODE: Int = 0

        /**
         * The top save after an edit: the working copy goes into the picture's folder as a new
         * image (ScreenshotSaver), which is scanned and handed back to the caller.
         */
        /** The picture for the crop view: the original scaled for the preview. */
        @JvmStatic
        fun rescaleActivityBitmap(activity: PhotoEditActivity): Bitmap? = activity.createPreviewBitmap()

        /** The bitmap scaled so that its longer side is maxSize. */
        @JvmStatic
        fun scaleBitmap(activity: PhotoEditActivity, bitmap: Bitmap, maxSize: Int): Bitmap? =
            activity.scaleToMaxSize(bitmap, maxSize)

        // Launches the save work on GalleryUtils.ioScope and returns at once. The work gets the
        // activity and a File built from editedImagePath at the moment of the call.
        @JvmStatic
        fun shareOutputFile(activity: PhotoEditActivity) {
            // The ScreenshotSaver object is cast to a suspend block type; that cast throws
            // ClassCastException at run time unless the object implements that function type.
            GalleryUtils.ioScope.launch(block = ScreenshotSaver(activity, File(activity.editedImagePath), null) as suspend CoroutineScope.() -> Unit)
        }
    }

    // Scales the bitmap so that its longer side equals maxSize, keeping the aspect ratio.
    private fun scaleToMaxSize(bitmap: Bitmap, maxSize: Int): Bitmap? {
        // Stays null when scaling fails, so callers must handle a null result.
        var scaled: Bitmap? = null
        try {
            // Worked examples with maxSize 1000: a 4000x3000 bitmap gives ratio 1.333, so the
            // result is 1000 wide and 750 high; a 3000x4000 bitmap gives ratio 0.75, so it is 1000
            // high and 750 wide. A square bitmap has ratio 1.0, takes the else branch and becomes
            // 1000x1000.
            val ratio = bitmap.width.toFloat() / bitmap.height
            var width = maxSize
            val height: Int
            if (ratio > 1.0f) {
                height = (maxSize / ratio).toInt()
            } else {
                height = maxSize
                width = (maxSize * ratio).toInt()
            }
            scaled = Bitmap.createScaledBitmap(bitmap, width, height, true)
        } catch (e: OutOfMemoryError) {
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
        }
        return scaled
    }

    // Scales the original bitmap for the preview: portrait images to the preview's height
    // (or their own height before layout), all others to the screen width.
    private fun createPreviewBitmap(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Before layout the preview view reports height 0, and the original's own height is
            // used instead.
            var height = viewHolder?.previewImage?.height ?: 0
            if (height == 0) {
                if (originalBitmap?.isRecycled != true) {
                    height = originalBitmap?.height ?: 0
                }
            }
            if (originalBitmap?.isRecycled != true) {
                // Portrait case, scaled to the chosen height with integer maths. Example: a
                // 3000x4000 original and a preview 1200 high give width 3000*1200/4000 = 900, so
                // 900x1200.
                if ((originalBitmap?.height ?: 0) > (originalBitmap?.width ?: 0)) {
                    val width = (originalBitmap?.width ?: 1) * height / (originalBitmap?.height ?: 1)
                    if (originalBitmap?.isRecycled == false) {
                        bitmap = Bitmap.createScaledBitmap(originalBitmap!!, width, height, true)
                    }
                } else {
                    // Landscape and square case, scaled to screenWidth. Example: a 4000x3000
                    // original with screenWidth 720 gives height 3000*720/4000 = 540, so 720x540.
                    val width = screenWidth
                    val scaledHeight = (originalBitmap?.height ?: 1) * width / (originalBitmap?.width ?: 1)
                    if (originalBitmap?.isRecycled != null) {
                        bitmap = Bitmap.createScaledBitmap(originalBitmap!!, width, scaledHeight, true)
                    }
                }
                // With no original bitmap at all, neither branch creates a bitmap, so this stores
                // null and the method returns null.
                previewBitmap = bitmap
            }
        } catch (e: OutOfMemoryError) {
            println(e.message)
            bitmap = originalBitmap
        } catch (e: Exception) {
            println(e.message)
            bitmap = originalBitmap
        }
        return bitmap
    }

    private fun processEditedFile() {
        val file = File(editedImagePath)
        // Runs FileActions through TaskRunner with a fixed action index, the working-copy File and
        // this activity.
        TaskRunner.execute(this, FileActions(26, file, this))
    }

    /** Receive event */
    override fun onEventReceived(event: GalleryAction) {
        // Only ScreenEvent is handled; any other GalleryAction is ignored.
        when (event) {
            is ScreenEvent -> {
                ActivityUtils.handleScreenEvent(this)
            }
        }
    }


    override fun onCleanup() {
        // Reading stickerHelper creates the FilterEditorViewModel if it does not exist yet. That
        // model is handed to ModuleDeclarations, which fills the new DependencyModule before
        // ModuleLoader loads it.
        val viewModel = stickerHelper
        val module = DependencyModule(false)
        ModuleDeclarations(viewModel, 20).invoke(module)
        ModuleLoader.load(module)
    }

    override fun onContentReady() {
        // While a colour pick holds the selection, the back press does nothing at all, not even
        // the exit path.
        if (!hasSelection) {
            if (!isFromSuggestion) {
                val optionsPanel = viewHolder?.optionsPanel
                val optionsContainer = optionsPanel?.container

                // The panels are checked in a fixed order, and only the first visible one is
                // closed per press; each branch returns, so the exit path below is reached only
                // when none of them is open.
                if (optionsContainer?.visibility == View.VISIBLE) {

                    showEditPanel(false)
                    return

                } else {
                    val stickerContainer = viewHolder?.stickerPanel?.container

                    // The sticker container closes through updateStickerPanel, which is
                    // closeFilterPanel; false means the main image is not reloaded.
                    if (stickerContainer?.visibility == View.VISIBLE) {

                        updateStickerPanel(false)
                        return

                    } else {
                        val bottomPanel = viewHolder?.bottomPanel
                        val bottomContainer = bottomPanel?.container

                        if (bottomContainer?.visibility == View.VISIBLE) {
                            // The bottom panel closes through updateBottomPanel, which is
                            // closeAdjustPanel; true also reloads the main image with
                            // refreshMainImage.
                            updateBottomPanel(true)
                            return
                        } else {
                            val editPanelContainer = viewHolder?.editPanel?.container
                            val isEditPanelVisible = editPanelContainer?.visibility == View.VISIBLE

                            if (isEditPanelVisible) {
                                // An open edit panel is reset without closing the other tool
                                // panels, and its added texts and stickers are removed from the
                                // editor view.
                                resetEditorViews(false)
                                return
                            } else {
                                val textPanel = viewHolder?.textPanel?.container
                                val isTextPanelVisible = textPanel?.visibility == View.VISIBLE

                                if (isTextPanelVisible) {

                                    val headerText = viewHolder?.textPanel?.headerText

                                    // A header showing the plain "text" title means the text panel
                                    // is at its top level, so the whole panel closes and the Edit
                                    // tab is selected. Any other header means a sub-tool is open,
                                    // so only that step is undone.
                                    if (headerText?.text == resources.getText(R.string.text)) {
                                        showTextPanel(false)
                                        val newTabContainer = viewHolder?.tabBar?.tabTitle
                                        if (newTabContainer != null) {
                                            ViewHelpers.selectTab(
                                                this,
                                                R.string.edit,
                                                newTabContainer
                                            )
                                        }
                                    } else {
                                        // Steps the text panel back to its top level: every
                                        // sub-tool view is hidden, the header and its title come
                                        // back, colour picking is switched off, the picker icon is
                                        // tinted back and the selected text is cleared.
                                        hideStickerControls();
                                        viewHolder?.textPanel?.recyclerView?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.toolsView?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.sliderView?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.optionsLayout?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.paletteView?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.previewCard?.visibility =
                                            View.GONE;
                                        viewHolder?.textPanel?.headerText?.visibility =
                                            View.VISIBLE;
                                        viewHolder?.textPanel?.headerText?.text =
                                            resources.getText(R.string.text);
                                        resetTextStateLocal();
                                        viewHolder?.photoEditorView?.mImgSource?.setColorPick(
                                            false
                                        );
                                        viewHolder?.photoEditorView?.mImgSource?.refreshSource();

                                        viewHolder?.textPanel?.colorPickIcon?.setColorFilter(
                                            ColorCompat.getColor(
                                                this,
                                                R.color.dialog_color
                                            )
                                        )
                                        selectedView = null
                                    }
                                    return

                                } else if (isTextEditing) {
                                    isTextEditing = false
                                    setEditorMode(false)
                                    val newTabContainer = viewHolder?.tabBar?.tabTitle
                                    if (newTabContainer != null) {
                                        ViewHelpers.selectTab(
                                            this,
                                            R.string.edit,
                                            newTabContainer
                                        )
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no panel was open, or straight away for a screen opened from a
            // suggestion. The dialog gets PhotoEditActions with index 11 and the shared
            // dismissAction as its two actions.
            if (showExitConfirm) {
                ConfirmDialog(
                    this,
                    "",
                    "",
                    "",
                    "",
                    false,
                    false,
                    PhotoEditActions(this, 11),
                    StatelessActions.dismissAction
                ).show()
            } else {
                // Otherwise the exit flow runs with the screen's event name, and PhotoEditActions
                // with index 13 as its action.
                ExitHelper.runExitFlow(
                    this,
                    getString(R.string.IMG_EDIT_SCREEN_ACT_EVENT),
                    true,
                    PhotoEditActions(this, 13)
                )
            }
        }
    }

    /**
     * Registered during field initialisation, which the AndroidX result API requires to happen
     * before the activity is started. Results go to PhotoEditHandler with index 0, and
     * onReleaseResources unregisters the launcher.
     */
    @JvmField
    var pickImageLauncher: ActivityResultLauncher<Any?>? =
        registerForActivityResult(PickImageContract(), PhotoEditHandler(this, 0)) as ActivityResultLauncher<Any?>?


    @JvmField
    val dataLazy = lazy(EditOpenTypeAction.ZERO)



    /**
     * onReleaseResources clears its listener and then drops it.
     */
    @JvmField
    var itemAdapter: ItemAdapter? = null

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the view model must be created and read from
     * one thread only. It is built on first access through stickerHelper.
     */
    @JvmField
    val lazyDelegate = lazy(LazyThreadSafetyMode.NONE) {
        FilterEditorViewModel(this@PhotoEditActivity)
    }

    fun hideStickerControls() {
        // Returns without doing anything when the views are not built yet.
        val editorLayoutBinding = viewHolder ?: return
        val childCount = editorLayoutBinding.previewView.childCount
        // Goes from the last child to the first, so removing a child does not shift the children
        // still to be visited.
        for (i in childCount - 1 downTo 0) {
            if (editorLayoutBinding.previewView.getChildAt(i) is TextArtView) {
                val textArtView = editorLayoutBinding.previewView.getChildAt(i) as TextArtView
                textArtView.hideControls()
                // A text with no characters left is removed, not just hidden.
                if (textArtView.tvElementView.text.toString().isEmpty()) {
                    editorLayoutBinding.previewView.removeView(textArtView)
                }
            } else if (editorLayoutBinding.previewView.getChildAt(i) is ArtOverlayView) {
                val stickerView = editorLayoutBinding.previewView.getChildAt(i) as ArtOverlayView
                // Stickers stay in the layout with their four layers made invisible, so they still
                // take their place and keep their state.
                stickerView.imageOverlay.visibility = View.INVISIBLE
                stickerView.signView.visibility = View.INVISIBLE
                stickerView.glowView.visibility = View.INVISIBLE
                stickerView.reflectView.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Tints the panel views with the dialog colour, except divider1, which gets dark blue here;
     * tintViewsWithDialogColor tints it with the dialog colour instead.
     */
    fun applyDialogColors() {

        viewHolder?.binding?.divider1?.setColorFilter(ContextCompat.getColor(this, R.color.dark_blue))


        viewHolder?.binding?.sharpenIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))

        viewHolder?.binding?.divider3?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))

        viewHolder?.binding?.layoutRoot?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.saturationLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))

        // Builds a TextEditFragment for this activity through ItemKeyFactory, then attaches a
        // DismissHandler (index 8) and an indexed listener (index 1) to it.
        val textEditDialogFragment: TextEditFragment = ItemKeyFactory.newInstance(this@PhotoEditActivity, null, true, 10)
        textEditDialogFragment.dismissListener = DismissHandler(this@PhotoEditActivity, 8)
        textEditDialogFragment.callback = PhotoEditIndexedListener(this@PhotoEditActivity, 1)
    }



    /**
     * Every read goes through lazyDelegate, so the first read from any method creates the
     * FilterEditorViewModel.
     */
    val stickerHelper: FilterEditorViewModel
        get() = lazyDelegate.value

    fun removeEmptyTextStickers() {
        if (viewHolder == null) {
            return
        }
        // Walks backwards so removals do not skip children. Every TextArtView visited is set GONE,
        // including the ones kept; removeEmptyTextStickers2 is the variant that shows the kept
        // ones.
        val length = viewHolder!!.previewView.childCount
        for (i in length - 1 downTo 0) {
            if (viewHolder!!.previewView.getChildAt(i) is TextArtView) {
                val textArtView = viewHolder!!.previewView.getChildAt(i) as TextArtView

                if (textArtView.tvElementView.text.toString().isEmpty()) {
                    viewHolder!!.previewView.removeView(textArtView)
                }
                textArtView.visibility = View.GONE
            }
        }
    }

    // Touches the lazy value so that it is created up front.
    override fun onSetupComplete() {
        dataLazy.value
    }

    /**
     * All the steps share one try block, so an exception part way through is printed and the steps
     * after it are skipped.
     */
    override fun onReleaseResources() {
        try {
            previewBitmap?.let {
                // The isRecycled checks stop a bitmap that is already recycled from being recycled
                // again; each field is set to null afterwards, so nothing else draws from it.
                if (!it.isRecycled) it.recycle()
                previewBitmap = null
            }
            originalBitmap?.let {
                if (!it.isRecycled) it.recycle()
                originalBitmap = null
            }
            redoList.clear()
            editState?.let {
                when (it.viewType) {
                    // The adapter's item list is cleared in place, so any other holder of the same
                    // list also sees it empty.
                    1 -> (it.items as ArrayList<*>).clear()
                    else -> (it.items as ArrayList<*>).clear()
                }
            }
            editState = null
            // Adapters, the selector listener and child views are detached so that the views stop
            // referring back to this activity's objects.
            viewHolder?.layoutManager?.adapter = null
            viewHolder?.previewView?.mImgSource?.selectorListener = null
            viewHolder?.previewView?.removeAllViews()
            viewHolder?.cropView?.removeAllViews()
            viewHolder?.gpuView?.removeAllViews()
            shapeParams = null
            cropAdapter?.let {
                when (it.viewType) {
                    1 -> (it.items as ArrayList<*>).clear()
                    else -> (it.items as ArrayList<*>).clear()
                }
            }
            cropAdapter = null
            viewHolder?.let {
                (it.layoutBinding as MultiLayoutBinding?)?.rotateButton?.adapter = null
            }
            cropHelper?.let {
                it.release()
            }
            cropHelper = null
            viewHolder?.viewState?.recyclerView?.adapter = null
            brushColorAdapter?.let {
                it.colors = null
                brushColorAdapter = null
            }
            viewHolder?.templateBinding?.rootView?.adapter = null
            itemAdapter?.let {
                it.listener = null
                itemAdapter = null
            }
            viewHolder?.binding?.photoList?.adapter = null
            viewHolder?.binding?.shimmerLayout?.adapter = null
            pickImageLauncher?.let {
                // unregister stops the launcher from delivering results, and the field is set to
                // null so it is not unregistered twice.
                it.unregister()
                pickImageLauncher = null
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }





    fun showEditPanel(fromSelection: Boolean) {
        // The colour row's selection is cleared to -1 and redrawn, colour picking is switched off
        // and its flag hidden, and the hasSelection and isPicking flags are reset.
        adapter?.selectedIndex = -1
        adapter?.notifyDataSetChanged()
        viewHolder?.recyclerView?.visibility = View.VISIBLE
        viewHolder?.binding?.rotatePanel?.visibility = View.GONE
        viewHolder?.imageView?.visibility = View.VISIBLE
        viewHolder?.photoEditorView?.mImgSource?.setColorPick(false)
        viewHolder?.photoEditorView?.mImgSource?.hideFlag()
        viewHolder?.binding?.sharpenButton?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        selectedView = null
        hasSelection = false
        isPicking = false
        // The editor view and every tool panel are hidden and the toolbar is shown, which returns
        // the screen to its plain state.
        viewHolder?.photoEditorView?.visibility = View.GONE
        viewHolder?.frameLayout?.visibility = View.GONE
        viewHolder?.binding?.photoList?.visibility = View.GONE
        viewHolder?.binding?.propertyPanel?.visibility = View.GONE
        viewHolder?.binding?.textPanel?.visibility = View.GONE
        viewHolder?.binding?.filterPanel?.visibility = View.GONE
        viewHolder?.binding?.adjustPanel?.visibility = View.GONE
        viewHolder?.binding?.cardContainer?.visibility = View.GONE
        viewHolder?.toolbarBinding?.toolbarRoot?.visibility = View.VISIBLE
        tintViewsWithDialogColor()
        (viewHolder?.binding)?.divider4?.let { AppUtils.setTextFromResource(this, R.string.text, it) }
        // With true the tool tabs are shown again as well.
        if (fromSelection) {
            showSelectionPanel()
        }
        // Remove the text and art overlays that were added to the editor view
        val listView = mutableListOf<View>()
        // Children are collected first and removed in a second loop, because removing inside the
        // index loop would shift the children still to be visited.
        viewHolder?.let {
            for (i in 0 until it.photoEditorView.childCount) {
                if (viewHolder!!.photoEditorView.getChildAt(i) is TextArtView ||
                    viewHolder!!.photoEditorView.getChildAt(i) is ArtOverlayView
                ) {
                    listView.add(viewHolder!!.photoEditorView.getChildAt(i))
                }
            }
            for (view in listView) {
                viewHolder!!.photoEditorView.removeView(view)
            }
        }

    }

    /**
     * Builds and shows the colour picker dialog. The first initial colour is defaultColor, and the
     * view gets renderer style 1 and density 12.
     */
    fun showColorDialog(defaultColor: Int, colorPick: String) {
        val dialog = ColorPickerDialog.create(this)
        val title = resources.getString(R.string.choose_color)
        val alertBuilder = dialog.alertBuilder
        alertBuilder.setTitle(title)
        dialog.initialColors[0] = defaultColor
        val renderer = createDrawStyle(1)
        val pickerView = dialog.pickerView
        pickerView.setRenderer(renderer)
        pickerView.setDensity(12)
        val okText = resources.getString(R.string.ok)
        // The OK button's listener wraps a MultiCallback carrying the colorPick tag, so the picked
        // colour is delivered together with that tag; Cancel gets ActivityDialogClickListener with
        // index 2.
        val callback = MultiCallback(1, colorPick, this)
        val clickListener = ColorPickerClickListener(dialog, callback)
        // The positive button text and listener are written straight into the builder's params
        // instead of going through a setter.
        val params = dialog.alertBuilder.params
        params.positiveButtonText = okText
        params.positiveButtonListener = clickListener
        alertBuilder.setNegativeButton(resources.getString(R.string.cancel), ActivityDialogClickListener(2))
        dialog.buildDialog().show()
    }

    fun tintViewsWithDialogColor() {
        viewHolder?.binding?.contrastIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.titleLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.sharpenIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.divider3?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.layoutRoot?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.saturationLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.brightnessIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.headerLabel?.setTextColor(ContextCompat.getColor(this, R.color.dialog_color))
        viewHolder?.binding?.divider1?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))

    }


    // Wires the click, touch and change listeners of the editor's views; each handler is told apart by its index.
    fun setupViewListeners() {
        (viewHolder?.toolbarBinding as EditorToolbarBinding?)?.backButton?.setOnClickListener(ClickHandler(this, 0))

        (viewHolder?.photoEditorView as PhotoEditorView?)?.setOnTouchListener(EditToolTouchListener(this, 0))
        (viewHolder?.toolbarBinding as EditorToolbarBinding?)?.actionText?.let {
            // The action text is wired through GalleryUtils.setOnClickAction with PhotoEditAction
            // index 3, not through a ClickHandler.
            GalleryUtils.setOnClickAction(it, PhotoEditAction(this, 3))
        }

        ((viewHolder?.galleryBinding as GalleryBinding?)?.webView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 18))

        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropCloseView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 23))
        ((viewHolder?.viewState as ViewState?)?.extra as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 24))
        ((viewHolder?.templateBinding as TemplateBinding?)?.primaryIcon as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 25))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.saturationIcon?.setOnClickListener(ClickHandler(this, 26))
        ((viewHolder?.viewState as ViewState?)?.delegate as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 27))
        ((viewHolder?.vaultController as VaultController?)?.cache as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 28))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropSaveView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 29))
        ((viewHolder?.galleryBinding as GalleryBinding?)?.secondary as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 1))
        ((viewHolder?.templateBinding as TemplateBinding?)?.startIconView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 2))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.divider2 as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 3))
        ((viewHolder?.vaultController as VaultController?)?.context as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 4))

        ((viewHolder?.templateBinding as TemplateBinding?)?.trailingView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 5))
        ((viewHolder?.templateBinding as TemplateBinding?)?.endView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 6))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.editorContainer?.setOnClickListener(ClickHandler(this, 7))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.filterIcon as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 8))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.adjustPanel?.setOnClickListener(ClickHandler(this, 9))

        ((viewHolder?.galleryBinding as GalleryBinding?)?.idMap as RulerView?)?.onRulerValueChangeListener = RulerValueListener(this, 2)
        ((viewHolder?.galleryBinding as GalleryBinding?)?.partner as BottomNavigationView?)?.setOnItemSelectedListener(PhotoEditHandler(this, 1))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.cropTextView as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 10))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.extraView as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 11))
        ((viewHolder?.layoutBinding as MultiLayoutBinding?)?.ratioRecycler as LinearLayoutCompat?)?.setOnClickListener(ClickHandler(this, 12))
        ((viewHolder?.templateBinding as TemplateBinding?)?.secondaryView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 13))
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sharpenButton?.setOnClickListener(ClickHandler(this, 14))

        ((viewHolder?.templateBinding as TemplateBinding?)?.sideView as Slider?)?.setOnTouchListener(EditToolTouchListener(this, 1))
        ((viewHolder?.templateBinding as TemplateBinding?)?.sideView as Slider?)?.let {
            // This slider has two listeners: the touch listener (index 1) above and this
            // value-change listener (index 0).
            it.addOnChangeListener(PhotoEditSliderListener(this, 0))
        }
        ((viewHolder?.templateBinding as TemplateBinding?)?.footerView as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 15))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.divider1 as AppCompatImageView?)?.setOnClickListener(ClickHandler(this, 16))
        (viewHolder?.relativeLayout as RelativeLayout?)?.setOnClickListener(ClickHandler(this, 17))

        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.filterButton?.setOnClickListener(ClickHandler(this, 19))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderWidget as Slider?)?.let {
            // The second slider's value-change listener uses index 1 of the same slider listener
            // class.
            it.addOnChangeListener(PhotoEditSliderListener(this, 1))
        }
        (viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.effectPanel?.setOnClickListener(ClickHandler(this, 20))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.seekBar as StartPointSeekBar?)?.setOnSeekBarChangeListener(PhotoEditHandler(this, 2))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderGroup as SegmentedButtonGroup?)?.setOnPositionChangedListener(PhotoEditHandler(this, 3))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.loadingBar as ShapeableImageView?)?.setOnClickListener(ClickHandler(this, 21))
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.sliderContainer as ShapeableImageView?)?.setOnClickListener(ClickHandler(this, 22))

        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.stickerSeekBar as StartPointSeekBar?)?.setOnSeekBarChangeListener(PhotoEditHandler(this, 4))
    }

    // The working copy that onCreate sets as editedImagePath.
    val destinationPathState: String get() = editedImagePath

    /**
     * Another name for viewHolder; both always return the same holder.
     */
    val binding: ActivityPanelHolder? get() = viewHolder

    /**
     * Shows the working copy in the main image view and hands the same file to the GPUImage view.
     */
    fun refreshMainImage() {
        try {
            // First call: the progress overlay shows and the gate closes, so later calls take the
            // else branch and reuse originalBitmap instead of decoding again.
            if (isEnabled) {
                binding?.progressLayout?.visibility = View.VISIBLE
                isEnabled = false
                // The first call decodes the source image in the background
                appScope.launch {
                    // decodeFile returns null when the file cannot be decoded; originalBitmap then
                    // becomes null and the main image view is cleared. Errors thrown inside this
                    // coroutine are not caught by the handlers of this method.
                    val bitmap = BitmapFactory.decodeFile(destinationPathState)
                    withContext(Dispatchers.Main) {
                        originalBitmap = bitmap
                        binding?.mainImageView?.setImageBitmap(bitmap)
                        binding?.progressLayout?.visibility = View.GONE
                    }
                }
            } else {
                try {
                    if (originalBitmap?.isRecycled != true) {
                        // A recycled bitmap is skipped, and the view keeps whatever it showed
                        // before.
                        binding?.mainImageView?.setImageBitmap(originalBitmap)
                    }
                } catch (e: java.lang.Exception) {
                    println(e.message)
                }
            }
            try {
                // The GPUImage view loads the file itself, so it does not depend on whether the
                // decode above has finished.
                binding?.gpuImageView?.setImage(File(destinationPathState))
            } catch (e: OutOfMemoryError) {
                println(e.message)
            } catch (e: java.lang.Exception) {
                println(e.message)
            }
            binding?.gpuImageView?.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            binding?.gpuImageView?.setBackgroundColor(0f, 0f, 0f)
            // The render is posted so that it runs after the image and scale type set just above
            // have been applied.
            binding?.gpuImageView?.let { view -> view.post { view.requestRender() } }
        } catch (e: OutOfMemoryError) {
            println(e.message)
            val message = resources.getString(R.string.toast_corrupted_image)
            showToast(this, message)
            reloadFromIntent(this, intent) { finish() }
        } catch (e: java.lang.Exception) {
            println(e.message)
            val message = resources.getString(R.string.toast_corrupted_image)
            showToast(this, message)
            reloadFromIntent(this, intent) { finish() }
        }
    }

    fun closeAdjustPanel(closeBrush: Boolean) {
        // Puts the adjust tabs back on brightness and sets size, opacity, hardness and flow back
        // to their ranges' onItemClick values, then applyChanges applies them to the filter group.
        binding?.adjustPanel?.bottomNavigation?.selectedItemId = R.id.brightnessId
        stickerHelper.apply {
            brushSize.setValue(brushSizeRange.onItemClick)
            brushOpacity.setValue(brushOpacityRange.onItemClick)
            brushHardness.setValue(brushHardnessRange.onItemClick)
            brushFlow.setValue(brushFlowRange.onItemClick)
            applyChanges(this@PhotoEditActivity)
        }
        // After rendering, the GPU view is hidden and the main image view comes back with the tabs
        // and toolbar.
        binding?.gpuImageView?.requestRender()
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.gpuImageView?.visibility = View.GONE
        binding?.adjustPanel?.panelLayout?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        hasSelection = false
        isPicking = false
        // With true the main image is reloaded through refreshMainImage; false leaves it as it is.
        if (closeBrush) {
            refreshMainImage()
        }
    }

    fun closeColorPickPanel(closePixelVisualizer: Boolean) {
        // The text colour row is cleared to -1, colour picking is switched off and the picker icon
        // is tinted back before the panel hides.
        brushColorAdapter?.apply {
            selectedIndex = -1
            notifyDataSetChanged()
        }
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.photoEditorView?.mImgSource?.setColorPick(false)
        binding?.photoEditorView?.mImgSource?.hideFlag()
        binding?.colorPickPanel?.pickerIcon?.setColorFilter(ContextCompat.getColor(this, R.color.dialog_color))
        binding?.colorPickPanel?.panelLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.photoEditorView?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        hasSelection = false
        isPicking = false
        // Drawing is switched off and both path lists are emptied, so an undo or redo after
        // closing has nothing to act on.
        imageSource?.run {
            setDrawingEnabled(false)
            drawingView.apply {
                paths.clear()
                undonePaths.clear()
                invalidate()
            }
        }
        if (closePixelVisualizer) {
            refreshMainImage()
        }
    }

    fun closeFilterPanel(closeOverlay: Boolean) {
        hasSelection = false
        isPicking = false
        // The row at selectedPosition is redrawn, then the position moves to 0 and that row is
        // redrawn too, so both the old and the new highlight update. The "UPDATE" payload lets the
        // adapter rebind only part of each row.
        cropHelper?.apply {
            notifyItemChanged(selectedPosition, "UPDATE")
            selectedPosition = 0
            notifyItemChanged(selectedPosition, "UPDATE")
        }
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.filterPanel?.panelLayout?.visibility = View.GONE
        binding?.filterPanel?.shimmerLayout?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        if (closeOverlay) {
            refreshMainImage()
        }
    }

    fun closeCropPanel(closeCrop: Boolean) {
        // The crop choice goes back to index 0 and is applied to the crop view before the view
        // hides, so the next opening starts from that ratio.
        cropAdapter?.selectedIndex = 0
        hasSelection = false
        isPicking = false
        cropAdapter?.notifyDataSetChanged()
        applyCropRatio()
        binding?.toolsRecyclerView?.visibility = View.VISIBLE
        binding?.cropPanel?.panelLayout?.visibility = View.GONE
        binding?.mainImageView?.visibility = View.VISIBLE
        binding?.cropImageView?.visibility = View.GONE
        binding?.progressLayout?.visibility = View.GONE
        binding?.toolbar?.container?.visibility = View.VISIBLE
        if (closeCrop) {
            refreshMainImage()
        }
    }

    /**
     * The intent's TYPE extra, read in onCreate with default 0 and written back when the screen
     * restarts.
     */
    @JvmField
    var editType: Int = 0

    /**
     * Hides the sticker queue and the editor view, shows the tabs, main image and toolbar, and
     * switches colour picking off. With rootHide true, every tool panel is also closed through
     * closeToolOptions.
     */
    public fun resetEditorViews(rootHide: Boolean) {
        val h = this.viewHolder
        (((h?.queueController as VaultController?)?.queue as LinearLayoutCompat?)?.setVisibility(View.GONE))
        ((h?.toolsRecycler as RecyclerView?)?.setVisibility(View.VISIBLE))
        ((h?.previewImage as AppCompatImageView?)?.setVisibility(View.VISIBLE))
        ((h?.photoEditorView as PhotoEditorView?)?.setVisibility(View.GONE))
        ((h?.photoEditorView as PhotoEditorView?)?.mImgSource?.setColorPick(false))
        ((h?.photoEditorView as PhotoEditorView?)?.mImgSource?.hideFlag())
        val editorLayout = ((h?.editorLayout) as EditorLayoutBinding?)
        editorLayout?.sharpenButton?.setColorFilter(ContextCompat.getColor(this@PhotoEditActivity, R.color.dialog_color))
        hasSelection = false
        ((h?.overlayContainer) as FrameLayout?)?.setVisibility(View.GONE)
        val bottomContainer = h?.toolbar as EditorToolbarBinding?
        bottomContainer?.toolbarView?.setVisibility(View.VISIBLE)
        if (rootHide) closeToolOptions()
        // Text and image stickers are collected first so removal does not disturb the child iteration
        val toRemove = mutableListOf<android.view.View>()
        if (h != null) {
            val editor = h.photoEditorView as PhotoEditorView
            for (i in 0 until editor.childCount) {
                val child = editor.getChildAt(i)
                when (child) {
                    is TextArtView, is ArtOverlayView -> toRemove += editor.getChildAt(i)
                }
            }
            toRemove.forEach { editor.removeView(it) }
        }
    }

    /**
     * Overload taking a type id; calls with a Boolean resolve to the other setEditorMode. The id
     * is stored in the view model's selectedType, then PhotoEditAction with index 14 runs, and
     * nothing happens while the views are not built yet.
     */
    fun setEditorMode(id:Int) {
    if (viewHolder != null) {
        val stickerType = stickerHelper
        val mActionNanny=PhotoEditAction(this@PhotoEditActivity,14)
        stickerType.selectedType.setValue(id)
        mActionNanny.invoke()
    }
}

    /**
     * Turns the crop adapter's selectedCropType into an aspect ratio on the crop view, and does
     * nothing if the adapter, the holder or the crop view is missing.
     */
    fun applyCropRatio() {
        val adapter = cropAdapter ?: return
        val h = viewHolder ?: return
        val cropView = (h.cropImageView as CropImageView?) ?: return
        val cropIndex = adapter.selectedCropType
        // Cases are matched in order against integer resources. For example, a type equal to
        // CROP_IG_4_5 gives setAspectRatio(4, 5), and CROP_FREE turns the fixed ratio off. A value
        // matching no resource leaves the crop view unchanged, and if two resources shared a value
        // the first case would win.
        when (cropIndex) {
            cropView.resources.getInteger(R.integer.CROP_FREE) -> cropView.setFixedAspectRatio(false)
            cropView.resources.getInteger(R.integer.CROP_IG_1_1) -> cropView.setAspectRatio(1, 1)
            cropView.resources.getInteger(R.integer.CROP_IG_4_5) -> cropView.setAspectRatio(4, 5)
            cropView.resources.getInteger(R.integer.CROP_INSTA_STORY) -> cropView.setAspectRatio(9, 16)
            cropView.resources.getInteger(R.integer.CROP_FB_5_4) -> cropView.setAspectRatio(5, 4)
            cropView.resources.getInteger(R.integer.CROP_IG_4_3) -> cropView.setAspectRatio(4, 3)
            cropView.resources.getInteger(R.integer.CROP_IG_3_2) -> cropView.setAspectRatio(3, 2)
        }
    }

    fun removeEmptyTextStickers2() {
        val h = this.viewHolder ?: return
        val editor = h.photoEditorView as PhotoEditorView
        // Walk backwards so removing a child does not skip the one after it
        for (i in editor.childCount - 1 downTo 0) {
            val child = editor.getChildAt(i)
            if (child is TextArtView) {
                // Here the emptiness check reads textView, where the other two removal methods
                // read tvElementView.
                if (child.textView.text.toString().length == 0) editor.removeView(child)
                // Every remaining text is made visible again, undoing the GONE that
                // removeEmptyTextStickers sets.
                child.visibility = View.VISIBLE
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        try {
            // Restart the activity with the same extras to apply the new configuration
            val intent = intent
            // The current intent is reused: a launch flag is added and the gallery model, edit
            // type and suggestion flag are written back, so the new instance reads the same state
            // in onCreate.
            intent.addFlags(0x10000)
                .putExtra(resources.getString(R.string.DATA), galleryModel)
                .putExtra(resources.getString(R.string.TYPE), editType)
                .putExtra("isFromSuggestion", isFromSuggestion)
            finish()
            // Passing 0 for both animations suppresses the transition between the finished and the
            // restarted screen.
            overridePendingTransition(0, 0)
            startActivity(intent)
        } catch (e: Exception) {
            println(e.message)
        }
    }

    /**
     * One object serves both as the colour listener of the editor view and as the listener of the
     * wheel selector built in onCreate.
     */
    @JvmField
    val activityCallback = ToolVisibilityController(this)





    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation is set up before the layout is inflated.
        GalleryUtils.setupOrientation(this)
        val layoutInflater = layoutInflater
        // Inflated with no parent, so onCreate looks up the views itself and passes the root to
        // setContentView further down.
        val root = layoutInflater.inflate(R.layout.activity_photo_edit, null, false)
        
        // Each lookup throws NullPointerException naming the missing resource, so a layout without
        // one of these ids fails at start-up instead of later on first use.
        val bottomView = root.findViewById<FrameLayout>(R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottomView))
        val brushImageView = root.findViewById<PhotoEditorView>(R.id.brushImageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.brushImageView))
        val brushSize = root.findViewById<CustomDrawingView>(R.id.brushSize) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.brushSize))
        val cropImageView = root.findViewById<CropImageView>(R.id.cropImageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cropImageView))
        val gpuImage = root.findViewById<GPUImageView>(R.id.gpuImage) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.gpuImage))
        val imageView = root.findViewById<AppCompatImageView>(R.id.imageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView))

        val itemAdjustLay = root.findViewById<View>(R.id.itemAdjustLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemAdjustLay))
        val adjustBottomNavigation = itemAdjustLay.findViewById<BottomNavigationView>(R.id.adjust_bottom_navigation) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjust_bottom_navigation))
        val adjustClose = itemAdjustLay.findViewById<AppCompatImageView>(R.id.adjustClose) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustClose))
        // The panel's root is cast to LinearLayoutCompat; a layout whose root is another view type
        // throws ClassCastException here.
        val viewStateRoot = itemAdjustLay as LinearLayoutCompat
        val adjustRuler = itemAdjustLay.findViewById<RulerView>(R.id.adjustRuler) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustRuler))
        val adjustRulerText = itemAdjustLay.findViewById<AppCompatTextView>(R.id.adjustRulerText) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustRulerText))
        val adjustSave = itemAdjustLay.findViewById<AppCompatImageView>(R.id.adjustSave) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustSave))
        val adjustText = itemAdjustLay.findViewById<AppCompatTextView>(R.id.adjustText) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustText))
        // The adjust panel's views go into a GalleryBinding; the root is passed in two places, and
        // the last argument is passed as it stands.
        val galleryBinding = GalleryBinding(
            viewStateRoot, adjustBottomNavigation, adjustClose, viewStateRoot,
            adjustRuler, adjustRulerText, adjustSave, adjustText, 5
        )

        val itemBrushLay = root.findViewById<View>(R.id.itemBrushLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemBrushLay))
        val brushClose = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushClose) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushClose))
        val brushColorCustomPicker = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushColorCustomPicker) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorCustomPicker))
        val brushColorPicker = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushColorPicker) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorPicker))
        val brushColorRv = itemBrushLay.findViewById<RecyclerView>(R.id.brushColorRv) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorRv))
        val context = itemBrushLay as LinearLayoutCompat
        val brushMaxSize = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushMaxSize) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushMaxSize))
        val brushMinSize = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushMinSize) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushMinSize))
        val brushSave = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushSave) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushSave))
        val brushSizeSeekbar = itemBrushLay.findViewById<Slider>(R.id.brushSizeSeekbar) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushSizeSeekbar))
        val brushText = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushText) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushText))
        val imgRedo = itemBrushLay.findViewById<AppCompatImageView>(R.id.imgRedo) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.imgRedo))
        val imgUndo = itemBrushLay.findViewById<AppCompatImageView>(R.id.imgUndo) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.imgUndo))
        // The brush panel's views go into a TemplateBinding, again with the panel root in two
        // places.
        val templateBinding = TemplateBinding(
            context, brushClose, brushColorCustomPicker, brushColorPicker, brushColorRv,
            context, brushMaxSize, brushMinSize, brushSave, brushSizeSeekbar,
            brushText, imgRedo, imgUndo
        )

        val itemCropLay = root.findViewById<View>(R.id.itemCropLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemCropLay))
        // The crop panel is bound by MultiLayoutBinding.bindCrop, which does its own lookups.
        val multiLayoutBinding = MultiLayoutBinding.bindCrop(itemCropLay)

        val itemFilterLay = root.findViewById<View>(R.id.itemFilterLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemFilterLay))
        val filterClose = itemFilterLay.findViewById<AppCompatImageView>(R.id.filterClose) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterClose))
        val viewStateRootLinear = itemFilterLay as LinearLayoutCompat
        val filterRecycler = itemFilterLay.findViewById<RecyclerView>(R.id.filterRecycler) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterRecycler))
        val filterSave = itemFilterLay.findViewById<AppCompatImageView>(R.id.filterSave) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterSave))
        val shimmerFilter = itemFilterLay.findViewById<ShimmerFrameLayout>(R.id.shimmerFilterLay) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.shimmerFilterLay))
        // The filter panel's views go into a ViewState.
        val viewState = ViewState(
            viewStateRootLinear, filterClose, viewStateRootLinear,
            filterRecycler, filterSave, shimmerFilter, 15
        )

        val itemStickerLay = root.findViewById<View>(R.id.itemStickerLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemStickerLay))
        val addStickerBtn = itemStickerLay.findViewById<LinearLayoutCompat>(R.id.addStickerBtn) ?: throw NullPointerException("Missing required view with ID: " + itemStickerLay.resources.getResourceName(R.id.addStickerBtn))
        val viewStateRootSticker = itemStickerLay as LinearLayoutCompat
        val stickerSave = itemStickerLay.findViewById<LinearLayoutCompat>(R.id.stickerSave) ?: throw NullPointerException("Missing required view with ID: " + itemStickerLay.resources.getResourceName(R.id.stickerSave))
        // The sticker panel's root, add button and save button go into a VaultController.
        val vaultController = VaultController(
            viewStateRootSticker, addStickerBtn, viewStateRootSticker,
            stickerSave, 9
        )

        val itemTextLay = root.findViewById<View>(R.id.itemTextLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemTextLay))
        val colorGradient1 = itemTextLay.findViewById<ShapeableImageView>(R.id.colorGradient1) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.colorGradient1))
        val colorGradient2 = itemTextLay.findViewById<ShapeableImageView>(R.id.colorGradient2) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.colorGradient2))
        val colorSegmentedView = itemTextLay.findViewById<SegmentedButton>(R.id.colorSegmentedView) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.colorSegmentedView))
        val fontBtnLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.fontBtnLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.fontBtnLayout))
        val fontRecycler = itemTextLay.findViewById<RecyclerView>(R.id.fontRecycler) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.fontRecycler))
        val gradientSeekbar = itemTextLay.findViewById<StartPointSeekBar>(R.id.gradientSeekbar) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.gradientSeekbar))
        val gradientSegmentedView = itemTextLay.findViewById<SegmentedButton>(R.id.gradientSegmentedView) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.gradientSegmentedView))
        val gradientSegmentedViewBtn = itemTextLay.findViewById<SegmentedButtonGroup>(R.id.gradientSegmentedViewBtn) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.gradientSegmentedViewBtn))
        val imgColor = itemTextLay.findViewById<AppCompatImageView>(R.id.imgColor) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.imgColor))
        val imgFont = itemTextLay.findViewById<AppCompatImageView>(R.id.imgFont) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.imgFont))
        val imgOpacity = itemTextLay.findViewById<AppCompatImageView>(R.id.imgOpacity) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.imgOpacity))
        val imgShadow = itemTextLay.findViewById<AppCompatImageView>(R.id.imgShadow) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.imgShadow))
        val opacityBtnLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.opacityBtnLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.opacityBtnLayout))
        val opacityLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.opacityLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.opacityLayout))
        val opacitySeekbar = itemTextLay.findViewById<Slider>(R.id.opacitySeekbar) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.opacitySeekbar))
        val segmentedViewLay = itemTextLay.findViewById<CardView>(R.id.segmentedViewLay) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.segmentedViewLay))
        val shadowBtnLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.shadowBtnLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.shadowBtnLayout))
        val shadowLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.shadowLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.shadowLayout))
        val shadowMaxSize = itemTextLay.findViewById<AppCompatTextView>(R.id.shadowMaxSize) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.shadowMaxSize))
        val shadowMinSize = itemTextLay.findViewById<AppCompatTextView>(R.id.shadowMinSize) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.shadowMinSize))
        val shadowSeekbar = itemTextLay.findViewById<StartPointSeekBar>(R.id.shadowSeekbar) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.shadowSeekbar))
        val textClose = itemTextLay.findViewById<AppCompatImageView>(R.id.textClose) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textClose))
        val textColor = itemTextLay.findViewById<AppCompatTextView>(R.id.textColor) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColor))
        val textColorBtn = itemTextLay.findViewById<LinearLayoutCompat>(R.id.textColorBtn) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColorBtn))
        val textColorCustomPicker = itemTextLay.findViewById<AppCompatImageView>(R.id.textColorCustomPicker) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColorCustomPicker))
        val textColorLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.textColorLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColorLayout))
        val textColorPicker = itemTextLay.findViewById<AppCompatImageView>(R.id.textColorPicker) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColorPicker))
        val textColorRv = itemTextLay.findViewById<RecyclerView>(R.id.textColorRv) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textColorRv))
        val textEdit = itemTextLay.findViewById<LinearLayoutCompat>(R.id.textEdit) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textEdit))
        val textFont = itemTextLay.findViewById<AppCompatTextView>(R.id.textFont) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textFont))
        val textGradientLayout = itemTextLay.findViewById<LinearLayoutCompat>(R.id.textGradientLayout) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textGradientLayout))
        val textLayout = itemTextLay as LinearLayoutCompat
        val textMaxSize = itemTextLay.findViewById<AppCompatTextView>(R.id.textMaxSize) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textMaxSize))
        val textMinSize = itemTextLay.findViewById<AppCompatTextView>(R.id.textMinSize) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textMinSize))
        val textOpacity = itemTextLay.findViewById<AppCompatTextView>(R.id.textOpacity) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textOpacity))
        val textPlus = itemTextLay.findViewById<AppCompatImageView>(R.id.textPlus) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textPlus))
        val textSave = itemTextLay.findViewById<AppCompatImageView>(R.id.textSave) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textSave))
        val textShadow = itemTextLay.findViewById<AppCompatTextView>(R.id.textShadow) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textShadow))
        val textTypeName = itemTextLay.findViewById<AppCompatTextView>(R.id.textTypeName) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.textTypeName))
        val viewFont = itemTextLay.findViewById<View>(R.id.viewFont) ?: throw NullPointerException("Missing required view with ID: " + itemTextLay.resources.getResourceName(R.id.viewFont))
        // The text panel's views go into one EditorLayoutBinding in constructor order, with the
        // panel root both first and in the middle of the list.
        val editorLayoutBinding = EditorLayoutBinding(
            textLayout, colorGradient1, colorGradient2, colorSegmentedView, fontBtnLayout, fontRecycler,
            gradientSeekbar, gradientSegmentedView, gradientSegmentedViewBtn, imgColor, imgFont, imgOpacity,
            imgShadow, opacityBtnLayout, opacityLayout, opacitySeekbar, segmentedViewLay, shadowBtnLayout,
            shadowLayout, shadowMaxSize, shadowMinSize, shadowSeekbar, textClose, textColor, textColorBtn,
            textColorCustomPicker, textColorLayout, textColorPicker, textColorRv, textEdit, textFont,
            textGradientLayout, textLayout, textMaxSize, textMinSize, textOpacity, textPlus, textSave,
            textShadow, textTypeName, viewFont
        )

        val mainLayout = root.findViewById<RelativeLayout>(R.id.mainLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.mainLayout))
        val parentImageLayout = root.findViewById<RelativeLayout>(R.id.parentImageLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.parentImageLayout))
        val progressBar = root.findViewById<FrameLayout>(R.id.progressBar) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))
        val rvTab = root.findViewById<RecyclerView>(R.id.rvTab) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rvTab))
        val toolBarLayout = root.findViewById<View>(R.id.toolBarLayout) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolBarLayout))
        val editorToolbarBinding = EditorToolbarBinding.bind(toolBarLayout)
        
        // Every panel binding and the main views are gathered into the holder here; the later
        // steps read views from it, not from the local variables.
        viewHolder = ActivityPanelHolder(
            root as RelativeLayout, bottomView, brushImageView, brushSize, cropImageView,
            gpuImage, imageView, galleryBinding, templateBinding, multiLayoutBinding,
            viewState, vaultController, editorLayoutBinding, mainLayout, parentImageLayout,
            progressBar, rvTab, editorToolbarBinding, 3
        )
        
        val binding = viewHolder!!
        // Either branch sets the holder's root view as the content.
        if (binding.layoutType == 1) {
            setContentView(binding.rootView as RelativeLayout)
        } else {
            setContentView(binding.rootView as RelativeLayout)
        }

        // Each tab's id comes from an integer resource, and the tab list handler receives these
        // ids.
        redoList = ArrayList(listOf(
            EditTabModel(R.drawable.ic_crop, AppUtils.getCheckedResource(this, R.string.crop, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_CROP)),
            EditTabModel(R.drawable.ic_adjust, AppUtils.getCheckedResource(this, R.string.adjust, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_ADJUST)),
            EditTabModel(R.drawable.ic_filter, AppUtils.getCheckedResource(this, R.string.filter, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_FILTER)),
            EditTabModel(R.drawable.ic_brush, AppUtils.getCheckedResource(this, R.string.brush, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_BRUSH)),
            EditTabModel(R.drawable.ic_sticker, AppUtils.getCheckedResource(this, R.string.sticker, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_STICKER)),
            EditTabModel(R.drawable.ic_text, AppUtils.getCheckedResource(this, R.string.text, "getString(...)"), resources.getInteger(R.integer.EDIT_TAB_TEXT))
        ))
        (viewHolder?.stateView as EditorToolbarBinding?)?.titleText?.let { AppUtils.setTextFromResource(this, R.string.edit, it) }
        (viewHolder?.stateView as EditorToolbarBinding?)?.divider?.visibility = View.VISIBLE

        // Each choice carries a display label, an optional background and an event name. The ratio
        // actually applied comes from applyCropRatio's integer resources, not from these label
        // strings.
        val cropItem0 = CropImageModel(R.drawable.ic_expand, AppUtils.getCheckedResource(this, R.string.free, "getString(...)"), "", null, AppUtils.getCheckedResource(this, R.string.FREE_CROP_EVENT, "getString(...)"))
        val cropItem1 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_1, "getString(...)"), "1:1", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT, "getString(...)"))
        val cropItem2 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_2, "getString(...)"), "5:4", Integer.valueOf(R.drawable.rectangle_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_FOUR_EVENT, "getString(...)"))
        val cropItem3 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.Ins_story, "getString(...)"), "8:4", Integer.valueOf(R.drawable.rectangle_crop_img_bg), AppUtils.getCheckedResource(this, R.string.INST_STORY_CROP_EVENT, "getString(...)"))
        val cropItem4 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_3, "getString(...)"), "5:8", Integer.valueOf(R.drawable.ic_rectangle_9), AppUtils.getCheckedResource(this, R.string.IG_CROP_FIVE_EVENT, "getString(...)"))
        val cropItem5 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_4, "getString(...)"), "4:3", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT1, "getString(...)"))

        cropRatios = ArrayList(listOf(
            cropItem0, cropItem1, cropItem2, cropItem3, cropItem4, cropItem5,
            CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_5, "getString(...)"), "3:2", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT2, "getString(...)"))
        ))

        // Without a stored entry the width defaults to 720.
        val pref = this.preferenceStore.screenWidth
        screenWidth = if (pref != null) pref.read(720) else 720
        
        // From API 33 the compat helper reads the extra; the older path checks the type, so a
        // value of another type gives null.
        val intent = this.intent
        val dataStr = resources.getString(R.string.DATA)
        var gallery: GalleryModel?
        if (Build.VERSION.SDK_INT >= 33) {
            gallery = SerializableCompat.getSerializableExtraCompat(intent, dataStr) as GalleryModel?
        } else {
            val extra = intent.getSerializableExtra(dataStr)
            gallery = if (extra is GalleryModel) extra else null
        }
        galleryModel = gallery

        // A missing TYPE extra gives 0, and a missing suggestion flag gives false.
        editType = intent.getIntExtra(resources.getString(R.string.TYPE), 0)
        isFromSuggestion = intent.getBooleanExtra("isFromSuggestion", false)
        
        var file: File? = null
        // Without a gallery model the path is empty and file stays null, which leads to the
        // not-found branch below.
        val mStr = if (galleryModel != null) {
             val path = galleryModel!!.filePath
             file = File(path)
             path
        } else ""

        if (file != null && file.exists()) {
            val fileName = galleryModel!!.fileName
            val split = fileName.split(".")
            // The extension is the segment after the last dot. "pic.jpg" gives
            // filesDir/image.jpg. A name with no dot uses the whole name.
            val fullPath = this.filesDir.toString() + "/image." + split.last()

            // When the fresh-edit flag is set, the old working copy is deleted, the source is
            // copied into it, and the flag is cleared so that later launches reuse that copy. When
            // it is not set, a working copy left from an earlier session is used as it is.
            val prefFresh = this.preferenceStore.isFreshEdit
            if (prefFresh != null && prefFresh.getBoolean(false)) {
                val deleted = File(fullPath)
                val pictureFile = File(mStr)
                deleted.delete()
                MediaFileUtils.copyMediaFile(this, pictureFile, File(fullPath), BooleanCallback.instance as (Boolean) -> Unit)
                val prefIsFresh = this.preferenceStore.isFreshEdit
                prefIsFresh?.setBoolean(false)
            }
            editedImagePath = fullPath

            // cachedResults is replaced with a new list of the four effects before the group is
            // built, so running this again does not stack filters.
            val viewModel = stickerHelper
            viewModel.cachedResults = ArrayList<Any?>()
            viewModel.cachedResults.add(viewModel.brightnessEffect)
            viewModel.cachedResults.add(viewModel.contrastEffect)
            viewModel.cachedResults.add(viewModel.saturationEffect)
            viewModel.cachedResults.add(viewModel.sharpenEffect)
            val finalGroup = FilterGroup(viewModel.cachedResults)
            gpuImage.filter = finalGroup
        } else {
            // When the source file is missing, a toast shows and closeWithIntent runs with
            // PhotoEditAction index 1; onCreate then carries on with the rest of its setup, and
            // editedImagePath stays empty.
            GalleryUtils.showToast(this, resources.getString(R.string.file_not_found))
            GalleryUtils.closeWithIntent(this, intent, PhotoEditAction(this, 1) as () -> Unit)
        }

        // Color wheel selector placed over the brush image source
        val wheelSource = (viewHolder?.photoEditorView as PhotoEditorView?)?.mImgSource
        // The wheel image goes into the editor's image source. The colour listener and the new
        // selector both report to activityCallback, and the selector is centred after the view is
        // added.
        if (wheelSource != null) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.wheel)
            if (drawable != null) {
                val wheelImage = ImageView(wheelSource.context)
                wheelImage.setImageDrawable(drawable)
                wheelSource.colorListener = activityCallback
                val wheelSelector = WheelSelector(wheelImage, activityCallback)
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = 17
                wheelImage.setOnTouchListener(SelectorTouchListener(0, wheelSource, wheelSelector))
                wheelSource.addView(wheelImage, params)
                wheelSource.centerSelector(wheelSelector)
                // The selector takes the source's listener before it refreshes, and it is
                // registered both in the selector list and as the current selector.
                wheelSelector.selectorListener = wheelSource.selectorListener
                wheelSelector.refresh()
                wheelSource.selectors.add(wheelSelector)
                wheelSource.currentSelector = wheelSelector
            }
        }

        // Bubble flag that follows the selector
        val flagSource = (viewHolder?.photoEditorView as PhotoEditorView?)?.mImgSource
        if (flagSource != null) {
            // The flag layout is measured and laid out by hand at its measured size, so it already
            // has a size when it is handed to the source, before any layout pass.
            val flagView = ColorFlagView(this)
            val flagLayout = LayoutInflater.from(flagView.context).inflate(R.layout.layout_flag, flagView)
            flagLayout.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            flagLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
            flagLayout.layout(0, 0, flagLayout.measuredWidth, flagLayout.measuredHeight)
            flagView.bubble = flagView.findViewById<AppCompatImageView>(R.id.bubble)
            flagSource.setFlagView(flagView)
        }

        // Clicks on the six tabs go to EditorTabClickHandler with index 0.
        val overlayAdapter = EditorTabClickHandler(this, 0)
        overlayList = PickerAdapter(this, redoList, overlayAdapter)
        
        viewHolder?.let { holder ->
            if (holder.mainRecycler as RecyclerView? != null) {
                // A horizontal layout manager is attached, and the scroll runnable is posted so
                // that it runs after the adapter has been set on the recycler.
                val layoutManager = object : LinearLayoutManager(this, 0, false) {}
                (holder.mainRecycler as RecyclerView?)?.layoutManager = layoutManager
                (holder.mainRecycler as RecyclerView?)?.adapter = overlayList
                (holder.mainRecycler as RecyclerView?)?.post(PhotoEditScrollRunnable(this, layoutManager))
            }
        }

        // The filter adapter gets this activity and a tab click handler (index 1) before it is
        // attached to the filter recycler.
        val filterListener = EditorTabClickHandler(this, 1)
        val filterAdapter2 = FilterAdapter(ColorIndexEvent(0))
        filterAdapter2.activity = this
        filterAdapter2.listener = filterListener
        this.cropHelper = filterAdapter2

        ((viewHolder?.filterBinding as ViewState?)?.recycler as RecyclerView?)?.adapter = filterAdapter2

        // TaskRunner runs PhotoEditAction index 0 and passes PhotoEditCallback index 1 as its
        // callbacks.
        TaskRunner.runWithCallbacks(PhotoEditAction(this, 0), PhotoEditCallback(this, 1))

        // Crop choice clicks go to PhotoEditCallback with index 2.
        cropAdapter = PickerAdapter(this, cropRatios, PhotoEditCallback(this, 2))

        ((viewHolder?.bottomBinding as MultiLayoutBinding?)?.cropRecycler as RecyclerView?)?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this, 0, false)
            recycler.adapter = cropAdapter
        }

        // One colour array feeds both colour rows. The brush row's adapter (callback index 1) is
        // stored in adapter, and the text row's adapter (callback index 0) is stored in
        // brushColorAdapter.
        val brushColors = resources.getIntArray(R.array.brush_color)
        
        ((viewHolder?.templateBinding as TemplateBinding?)?.rvBrush as RecyclerView?)?.let { rvBrush ->
            rvBrush.layoutManager = LinearLayoutManager(this, 0, false)
            adapter = ColorAdapter(this, brushColors, ColorPickCallback(this, brushColors, 1))
            rvBrush.adapter = adapter
        }
        
        ((viewHolder?.editorLayoutBinding as EditorLayoutBinding?)?.shimmerLayout as RecyclerView?)?.let { textRecycler ->
            textRecycler.layoutManager = LinearLayoutManager(this, 0, false)
            brushColorAdapter = ColorAdapter(this, brushColors, ColorPickCallback(this, brushColors, 0))
            textRecycler.adapter = brushColorAdapter
        }

        // The initial state runs first and closes every panel and, when a working copy exists,
        // starts its decode; the listeners are attached after that.
        setupInitialState()
        setupViewListeners()
        
        val key = resources.getString(R.string.IMG_EDIT_SCREEN_ACT_EVENT)
        val configKey = AppUtils.getCheckedResource(this, R.string.enable_edit_save_interstitial, "getString(...)")
        val remoteConfig = RemoteConfigProvider.getInstance()
        // This local isEnabled hides the field of the same name; the refreshMainImage gate is not
        // changed here.
        val isEnabled = remoteConfig.getBoolean(configKey)
        DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", isEnabled, "message")
        // The remote config flag decides whether loadInterstitialAd2 gets an enabled request for
        // this screen's event key.
        AdDisplayHelper.loadInterstitialAd2(this, key, null, isEnabled, false, null, 116)

        // Branches are checked in order, so a boundary value takes the first match. Examples:
        // scale 1.0 or 1.2 gives the small size, 1.3 gives medium, and 0.85 or 1.6 gives large.
        val scale = resources.configuration.fontScale.toDouble()
        val textSize = if (1.0 <= scale && scale <= 1.2) {
            R.dimen.bottom_navigation_text_size_small
        } else if (1.2 <= scale && scale <= 1.5) {
            R.dimen.bottom_navigation_text_size_medium
        } else {
            R.dimen.bottom_navigation_text_size_large
        }
        
        // Every menu title of the adjust navigation is rebuilt as a span-sized string covering the
        // whole title, so the chosen text size applies to each label.
        viewHolder?.let { holder ->
            val bottomNavigationView = (holder.galleryBinding as GalleryBinding).partner as BottomNavigationView
            val menu = bottomNavigationView.menu
            
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val title = item.title
                val s = (viewHolder!!.galleryBinding as GalleryBinding).partner as BottomNavigationView
                val context = s.context
                val spannableString = SpannableString(title)
                val dimensionPixelSize = context.resources.getDimensionPixelSize(textSize)
                spannableString.setSpan(AbsoluteSizeSpan(dimensionPixelSize), 0, spannableString.length, 33)
                item.setTitle(spannableString)
            }
        }
        
        // The guide task runs when the preference is missing or false.
        val gReader = this.preferenceStore.guideApiCall
        if (gReader == null || !gReader.getBoolean(false)) {
            GalleryUtils.ioScope.launch(block = InitPhotoEditorTask(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    // The back step's names for the filter and adjust panels' close (see ActivityPanelHolder).
    fun updateStickerPanel(restore: Boolean) = closeFilterPanel(restore)

    /**
     * Closes the adjust panel; true also reloads the main image.
     */
    fun updateBottomPanel(restore: Boolean) = closeAdjustPanel(restore)

    /** Leaves the text (or sticker) mode: its added texts and stickers are dropped. */
    fun setEditorMode(textMode: Boolean) {
        // true changes nothing; only false resets the editor views.
        if (!textMode) resetEditorViews(false)
    }

    /** Shows or closes the text panel; closing hides the texts' handles and drops empty texts. */
    fun showTextPanel(show: Boolean) {
        viewHolder?.textPanel?.container?.visibility = if (show) View.VISIBLE else View.GONE
        if (!show) {
            // Handles are hidden first, then empty texts are dropped and the remaining ones are
            // shown again.
            hideStickerControls()
            removeEmptyTextStickers2()
            isTextEditing = false
            viewHolder?.toolsRecyclerView?.visibility = View.VISIBLE
            viewHolder?.toolbar?.container?.visibility = View.VISIBLE
        }
    }

    /** The text panel back at its top level: no sub-tool and no text being edited. */
    fun resetTextStateLocal() {
        isTextEditing = false
        lastText = ""
    }

    /** Shows the tool tabs again. */
    fun showSelectionPanel() {
        viewHolder?.toolsRecyclerView?.visibility = View.VISIBLE
    }

    /** Closes every tool panel. */
    fun closeToolOptions() {
        // Hides the adjust, colour-pick, crop, filter, edit and text panels, skips any that are
        // null, and does nothing without a holder.
        val h = viewHolder ?: return
        for (panel in listOf(h.adjustPanel, h.colorPickPanel, h.cropPanel, h.filterPanel, h.editPanel, h.textPanel)) {
            panel?.container?.visibility = View.GONE
        }
    }

    /** Shows one of the text panel's tools (fonts, colours, opacity, shadow) and hides the others. */
    fun showTextTool(tool: View?) {
        // The five views are hidden before the chosen one is shown, so passing one of them leaves
        // just that one visible, and null hides all five.
        val text = viewHolder?.editorLayoutBinding ?: return
        for (view in listOf<View?>(text.photoList, text.textPanel, text.sideToolbar, text.filterPanel, text.cropPanel)) {
            view?.visibility = View.GONE
        }
        tool?.visibility = View.VISIBLE
    }

    /** Picks a colour from the picture: the picture goes under the colour picker with its selector. */
    fun startColorPick() {
        // Does nothing until the decode has produced originalBitmap. Setting hasSelection makes
        // the back press ignored until a close method clears it.
        val bitmap = originalBitmap ?: return
        hasSelection = true
        viewHolder?.photoEditorView?.visibility = View.VISIBLE
        viewHolder?.photoEditorView?.mImgSource?.apply {
            setPaletteDrawable(BitmapDrawable(resources, bitmap))
            setColorPick(true)
            pickAtCenter()
        }
    }

    /** Opens the text dialog for a new text. */
    fun addText() {
        // The text mode flag is set before the text dialog is built in applyDialogColors.
        isTextEditing = true
        applyDialogColors()
    }

    /** The screen's first state: the picture alone, decoded from the working copy in the background. */
    fun setupInitialState() {
        viewHolder?.imageView?.visibility = View.VISIBLE
        viewHolder?.gpuImageView?.visibility = View.GONE
        viewHolder?.cropImageView?.visibility = View.GONE
        viewHolder?.photoEditorView?.visibility = View.GONE
        closeToolOptions()
        // The decode starts only when onCreate found the source file and set the working-copy
        // path.
        if (editedImagePath.isNotEmpty()) {
            GalleryUtils.ioScope.launch(block = DecodeEditBitmapTask(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * Back to the editor's main state after a tool's change is kept or dropped (the tasks' five
     * names): the tool panels close, the tabs, toolbar and picture show again and the busy overlay
     * goes; with visible false only the overlay goes.
     */
    fun setEditorControlsVisible(visible: Boolean) {
        // The progress overlay is hidden in both cases, before the flag is checked.
        viewHolder?.progressLayout?.visibility = View.GONE
        if (!visible) return
        hasSelection = false
        isPicking = false
        closeToolOptions()
        viewHolder?.gpuImageView?.visibility = View.GONE
        viewHolder?.cropImageView?.visibility = View.GONE
        viewHolder?.photoEditorView?.visibility = View.GONE
        viewHolder?.toolsRecyclerView?.visibility = View.VISIBLE
        viewHolder?.toolbar?.container?.visibility = View.VISIBLE
        viewHolder?.mainImageView?.visibility = View.VISIBLE
        // Ends with refreshMainImage, so the kept or dropped change is shown from the working
        // copy, through originalBitmap on later calls.
        refreshMainImage()
    }

    /**
     * Alias that has the same effect as setEditorControlsVisible.
     */
    fun setEditorPanelVisible(visible: Boolean) = setEditorControlsVisible(visible)

    fun setPhotoEditControlsVisible(visible: Boolean) = setEditorControlsVisible(visible)

    fun setPhotoEditPanelVisible(visible: Boolean) = setEditorControlsVisible(visible)

    fun setBitmapVisible(visible: Boolean) = setEditorControlsVisible(visible)

    /** The screen's stored settings (the tasks' name for the preference store). */
    fun getMainViewModel(): com.selvenor.utility.PreferenceStore = preferenceStore
}
