package com.lanrofen.presentation.photoedit.view.activity

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.custom.crop.CropImageView
import com.selvenor.custom.rulerview.RulerView
import com.selvenor.custom.segmentedbutton.SegmentedButton
import com.selvenor.custom.segmentedbutton.SegmentedButtonGroup
import com.selvenor.custom.shimmer.ShimmerFrameLayout
import com.selvenor.model.GalleryModel
import com.lanrofen.custom.CustomDrawingView
import com.lanrofen.custom.StartPointSeekBar
import com.lanrofen.custom.photoeditor.PhotoEditorView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import com.syvitec.gallery.photoeditor.photo.album.R
import jp.co.cyberagent.android.gpuimage.GPUImageView
import app.ads.splash.AdBaseActivity
import app.adapters.ColorAdapter
import app.adapters.ColorIndexEvent
import app.adapters.FilterAdapter
import app.animation.ViewState
import app.animation.update.PickerAdapter
import app.binding.TemplateBinding
import app.binding2.EditorToolbarBinding
import app.binding2.MultiLayoutBinding
import app.colorwheel.ColorFlagView
import app.colorwheel.SelectorTouchListener
import app.colorwheel.WheelSelector
import app.compat.SerializableCompat
import app.coroutines.CoroutineLauncher
import ad.display.AdDisplayHelper
import app.filter.FilterGroup
import app.gallery.GalleryBinding
import app.gallery.dao.VaultController
import app.gallery.item.CropImageModel
import app.gallery.task.GalleryUtils
import photo.ui.layout.EditorLayoutBinding
import app.loader.MediaFileUtils
import app.model5.EditTabModel
import app.panel.ActivityPanelHolder
import app.photoedit.task.BooleanCallback
import app.photoedit.task.ColorPickCallback
import app.photoedit.task.EditorTabClickHandler
import app.photoedit.task.InitPhotoEditorTask
import app.photoedit.task.PhotoEditAction
import app.photoedit.task.PhotoEditCallback
import app.photoedit.task.PhotoEditScrollRunnable
import app.photoedit.task.ToolVisibilityController
import app.remoteconfig2.RemoteConfigProvider
import androidx.core.content.ContextCompat
import app.tasks.TaskRunner
import app.ui.dispatch.DebugLog
import app.utils.AppUtils
import java.io.File

/**
 * Screen that edits one gallery image. It builds every tool panel from a single inflated layout,
 * loads a working copy of the picture, and wires the tab, crop, filter and colour pickers.
 */
class PhotoEditActivity : AdBaseActivity() {
    /**
     * One instance serves as both the colour listener and the selector callback of the colour
     * wheel built in onCreate.
     */
    val activityCallback = ToolVisibilityController(this)

    var galleryModel: GalleryModel? = null
    var editType = 0
    var screenWidth = 0
    /**
     * Path of the working copy under filesDir, not of the original file. It stays empty when the
     * source file is missing.
     */
    var editedImagePath = ""
    var cropHelper: FilterAdapter? = null

    var isFromSuggestion = false

    var viewHolder: ActivityPanelHolder? = null

    /**
     * Holds the editor tab entries in display order. PickerAdapter renders this list for the main
     * tab strip.
     */
    var redoList = ArrayList<EditTabModel>()
    var overlayList: PickerAdapter? = null
    var cropAdapter: PickerAdapter? = null
    /**
     * Crop presets in picker order. Index 0 is the free crop, with an empty ratio and no
     * background.
     */
    var cropRatios = ArrayList<CropImageModel>()
    var brushColorAdapter: ColorAdapter? = null
    var adapter: ColorAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is applied before the layout is inflated and set as content.
        GalleryUtils.setupOrientation(this)
        val layoutInflater = layoutInflater
        val root = layoutInflater.inflate(R.layout.activity_photo_edit, null, false)
        
