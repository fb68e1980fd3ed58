package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrofen.custom.CustomDrawingView;
import com.lanrofen.custom.photoeditor.PhotoEditorView;
import com.selvenor.custom.crop.CropImageView;

import app.animation.ViewState;
import app.binding.TemplateBinding;
import app.binding2.EditorToolbarBinding;
import app.binding2.MultiLayoutBinding;
import app.gallery.GalleryBinding;
import app.gallery.dao.VaultController;
import app.views.ViewFinder;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import photo.ui.layout.EditorLayoutBinding;

/**
 * View binding of the medium native-ad template (gnt_onboarding_medium_template_view), layout type
 * 2 of the ad display helper, and of the photo editor's screen (activity_photo_edit, layout type
 * 3). The remove-background screen binds its own layout under this name too; its form is added
 * with that screen.
 */
public final class ActivityPanelHolder {

    @NonNull
    public final View rootView;
    public MaterialTextView adIcon;
    public FrameLayout mediaContainer;
    public MaterialButton ctaButton;
    public MaterialTextView descriptionText;
    public MaterialTextView primaryText;
    public ConstraintLayout adViewMain;
    public View shimmerMain;

    // The photo editor's form (activity_photo_edit): each view under every name the editor's
    // classes read it by. layoutType 3.
    public int layoutType;
    public FrameLayout bottomView;
    public PhotoEditorView photoEditorView, previewView, photoEditor;
    public CustomDrawingView drawingView;
    public CropImageView cropImageView, cropView;
    public GPUImageView gpuImageView, gpuView;
    public AppCompatImageView imageView, previewImage, mainImageView;
    /** The adjust panel (itemAdjustLay). */
    public GalleryBinding galleryBinding;
    /** The brush panel (itemBrushLay). */
    public TemplateBinding templateBinding, brushLayout;
    /** The crop panel (itemCropLay); read as MultiLayoutBinding. */
    public Object layoutBinding;
    public MultiLayoutBinding multiLayout, bottomBinding;
    /** The filter panel (itemFilterLay). */
    public ViewState viewState, filterBinding, listLayout;
    /** The sticker panel (itemStickerLay). */
    public VaultController vaultController, queueController;
    /** The text panel (itemTextLay). */
    public EditorLayoutBinding editorLayoutBinding, editorLayout, binding, editorBinding;
    public RelativeLayout mainLayout, parentImageLayout, relativeLayout;
    /** The progress overlay (progressBar). */
    public FrameLayout progressLayout, loadingLayout, loadingFrame, loadingOverlay, overlayContainer, panel;
    /** The brush panel's root, hidden when the brush closes. */
    public View frameLayout;
    /** The tool tabs (rvTab). */
    public RecyclerView recyclerView, toolsRecycler, toolsRecyclerView, mainRecycler, layoutManager, tabView;
    public EditorToolbarBinding toolbar, toolbarBinding, stateView, tabBar;
    /** The tool tabs as the sticker result hides them. */
    public RecyclerView photoList;
    /** The toolbar's title as a header. */
    public app.header.EditHeaderBinding editHeader;
    /** The panels as the back handling and the close steps see them. */
    public EditPanel optionsPanel, stickerPanel, bottomPanel, editPanel, textPanel, adjustPanel,
            colorPickPanel, cropPanel, filterPanel;

    public ActivityPanelHolder(@NonNull ConstraintLayout rootView, MaterialTextView adIcon,
            FrameLayout mediaContainer, MaterialButton ctaButton, MaterialTextView descriptionText,
            MaterialTextView primaryText, ConstraintLayout adViewMain, View shimmerMain) {
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.mediaContainer = mediaContainer;
        this.ctaButton = ctaButton;
        this.descriptionText = descriptionText;
        this.primaryText = primaryText;
        this.adViewMain = adViewMain;
        this.shimmerMain = shimmerMain;
    }

