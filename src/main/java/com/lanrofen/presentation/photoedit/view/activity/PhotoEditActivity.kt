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
import shared.binding.ActivityPanelHolder
import app.brush.BrushStyle
import app.adapters.ColorAdapter
import shared.compat.ColorCompat
import shared.declarations.ModuleDeclarations
import shared.dialogs.ConfirmDialog
import shared.editactions.PhotoEditActions
import shared.editactions.PhotoEditListener
import shared.editactions.PhotoEditResultCallback
import shared.editactions.StatelessActions
import app.gallery.event.GalleryAction
import shared.events.ScreenEvent
import shared.exit.ExitHelper
import shared.files.FileActions
import shared.imaging.ImageSaver
import shared.loader.ModuleLoader
import shared.modules.DependencyModule
import shared.providers.LazyProviders
import shared.results.ResultContract
import app.photo.widget.TextArtView
import shared.ui.ViewHelpers
import shared.util.ActivityUtils
import shared.util.TaskRunner

// Photo editing screen: editor state, bitmap scaling helpers and the handler that closes
// the visible editor panel, or starts leaving the screen when no panel is open.
class PhotoEditActivity : AdBaseActivity(null) {
    var originalBitmap: Bitmap? = null
    var cropHelper: FilterAdapter? = null
    var screenWidth = 0
    var lastText: String? = ""
    var isEnabled = true
    var selectedView: TextArtView? = null
    var isFromSuggestion = false
    var selectedPosition = 0

    var showExitConfirm = false
    var hasSelection = false
    lateinit var imageSource: ImageSaver

    var brushColorAdapter: ColorAdapter? = null
    var adapter: ColorAdapter? = null
    var isTextEditing = false
    var isPicking = false
    var strokeSize = 50f
    var editedImagePath: String = ""

    var primaryColor = Color.parseColor("#007AFF")
    var secondaryColor = Color.parseColor("#007AFF")
    var tertiaryColor = Color.parseColor("#007AFF")
    var quaternaryColor = Color.parseColor("#007AFF")

    var textValue: String? = ""

    var title: String? = ""
    var galleryModel: GalleryModel? = null

