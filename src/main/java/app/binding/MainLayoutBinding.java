/*
 * One binding class serves four screen layouts, told apart by layoutType (0 to 3), which each
 * constructor sets. Every constructor fills the same shared fields with different views. The field
 * names fit layout 1, and the other layouts store whatever their arguments are, so rootView in
 * layouts 0 and 3 is not the inflated root. Fields are typed as View, ViewGroup or Object so that
 * widgets and nested bindings of any type fit. getRoot and getRootLayout read layoutType to find
 * which field holds the root, and inflateRemover builds a layout 2 binding from a layout file.
 */
package app.binding;

import com.syvitec.gallery.photoeditor.photo.album.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelor.magic_eraser.utils.custom_views.drawing_view.DrawingView;
import com.brarelor.presentation.removebackground.sticker.StickerView;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.lanrofen.custom.CustomDrawingView;
import com.lanrofen.custom.ZoomImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.binding2.EditorToolbarBinding;
import app.viewstate.ViewState;

public final class MainLayoutBinding {
    /**
     * Holds the inflated root only in layouts 1 and 2; layout 0 stores its inner ConstraintLayout
     * argument here and layout 3 its edit text view, while their root sits in container.
     */
    public final View rootView;

    /**
     * Never changes after construction, so getRoot picks the same field on every call.
     */
    public final int layoutType;

    public final AppCompatImageView backImage;

    /**
     * Holds the root in layouts 0 and 3; in layouts 1 and 2 it is a ConstraintLayout inside the
     * root.
     */
    public final ViewGroup container;

    public final AppCompatImageView shareImage;

    public final AppCompatImageView editImage;

    public final AppCompatImageView deleteImage;

    public final View overlayView;

    public final View dividerView;

    public final View bottomBar;

    public final View topBar;

    public final LinearLayoutCompat toolsLayout;

    /**
     * Object because layouts 0, 2 and 3 store an EditorToolbarBinding here, not a view; layout 1
     * stores a RelativeLayout.
     */
    public final Object firstPanel;

    /**
     * Always a ViewGroup: a RelativeLayout in layout 1 and a FrameLayout in the others.
     */
    public final ViewGroup secondPanel;

    /**
     * Object because layouts 0 and 2 store a ViewState binding here; layout 1 stores a
     * RelativeLayout and layout 3 a ZoomImageView.
     */
    public final Object thirdPanel;

    public final View fourthPanel;

    public final View titleText;

    public final View toolbar;

    public final View subtitleText;

    public final View footerText;

    /** Layout 1, the share screen (activity_share_it): its views under the names its actions read. */
    public AppCompatImageView facebookImage;
    public AppCompatImageView ivGoodQuality;
    public AppCompatImageView ivBadQuality;
    public AppCompatImageView shareItImage;
    /**
     * Layout 2 (the remover, inflateRemover) under the names its helpers read: the toolbar (prevBtn =
     * firstPanel), the panel under the picture (fragmentContainer = footerText) and the redo button
     * (footerView = editImage; deleteImage is undo).
     */
    public Object prevBtn;
    public View fragmentContainer, footerView;
    /** The avatar result screen's suggestions: their block, title, loading shimmer and list (form 0). */
    public View clTryITVIew;
    public View ltMoreAvatar;
    public View shimmerMoreAvatar;
    public View rvImages;

    public MainLayoutBinding(
            RelativeLayout rootView,
            AppCompatImageView backImage,
            ConstraintLayout container,
            AppCompatImageView shareImage,
            AppCompatImageView editImage,
            AppCompatImageView deleteImage,
            AppCompatImageView overlayView,
            AppCompatImageView dividerView,
            AppCompatImageView bottomBar,
            AppCompatImageView topBar,
            LinearLayoutCompat toolsLayout,
            RelativeLayout firstPanel,
            RelativeLayout secondPanel,
            RelativeLayout thirdPanel,
            RelativeLayout fourthPanel,
            AppCompatTextView titleText,
            Toolbar toolbar,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        // Layout 1 stores each argument under the field of the same name, then aliases four of
        // them under the share screen's names.
        layoutType = 1;
        this.rootView = rootView;
        this.backImage = backImage;
        this.container = container;
        this.shareImage = shareImage;
        this.editImage = editImage;
        this.deleteImage = deleteImage;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.toolsLayout = toolsLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        // The aliases are the same objects as their source fields, so facebookImage and editImage
        // are one view; layouts 0, 2 and 3 leave all four aliases null.
        this.facebookImage = editImage;
        this.ivGoodQuality = deleteImage;
        this.ivBadQuality = shareImage;
        this.shareItImage = bottomBar;
    }

    public MainLayoutBinding(RelativeLayout rootView, LinearLayoutCompat toolsLayout, AppCompatImageView backImage, AppCompatImageView shareImage, AppCompatTextView dividerView,
                             AppCompatTextView bottomBar, CustomDrawingView topBar, Slider overlayView, AppCompatTextView fourthPanel, AppCompatTextView titleText,
                             ConstraintLayout container, DrawingView toolbar, AppCompatImageView editImage, AppCompatImageView deleteImage, AppCompatTextView subtitleText,
                             RelativeLayout footerText, FrameLayout secondPanel, ViewState thirdPanel, EditorToolbarBinding firstPanel) {
        // Layout 2 takes its arguments in another order and with narrower types, such as a Slider
        // in overlayView and a DrawingView in toolbar, but still stores each one under its
        // parameter's name.
        layoutType = 2;
        this.rootView = rootView;
        this.toolsLayout = toolsLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.dividerView = dividerView;
        this.bottomBar = bottomBar;
        this.topBar = topBar;
        this.overlayView = overlayView;
        this.fourthPanel = fourthPanel;
        this.titleText = titleText;
        this.container = container;
        this.toolbar = toolbar;
        this.editImage = editImage;
        this.deleteImage = deleteImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.firstPanel = firstPanel;
    }