    /** The inflated template's root view. */
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) rootView;
    }

    /** The photo editor's form: the views and panel bindings that PhotoEditActivity.onCreate finds. */
    public ActivityPanelHolder(@NonNull RelativeLayout rootView, FrameLayout bottomView,
            PhotoEditorView brushImageView, CustomDrawingView brushSize, CropImageView cropImageView,
            GPUImageView gpuImage, AppCompatImageView imageView, GalleryBinding adjust,
            TemplateBinding brush, MultiLayoutBinding crop, ViewState filter, VaultController sticker,
            EditorLayoutBinding text, RelativeLayout mainLayout, RelativeLayout parentImageLayout,
            FrameLayout progressBar, RecyclerView rvTab, EditorToolbarBinding toolbar, int layoutType) {
        this.rootView = rootView;
        this.layoutType = layoutType;
        this.bottomView = bottomView;
        this.photoEditorView = this.previewView = this.photoEditor = brushImageView;
        this.drawingView = brushSize;
        this.cropImageView = this.cropView = cropImageView;
        this.gpuImageView = this.gpuView = gpuImage;
        this.imageView = this.previewImage = this.mainImageView = imageView;
        this.galleryBinding = adjust;
        this.templateBinding = this.brushLayout = brush;
        this.layoutBinding = this.multiLayout = this.bottomBinding = crop;
        this.viewState = this.filterBinding = this.listLayout = filter;
        this.vaultController = this.queueController = sticker;
        this.editorLayoutBinding = this.editorLayout = this.binding = this.editorBinding = text;
        this.mainLayout = this.relativeLayout = mainLayout;
        this.parentImageLayout = parentImageLayout;
        this.progressLayout = this.loadingLayout = this.loadingFrame = this.loadingOverlay =
                this.overlayContainer = this.panel = progressBar;
        this.frameLayout = brush.leftLayout;
        this.recyclerView = this.toolsRecycler = this.toolsRecyclerView = this.mainRecycler =
                this.layoutManager = this.tabView = rvTab;
        this.toolbar = this.toolbarBinding = this.stateView = this.tabBar = toolbar;
        this.photoList = rvTab;
        this.editHeader = new app.header.EditHeaderBinding(toolbar.titleText);

        View adjustRoot = (View) adjust.items;
        this.adjustPanel = new EditPanel(adjustRoot);
        this.adjustPanel.bottomNavigation = (BottomNavigationView) adjust.partner;
        this.bottomPanel = this.adjustPanel;
        this.colorPickPanel = new EditPanel(brush.leftLayout);
        this.colorPickPanel.pickerIcon = (ImageView) brush.footerView;
        this.optionsPanel = this.colorPickPanel;
        this.cropPanel = new EditPanel((View) crop.rootView);
        this.filterPanel = new EditPanel(filter.root);
        this.filterPanel.shimmerLayout = (View) filter.secondary;
        this.stickerPanel = this.filterPanel;
        this.editPanel = new EditPanel((View) sticker.database);
        EditPanel textPanel = new EditPanel(text.toolbarContainer);
        textPanel.headerText = (TextView) text.divider4;
        textPanel.recyclerView = text.photoList;
        textPanel.toolsView = text.cropPanel;
        textPanel.sliderView = text.sideToolbar;
        textPanel.optionsLayout = text.filterPanel;
        textPanel.paletteView = text.textPanel;
        textPanel.previewCard = (View) text.cardContainer;
        textPanel.colorPickIcon = (ImageView) text.extraIcon;
        this.textPanel = textPanel;
    }

    /**
     * Inflates the template detached (no parent); the caller adds the root to its ad frame. A
     * missing required view is reported by its resource name.
     */
    @NonNull
    public static ActivityPanelHolder inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.gnt_onboarding_medium_template_view, null, false);
        int[] ids = {R.id.ad_icon, R.id.adLib_gnt_id_fl_media, R.id.adLib_gnt_id_txt_cta,
                R.id.adLib_gnt_id_txt_description, R.id.adLib_gnt_id_txt_primary,
                R.id.adLib_gnt_id_vg_adView_main, R.id.adLib_gnt_id_vg_shimmer_main};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityPanelHolder((ConstraintLayout) root, (MaterialTextView) views[0],
                (FrameLayout) views[1], (MaterialButton) views[2], (MaterialTextView) views[3],
                (MaterialTextView) views[4], (ConstraintLayout) views[5], views[6]);
    }
    // The remove-background screen's form (activity_remove_bg), layoutType 1: each view under
    // every name its tasks read it by.
    public AppCompatImageView addBgClose, addBgSave;
    public RecyclerView colorRecyclerView;
    /** The picture (clImagesHolder): the background, the photo and the cut-out; the save captures it. */
    public RelativeLayout containerLayout, layout;
    /** The background colour (ivBackgroundColor), shown once the subject is cut out. */
    public AppCompatImageView backgroundView, backgroundColorImage, showImage;
    /** A background picture from the gallery (ivBackgroundImg). */
    public com.lanrofen.custom.ZoomImageView zoomImageView, zoomView, backgroundImage;
    /** The photo while it is cut out (ivSelectedImage). */
    public AppCompatImageView selectedImage, resultImageView, hideImage;
    public com.airbnb.lottie.LottieAnimationView lottieProgress, lottieView, loadingAnimation;
    public android.widget.ProgressBar progressBar;
    /** The overlay while the picture is saved (progressLoader). */
    public FrameLayout progressLoader;
    public app.viewstate.ViewState bannerAd;
    public com.brarelor.presentation.removebackground.sticker.StickerView stickerView;

    public ActivityPanelHolder(@NonNull RelativeLayout rootView, AppCompatImageView addBgClose,
            androidx.appcompat.widget.LinearLayoutCompat addBgLay, AppCompatImageView addBgSave,
            androidx.appcompat.widget.AppCompatTextView addBgText, RecyclerView colorRecyclerView,
            FrameLayout bottomView, RelativeLayout imagesHolder, RelativeLayout imagesHolder3,
            AppCompatImageView backgroundColor, com.lanrofen.custom.ZoomImageView backgroundImage,
            AppCompatImageView selectedImage, com.airbnb.lottie.LottieAnimationView lottieProgress,
            android.widget.ProgressBar progressBar, FrameLayout progressLoader, app.viewstate.ViewState bannerAd,
            com.brarelor.presentation.removebackground.sticker.StickerView stickerView,
            EditorToolbarBinding toolbar, int layoutType) {
        this.rootView = rootView;
        this.layoutType = layoutType;
        this.addBgClose = addBgClose;
        this.addBgSave = addBgSave;
        this.colorRecyclerView = this.recyclerView = colorRecyclerView;
        this.bottomView = bottomView;
        this.containerLayout = this.layout = imagesHolder;
        this.backgroundView = this.backgroundColorImage = this.showImage = this.imageView = backgroundColor;
        this.zoomImageView = this.zoomView = this.backgroundImage = backgroundImage;
        this.selectedImage = this.resultImageView = this.hideImage = selectedImage;
        this.lottieProgress = this.lottieView = this.loadingAnimation = lottieProgress;
        this.progressBar = progressBar;
        this.progressLoader = this.progressLayout = progressLoader;
        this.bannerAd = bannerAd;
        this.stickerView = stickerView;
        this.toolbar = toolbar;
    }
}