        // Each lookup throws NullPointerException naming the missing resource, so a layout that
        // lacks a required view fails here rather than later.
        val bottomView = root.findViewById<FrameLayout>(R.id.bottomView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.bottomView))
        val brushImageView = root.findViewById<PhotoEditorView>(R.id.brushImageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.brushImageView))
        val brushSize = root.findViewById<CustomDrawingView>(R.id.brushSize) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.brushSize))
        val cropImageView = root.findViewById<CropImageView>(R.id.cropImageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cropImageView))
        val gpuImage = root.findViewById<GPUImageView>(R.id.gpuImage) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.gpuImage))
        val imageView = root.findViewById<AppCompatImageView>(R.id.imageView) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.imageView))

        val itemAdjustLay = root.findViewById<View>(R.id.itemAdjustLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemAdjustLay))
        val adjustBottomNavigation = itemAdjustLay.findViewById<BottomNavigationView>(R.id.adjust_bottom_navigation) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjust_bottom_navigation))
        val adjustClose = itemAdjustLay.findViewById<AppCompatImageView>(R.id.adjustClose) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustClose))
        // The panel root is cast directly, so a layout whose root is not a LinearLayoutCompat
        // throws ClassCastException here.
        val viewStateRoot = itemAdjustLay as LinearLayoutCompat
        val adjustRuler = itemAdjustLay.findViewById<RulerView>(R.id.adjustRuler) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustRuler))
        val adjustRulerText = itemAdjustLay.findViewById<AppCompatTextView>(R.id.adjustRulerText) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustRulerText))
        val adjustSave = itemAdjustLay.findViewById<AppCompatImageView>(R.id.adjustSave) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustSave))
        val adjustText = itemAdjustLay.findViewById<AppCompatTextView>(R.id.adjustText) ?: throw NullPointerException("Missing required view with ID: " + itemAdjustLay.resources.getResourceName(R.id.adjustText))
        val galleryBinding = GalleryBinding(
            viewStateRoot, adjustBottomNavigation, adjustClose, viewStateRoot,
            adjustRuler, adjustRulerText, adjustSave, adjustText, 5
        )

        val itemBrushLay = root.findViewById<View>(R.id.itemBrushLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemBrushLay))
        val brushClose = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushClose) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushClose))
        val brushColorCustomPicker = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushColorCustomPicker) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorCustomPicker))
        val brushColorPicker = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushColorPicker) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorPicker))
        val brushColorRv = itemBrushLay.findViewById<RecyclerView>(R.id.brushColorRv) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushColorRv))
        // The same panel root is passed twice to TemplateBinding, once in each position the
        // constructor expects a root.
        val context = itemBrushLay as LinearLayoutCompat
        val brushMaxSize = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushMaxSize) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushMaxSize))
        val brushMinSize = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushMinSize) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushMinSize))
        val brushSave = itemBrushLay.findViewById<AppCompatImageView>(R.id.brushSave) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushSave))
        val brushSizeSeekbar = itemBrushLay.findViewById<Slider>(R.id.brushSizeSeekbar) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushSizeSeekbar))
        val brushText = itemBrushLay.findViewById<AppCompatTextView>(R.id.brushText) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.brushText))
        val imgRedo = itemBrushLay.findViewById<AppCompatImageView>(R.id.imgRedo) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.imgRedo))
        val imgUndo = itemBrushLay.findViewById<AppCompatImageView>(R.id.imgUndo) ?: throw NullPointerException("Missing required view with ID: " + itemBrushLay.resources.getResourceName(R.id.imgUndo))
        val templateBinding = TemplateBinding(
            context, brushClose, brushColorCustomPicker, brushColorPicker, brushColorRv,
            context, brushMaxSize, brushMinSize, brushSave, brushSizeSeekbar,
            brushText, imgRedo, imgUndo
        )

        val itemCropLay = root.findViewById<View>(R.id.itemCropLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemCropLay))
        val multiLayoutBinding = MultiLayoutBinding.bindCrop(itemCropLay)

        val itemFilterLay = root.findViewById<View>(R.id.itemFilterLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemFilterLay))
        val filterClose = itemFilterLay.findViewById<AppCompatImageView>(R.id.filterClose) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterClose))
        val viewStateRootLinear = itemFilterLay as LinearLayoutCompat
        val filterRecycler = itemFilterLay.findViewById<RecyclerView>(R.id.filterRecycler) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterRecycler))
        val filterSave = itemFilterLay.findViewById<AppCompatImageView>(R.id.filterSave) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.filterSave))
        val shimmerFilter = itemFilterLay.findViewById<ShimmerFrameLayout>(R.id.shimmerFilterLay) ?: throw NullPointerException("Missing required view with ID: " + itemFilterLay.resources.getResourceName(R.id.shimmerFilterLay))
        val viewState = ViewState(
            viewStateRootLinear, filterClose, viewStateRootLinear,
            filterRecycler, filterSave, shimmerFilter, 15
        )

        val itemStickerLay = root.findViewById<View>(R.id.itemStickerLay) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.itemStickerLay))
        val addStickerBtn = itemStickerLay.findViewById<LinearLayoutCompat>(R.id.addStickerBtn) ?: throw NullPointerException("Missing required view with ID: " + itemStickerLay.resources.getResourceName(R.id.addStickerBtn))
        val viewStateRootSticker = itemStickerLay as LinearLayoutCompat
        val stickerSave = itemStickerLay.findViewById<LinearLayoutCompat>(R.id.stickerSave) ?: throw NullPointerException("Missing required view with ID: " + itemStickerLay.resources.getResourceName(R.id.stickerSave))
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
        
        // The holder takes every view found above. The rest of the activity reaches views through
        // it, not through findViewById.
        viewHolder = ActivityPanelHolder(
            root as RelativeLayout, bottomView, brushImageView, brushSize, cropImageView,
            gpuImage, imageView, galleryBinding, templateBinding, multiLayoutBinding,
            viewState, vaultController, editorLayoutBinding, mainLayout, parentImageLayout,
            progressBar, rvTab, editorToolbarBinding, 3
        )
        
        // viewHolder was assigned just above, so the non-null assertion cannot fail here.
        val binding = viewHolder!!
        if (binding.layoutType == 1) {
            setContentView(binding.rootView as RelativeLayout)
        } else {
            setContentView(binding.rootView as RelativeLayout)
        }

        // The list order is the order of the tabs on screen. Each tab id comes from an integer
        // resource rather than a literal.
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

        // The free crop has no fixed ratio string and a null background. The other presets carry a
        // "w:h" ratio and a background drawable.
        val cropItem0 = CropImageModel(R.drawable.ic_expand, AppUtils.getCheckedResource(this, R.string.free, "getString(...)"), "", null, AppUtils.getCheckedResource(this, R.string.FREE_CROP_EVENT, "getString(...)"))
        val cropItem1 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_1, "getString(...)"), "1:1", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT, "getString(...)"))
        val cropItem2 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_2, "getString(...)"), "5:4", Integer.valueOf(R.drawable.rectangle_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_FOUR_EVENT, "getString(...)"))
        val cropItem3 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.Ins_story, "getString(...)"), "8:4", Integer.valueOf(R.drawable.rectangle_crop_img_bg), AppUtils.getCheckedResource(this, R.string.INST_STORY_CROP_EVENT, "getString(...)"))
        val cropItem4 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_3, "getString(...)"), "5:8", Integer.valueOf(R.drawable.ic_rectangle_9), AppUtils.getCheckedResource(this, R.string.IG_CROP_FIVE_EVENT, "getString(...)"))
        val cropItem5 = CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_4, "getString(...)"), "4:3", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT1, "getString(...)"))

        // The picker shows the crop ratios in exactly this order.
        cropRatios = ArrayList(listOf(
            cropItem0, cropItem1, cropItem2, cropItem3, cropItem4, cropItem5,
            CropImageModel(R.drawable.ic_crop_insta, AppUtils.getCheckedResource(this, R.string.IG_5, "getString(...)"), "3:2", Integer.valueOf(R.drawable.ic_crop_bg), AppUtils.getCheckedResource(this, R.string.IG_CROP_EVENT2, "getString(...)"))
        ))

        val pref = this.preferenceStore.screenWidth
        // When the stored screen width is missing or unset, 720 is used.
        screenWidth = if (pref != null) pref.read(720) else 720
        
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

        // Without the extra, editType is 0 and isFromSuggestion is false.
        editType = intent.getIntExtra(resources.getString(R.string.TYPE), 0)
        isFromSuggestion = intent.getBooleanExtra("isFromSuggestion", false)
        
        // file is created only when galleryModel is non-null, so a non-null file guarantees
        // galleryModel is set.
        var file: File? = null
        // With no gallery model the source path is the empty string.
        val mStr = if (galleryModel != null) {
             val path = galleryModel!!.filePath
             file = File(path)
             path
        } else ""

        if (file != null && file.exists()) {
            // Safe to assert: reaching this branch requires a non-null file, which implies
            // galleryModel was non-null.
            val fileName = galleryModel!!.fileName
            val split = fileName.split(".")
            // The extension is the segment after the first dot. "pic.jpg" gives
            // filesDir/image.jpg. A name with no dot throws IndexOutOfBoundsException.
            val fullPath = this.filesDir.toString() + "/image." + split.elementAt(1)

            // A fresh edit replaces the working copy with the source file. Otherwise the copy left
            // by an earlier session is reused.
            val prefFresh = this.preferenceStore.isFreshEdit
            if (prefFresh != null && prefFresh.getBoolean(false)) {
                val deleted = File(fullPath)
                val pictureFile = File(mStr)
                // The old working copy is deleted before the new one is copied, so stale content
                // cannot survive at the same path.
                deleted.delete()
                MediaFileUtils.copyMediaFile(this, pictureFile, File(fullPath), BooleanCallback.instance)
                val prefIsFresh = this.preferenceStore.isFreshEdit
                // The flag is cleared right after the copy, so the next launch keeps the copy
                // instead of recopying.
                prefIsFresh?.setBoolean(false)
            }
            editedImagePath = fullPath

            val viewModel = getStickerHelper()
            // The list is recreated each time, so effects are never appended twice.
            viewModel.cachedResults = ArrayList()
            viewModel.cachedResults.add(viewModel.brightnessEffect)
            viewModel.cachedResults.add(viewModel.contrastEffect)
            viewModel.cachedResults.add(viewModel.saturationEffect)
            viewModel.cachedResults.add(viewModel.sharpenEffect)
            // FilterGroup runs its filters in list order: brightness, contrast, saturation, then
            // sharpen.
            val finalGroup = FilterGroup(viewModel.cachedResults)
            gpuImage.filter = finalGroup
        } else {
            // Reached when there is no gallery model or the source file no longer exists. After
            // the toast and close request, the remaining setup below still runs on this path.
            GalleryUtils.showToast(this, resources.getString(R.string.file_not_found))
            GalleryUtils.closeWithIntent(this, intent, PhotoEditAction(this, 1))
        }

        // Color wheel selector placed over the brush image source
        val wheelSource = (viewHolder?.photoEditorView as PhotoEditorView?)?.mImgSource
        if (wheelSource != null) {
            val drawable = ContextCompat.getDrawable(this, R.drawable.wheel)
            if (drawable != null) {
                val wheelImage = ImageView(wheelSource.context)
                wheelImage.setImageDrawable(drawable)
                // The activity callback becomes the colour listener before the selector is created
                // and attached.
                wheelSource.colorListener = activityCallback
                val wheelSelector = WheelSelector(wheelImage, activityCallback)
                // Both sizes are WRAP_CONTENT. Gravity 17 is Gravity.CENTER, so the wheel sits
                // centred in the source frame.
                val params = FrameLayout.LayoutParams(-2, -2)
                params.gravity = 17
                wheelImage.setOnTouchListener(SelectorTouchListener(0, wheelSource, wheelSelector))
                wheelSource.addView(wheelImage, params)
                wheelSource.centerSelector(wheelSelector)
                // The selector reuses the source's listener, and is then refreshed, added to the
                // source's selectors and made current, in that order.
                wheelSelector.selectorListener = wheelSource.selectorListener
                wheelSelector.refresh()
                wheelSource.selectors.add(wheelSelector)
                wheelSource.currentSelector = wheelSelector
            }
        }

        // Bubble flag that follows the selector
        val flagSource = (viewHolder?.photoEditorView as PhotoEditorView?)?.mImgSource
        if (flagSource != null) {
            val flagView = ColorFlagView(this)
            // Inflating with the flag view as root attaches layout_flag inside it.
            val flagLayout = LayoutInflater.from(flagView.context).inflate(R.layout.layout_flag, flagView)
            flagLayout.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            // Measured with UNSPECIFIED specs and laid out at its own measured size, so the flag
            // has real dimensions before any parent lays it out.
            flagLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
            flagLayout.layout(0, 0, flagLayout.measuredWidth, flagLayout.measuredHeight)
            flagView.bubble = flagView.findViewById<AppCompatImageView>(R.id.bubble)
            flagSource.setFlagView(flagView)
        }

        val overlayAdapter = EditorTabClickHandler(this, 0)
        // The tab click handler is built with mode 0. The filter list below uses mode 1 on the
        // same handler type.
        overlayList = PickerAdapter(this, redoList, overlayAdapter)
        
        viewHolder?.let { holder ->
            if (holder.mainRecycler as RecyclerView? != null) {
                // Orientation 0 is horizontal, without reverse layout.
                val layoutManager = object : LinearLayoutManager(this, 0, false) {}
                (holder.mainRecycler as RecyclerView?)?.layoutManager = layoutManager
                (holder.mainRecycler as RecyclerView?)?.adapter = overlayList
                (holder.mainRecycler as RecyclerView?)?.post(PhotoEditScrollRunnable(this, layoutManager))
            }
        }

        val filterListener = EditorTabClickHandler(this, 1)
        val filterAdapter2 = FilterAdapter(ColorIndexEvent(0))
        filterAdapter2.activity = this
        filterAdapter2.listener = filterListener
        // The filter adapter is kept in cropHelper, so other code can reach it through that field.
        this.cropHelper = filterAdapter2

        ((viewHolder?.filterBinding as ViewState?)?.recycler as RecyclerView?)?.adapter = filterAdapter2

        // PhotoEditAction(this, 0) runs as the task, and PhotoEditCallback(this, 1) receives its
        // result.
        TaskRunner.runWithCallbacks(PhotoEditAction(this, 0), PhotoEditCallback(this, 1))

        // The crop picker reports selections through PhotoEditCallback mode 2.
        cropAdapter = PickerAdapter(this, cropRatios, PhotoEditCallback(this, 2))

        ((viewHolder?.bottomBinding as MultiLayoutBinding?)?.cropRecycler as RecyclerView?)?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(this, 0, false)
            recycler.adapter = cropAdapter
        }

        // Both colour pickers share this one colour array. Each callback also receives it, so a
        // picked index maps back to a colour.
        val brushColors = resources.getIntArray(R.array.brush_color)
        
        ((viewHolder?.templateBinding as TemplateBinding?)?.rvBrush as RecyclerView?)?.let { rvBrush ->
            rvBrush.layoutManager = LinearLayoutManager(this, 0, false)
            // The brush colour list uses callback mode 1 and is stored in the field named adapter.
            adapter = ColorAdapter(this, brushColors, ColorPickCallback(this, brushColors, 1))
            rvBrush.adapter = adapter
        }
        
        ((viewHolder?.layoutBinding as EditorLayoutBinding?)?.filterRecycler as RecyclerView?)?.let { textRecycler ->
            textRecycler.layoutManager = LinearLayoutManager(this, 0, false)
            // The text panel's colour list uses callback mode 0 and is stored in
            // brushColorAdapter.
            brushColorAdapter = ColorAdapter(this, brushColors, ColorPickCallback(this, brushColors, 0))
            textRecycler.adapter = brushColorAdapter
        }

        // Initial state is set before the listeners are attached.
        setupInitialState()
        setupViewListeners()
        
        val key = resources.getString(R.string.IMG_EDIT_SCREEN_ACT_EVENT)
        // The remote config flag controls the interstitial preload, and its value is logged before
        // use.
        val configKey = AppUtils.getCheckedResource(this, R.string.enable_edit_save_interstitial, "getString(...)")
        val remoteConfig = RemoteConfigProvider.getInstance()
        val isEnabled = remoteConfig.getBoolean(configKey)
        DebugLog.logValue("getFirebaseConfigBoolean: ", configKey, " : ", isEnabled, "message")
        // The interstitial is keyed by the edit screen event string.
        AdDisplayHelper.loadInterstitialAd2(this, key, null, isEnabled, false, null, 116)

        // Font scale buckets: 1.0 to 1.2 is small, above 1.2 up to 1.5 is medium, and everything
        // else, including scales below 1.0, is large. Examples: 0.85 gives large, 1.2 gives small,
        // 1.3 gives medium, 2.0 gives large.
        val scale = resources.configuration.fontScale.toDouble()
        val textSize = if (1.0 <= scale && scale <= 1.2) {
            R.dimen.bottom_navigation_text_size_small
        } else if (1.2 <= scale && scale <= 1.5) {
            R.dimen.bottom_navigation_text_size_medium
        } else {
            R.dimen.bottom_navigation_text_size_large
        }
        
        viewHolder?.let { holder ->
            val bottomNavigationView = (holder.galleryBinding as GalleryBinding).header as BottomNavigationView
            val menu = bottomNavigationView.menu
            
            // Each adjust menu title is rewritten with an absolute pixel size, so the bottom
            // navigation text keeps the chosen dimension regardless of its own text appearance.
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val title = item.title
                val s = (viewHolder!!.galleryBinding as GalleryBinding).header as BottomNavigationView
                val context = s.context
                val spannableString = SpannableString(title)
                val dimensionPixelSize = context.resources.getDimensionPixelSize(textSize)
                // The span covers the whole title. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(AbsoluteSizeSpan(dimensionPixelSize), 0, spannableString.length, 33)
                item.setTitle(spannableString)
            }
        }
        
        // The init task launches on the IO scope when the guide flag is unset or false. When the
        // flag is true nothing is launched.
        val gReader = this.preferenceStore.guideApiCall
        if (gReader == null || !gReader.getBoolean(false)) {
            CoroutineLauncher.launch(GalleryUtils.ioScope, null, null, InitPhotoEditorTask(this, null), 3)
        }
    }
}