    var shapeParams: BrushStyle? = null
    var editState: MultiViewAdapter? = null
    var overlayList: PickerAdapter? = null
    var cropAdapter: PickerAdapter? = null
    var redoList = ArrayList<Any?>()
    var previewBitmap: Bitmap? = null
    var cropRatios = ArrayList<Any?>()
    var viewHolder: ActivityPanelHolder? = null
    val lazyDefaults = lazy(StatelessActions.defaultsInitializer)
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not happen on more than
     * one thread at once.
     */
    val stickerHelperLazy = lazy(LazyThreadSafetyMode.NONE, LazyProviders(this, 15))
    val editListener = PhotoEditListener(this)
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed.
     */
    var pickImageLauncher = registerForResult(ResultContract(), PhotoEditResultCallback(this, 0))


    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    // Scales the bitmap so that its longer side equals maxSize, keeping the aspect ratio.
    private fun scaleToMaxSize(bitmap: Bitmap, maxSize: Int): Bitmap? {
        var scaled: Bitmap? = null
        try {
            // Example: a 4000x3000 bitmap with maxSize 1000 gives ratio 1.33 and a 1000x750
            // result; 3000x4000 gives 750x1000.
            val ratio = bitmap.width.toFloat() / bitmap.height
            var width = maxSize
            val height: Int
            // A square bitmap (ratio exactly 1) takes the else branch and becomes maxSize by
            // maxSize.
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
            // The preview view reports height 0 before layout, so the bitmap's own height is used
            // until then.
            var height = viewHolder?.previewImage?.height ?: 0
            if (height == 0) {
                if (originalBitmap?.isRecycled != true) {
                    height = originalBitmap?.height ?: 0
                }
            }
            if (originalBitmap?.isRecycled != true) {
                if ((originalBitmap?.height ?: 0) > (originalBitmap?.width ?: 0)) {
                    // Multiplies before dividing so integer division loses at most one pixel:
                    // 3000x4000 at height 1200 gives width 900.
                    val width = (originalBitmap?.width ?: 1) * height / (originalBitmap?.height ?: 1)
                    if (originalBitmap?.isRecycled == false) {
                        bitmap = Bitmap.createScaledBitmap(originalBitmap!!, width, height, true)
                    }
                } else {
                    val width = screenWidth
                    // Landscape and square images fill the screen width: 4000x3000 with
                    // screenWidth 1080 gives height 810.
                    val scaledHeight = (originalBitmap?.height ?: 1) * width / (originalBitmap?.width ?: 1)
                    if (originalBitmap?.isRecycled != null) {
                        bitmap = Bitmap.createScaledBitmap(originalBitmap!!, width, scaledHeight, true)
                    }
                }
                // Reached only on the normal path; a recycled original leaves previewBitmap
                // untouched and returns null.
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
        TaskRunner.execute(this, FileActions(26, file, this))
    }

    /** Receive event */
    override fun onEventReceived(event: GalleryAction) {
        when (event) {
            is ScreenEvent -> {
                ActivityUtils.handleScreenEvent(this)
            }
        }
    }


    override fun onCleanup() {
        val viewModel = getStickerHelper()
        val module = DependencyModule(false)
        ModuleDeclarations(viewModel, 20).invoke(module)
        ModuleLoader.load(module)
    }

    override fun onContentReady() {
        // While hasSelection is set, nothing here runs: no panel is closed and the exit flow does
        // not start.
        if (!hasSelection) {
            // When isFromSuggestion is set, the panel checks are skipped and the handler goes
            // straight to the exit step.
            if (!isFromSuggestion) {
                val optionsPanel = viewHolder?.optionsPanel
                val optionsContainer = optionsPanel?.container

                // Panels are checked in a fixed order and only the first visible one is closed per
                // call. Each branch returns, so the exit step below runs only when none is open.
                if (optionsContainer?.visibility == View.VISIBLE) {

                    showEditPanel(false)
                    return

                } else {
                    val stickerContainer = viewHolder?.stickerPanel?.container

                    if (stickerContainer?.visibility == View.VISIBLE) {

                        updateStickerPanel(false)
                        return

                    } else {
                        val bottomPanel = viewHolder?.bottomPanel
                        val bottomContainer = bottomPanel?.container

                        if (bottomContainer?.visibility == View.VISIBLE) {
                            // Unlike the other panel branches, this one passes true.
                            updateBottomPanel(true)
                            return
                        } else {
                            val editPanelContainer = viewHolder?.editPanel?.container
                            val isEditPanelVisible = editPanelContainer?.visibility == View.VISIBLE

                            if (isEditPanelVisible) {
                                resetEditorViews(false)
                                return
                            } else {
                                val textPanel = viewHolder?.textPanel?.container
                                val isTextPanelVisible = textPanel?.visibility == View.VISIBLE

                                if (isTextPanelVisible) {

                                    // The header shows the text title only at the text panel's top
                                    // level. Any other header means a sub-tool is open, so that
                                    // tool is closed first and the panel stays.
                                    val headerText = viewHolder?.textPanel?.headerText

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
                                        // Hides every sub-tool view and restores the header to the
                                        // text title, so the next call takes the branch above and
                                        // closes the panel itself.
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
                                        // Turns off colour picking on the image source so taps
                                        // stop sampling colours once the sub-tool closes.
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
            // Reached only when no panel or text editing was open, or when isFromSuggestion
            // skipped those checks.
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
                ExitHelper.runExitFlow(
                    this,
                    getString(R.string.IMG_EDIT_SCREEN_ACT_EVENT),
                    true,
                    PhotoEditActions(this, 13)
                )
            }
        }
    }
}