    public MainLayoutBinding(RelativeLayout rootView, LinearLayoutCompat toolsLayout, AppCompatTextView editButton, RecyclerView backImage,
                             LinearLayoutCompat shareImage, AppCompatImageView dividerView, AppCompatImageView bottomBar, FrameLayout topBar,
                             RelativeLayout overlayView, RelativeLayout titleText, FrameLayout background, AppCompatImageView secondPanel, ZoomImageView thirdPanel,
                             AppCompatImageView fourthPanel, LottieAnimationView footerText, ProgressBar toolbar, FrameLayout subtitleText, StickerView pbLoading, EditorToolbarBinding capture) {
        // Layout 3 stores most arguments under other field names: the RelativeLayout root goes to
        // container, the editButton text view to rootView, the RecyclerView passed as backImage to
        // fourthPanel, and the StickerView passed as pbLoading to footerText.
        layoutType = 3;
        this.container = rootView;
        this.toolsLayout = toolsLayout;
        this.rootView = editButton;
        this.fourthPanel = backImage;
        this.dividerView = shareImage;
        this.backImage = dividerView;
        this.shareImage = bottomBar;
        this.secondPanel = topBar;
        this.bottomBar = overlayView;
        this.topBar = titleText;
        this.overlayView = background;
        this.editImage = secondPanel;
        this.thirdPanel = thirdPanel;
        this.deleteImage = fourthPanel;
        this.titleText = footerText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.footerText = pbLoading;
        this.firstPanel = capture;
    }

    /** Inflates activity_adjust_brush_edit as a layout 2 binding. */
    public static MainLayoutBinding inflateRemover(android.view.LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller must add getRoot()
        // to a window or container.
        View v = inflater.inflate(R.layout.activity_adjust_brush_edit, null, false);
        // Each findViewById result takes the type of the parameter it fills, in the constructor's
        // order, so removerBrushSize becomes overlayView and removerDrawingView becomes toolbar.
        // An id absent from the layout gives null, and a view of the wrong type throws
        // ClassCastException here.
        MainLayoutBinding b = new MainLayoutBinding((RelativeLayout) v, v.findViewById(R.id.removerBrushRow), v.findViewById(R.id.removerCompare), v.findViewById(R.id.removerOriginal),
                v.findViewById(R.id.removerBrushSizeText), v.findViewById(R.id.removerRemoveBtn), v.findViewById(R.id.removerBrushPreview), v.findViewById(R.id.removerBrushSize),
                v.findViewById(R.id.removerHint), v.findViewById(R.id.removerTitle), v.findViewById(R.id.removerEditorContainer), v.findViewById(R.id.removerDrawingView),
                v.findViewById(R.id.removerRedo), v.findViewById(R.id.removerUndo), v.findViewById(R.id.removerSubtitle), v.findViewById(R.id.removerBottomPanel),
                v.findViewById(R.id.removerProgressCover), app.viewstate.ViewState.bind(v.findViewById(R.id.rl_banner_ad)), app.binding2.EditorToolbarBinding.bind(v.findViewById(R.id.toolBarLayout)));
        // The aliases are set after construction because the layout 2 constructor does not fill
        // them; each one refers to the same object as its source field.
        b.prevBtn = b.firstPanel;
        b.fragmentContainer = b.footerText;
        b.footerView = b.editImage;
        return b;
    }

    /**
     * Layout 0's root is a ConstraintLayout held in container, so it is returned as a plain View
     * before getRootLayout's RelativeLayout casts are reached.
     */
    public View getRoot() {
        if (layoutType == 0) {
            return container;
        }
        return getRootLayout();
    }

    /**
     * Layouts 1 and 2 keep the root in rootView; every other layoutType reads container, which in
     * layout 3 is the RelativeLayout root.
     */
    public RelativeLayout getRootLayout() {
        switch (layoutType) {
            case 1:
                return (RelativeLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) container;
        }
    }

    /**
     * Layout 0 shifts its arguments into other fields: the first ConstraintLayout goes to
     * container, the EditorToolbarBinding button to firstPanel, the ViewState to thirdPanel, and
     * the RecyclerView to fourthPanel.
     */
    public MainLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            ConstraintLayout content,
            EditorToolbarBinding button,
            AppCompatImageView backImage,
            AppCompatImageView shareImage,
            AppCompatImageView editImage,
            AppCompatImageView deleteImage,
            AppCompatImageView overlayView,
            ConstraintLayout dividerView,
            LinearLayoutCompat bottomBar,
            ConstraintLayout topBar,
            FrameLayout firstPanel,
            ViewState secondPanel, RecyclerView thirdPanel,
            ShimmerFrameLayout titleText,
            MaterialTextView subtitleText,
            MaterialTextView options,
            MaterialTextView innerOptions) {
        // Makes getRoot return container, which holds this constructor's first argument.
        layoutType = 0;

        this.container = rootView;
        this.rootView = container;
        this.dividerView = content;
        this.firstPanel = button;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.editImage = editImage;
        this.deleteImage = deleteImage;
        this.overlayView = overlayView;
        this.bottomBar = dividerView;
        this.toolsLayout = bottomBar;
        this.topBar = topBar;
        this.secondPanel = firstPanel;
        this.thirdPanel = secondPanel;
        this.fourthPanel = thirdPanel;
        this.titleText = titleText;
        this.toolbar = subtitleText;
        this.subtitleText = options;
        this.footerText = innerOptions;
    }
}
