/*
 * Holds the views of several unrelated layouts in one set of generically named fields, and variant
 * records which constructor filled them: 0, 2, 3, 4 or 5. inflate builds variant 2 from
 * item_grid_square_album, and inflateEraser builds variant 0 from activity_magic_eraser; the other
 * constructors take views found elsewhere. The same field holds a different view, and sometimes a
 * different type, in each variant. Callers must therefore know the variant before they cast or use
 * a field. getRoot reads the variant to choose which view to return as the root.
 */
package app.crop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.SquareCardLayout;
import com.selvenor.custom.fastScrollRecyclerView.RecyclerViewFastScroller;
import com.lanrofen.custom.CustomDrawingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;
import app.ui.binding2.TrendNewsItemBinding;
import app.views.ViewFinder;
import app.viewstate.ViewState;

/**
 * Each constructor assigns all sixteen final view fields, so every variant sets every one of them,
 * though the view behind a name changes from variant to variant.
 */
public final class AlbumGridItemBinding {
    // Identifies which layout this binding was created for.
    public final int variant;
    /**
     * A LinearLayoutCompat in every variant; only variant 2 uses it as the layout root, as getRoot
     * shows.
     */
    public final LinearLayoutCompat root;
    public final View count;
    public final AppCompatImageView albumType;
    public final View bottomDivider;
    /**
     * Declared as View. In variants 0, 3, 4 and 5 it holds the outer RelativeLayout, while variant
     * 2 stores its bottom vertical divider here.
     */
    public final View mainLayout;
    public final View otherLayout;
    public final View selected;
    public final View thumbnail;
    public final View titleLabel;
    /**
     * Typed Object because the variants store unrelated types here: a drawing View (0), a
     * ShapeableImageView (2), a RelativeLayout (3), an included binding (4) or a RecyclerView (5).
     */
    public final Object otherThumbs;
    public final View otherThumbCover;
    public final View extraView;
    public final Object albumTitle;
    public final Object countLabel;
    /**
     * Holds the banner ViewState in variants 0 and 3, the main thumbnail image in variant 2 and a
     * LinearLayoutCompat in variants 4 and 5.
     */
    public final Object grid;
    /**
     * Holds the EditorToolbarBinding in variants 0 and 3, the top divider View in 2, a text view
     * in 4 and an image view in 5.
     */
    public final Object topDivider;
    /**
     * Variant 0 (the magic eraser, inflateEraser) under the names its helpers read: the toolbar
     * (showImageId = topDivider), the panel under the picture (editorContainer = bottomDivider), the drawing view
     * (thumbTitle = otherThumbs), the progress cover (loadingOverlay = otherThumbCover), the undo and
     * redo buttons (openTitle = albumType, loadingProgressBar = selected) and the brush size's label
     * (imageViewName = count).
     */
    public Object showImageId, thumbTitle;
    /**
     * These alias fields are not final and only inflateEraser sets them. They stay null for every
     * other variant, and for variant 0 bindings made by calling the constructor directly.
     */
    public View editorContainer, loadingOverlay, openTitle, loadingProgressBar, imageViewName;

    /**
     * Variant 4: the first RelativeLayout becomes mainLayout and therefore the view getRoot
     * returns. The included binding is kept untyped in otherThumbs, and the card view goes into
     * otherLayout.
     */
    public AlbumGridItemBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, Object includedLayoutBinding, MaterialCardView materialCardView) {
        this.variant = 4;
        this.root = linearLayoutCompat;
        this.count = appCompatTextView;
        this.albumType = appCompatImageView;
        this.bottomDivider = linearLayoutCompat2;
        this.mainLayout = relativeLayout;
        this.otherLayout = materialCardView;
        this.selected = appCompatImageView2;
        this.thumbnail = linearLayoutCompat3;
        this.titleLabel = linearLayoutCompat4;
        this.otherThumbs = includedLayoutBinding;
        this.otherThumbCover = appCompatImageView3;
        this.extraView = appCompatTextView2;
        this.albumTitle = appCompatTextView3;
        this.countLabel = appCompatTextView4;
        this.grid = linearLayoutCompat5;
        this.topDivider = appCompatTextView5;
    }

    /**
     * Inflates against the parent without attaching, so the item takes its layout params from the
     * parent but is not added to it here. Each child ID is looked up in a fixed order, and id is
     * set before each lookup so that a failure reports the first view that is missing.
     */
    public static AlbumGridItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_grid_square_album, viewGroup, false);
        int id = R.id.albumCount;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.id.albumCount, inflate);
        if (appCompatTextView != null) {
            id = R.id.albumType;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.albumType, inflate);
            if (appCompatImageView != null) {
                id = R.id.bottomVerticalDivider;
                View findChildViewById = ViewFinder.findChildViewById(R.id.bottomVerticalDivider, inflate);
                if (findChildViewById != null) {
                    id = R.id.count;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.count, inflate);
                    if (appCompatTextView2 != null) {
                        id = R.id.mainLayout;
                        SquareCardLayout squareCardLayout = (SquareCardLayout) ViewFinder.findChildViewById(R.id.mainLayout, inflate);
                        if (squareCardLayout != null) {
                            id = R.id.otherLayout;
                            SquareCardLayout squareCardLayout2 = (SquareCardLayout) ViewFinder.findChildViewById(R.id.otherLayout, inflate);
                            if (squareCardLayout2 != null) {
                                id = R.id.otherThumb1;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(R.id.otherThumb1, inflate);
                                if (shapeableImageView != null) {
                                    id = R.id.otherThumb2;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.otherThumb2, inflate);
                                    if (shapeableImageView2 != null) {
                                        id = R.id.otherThumb3;
                                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.otherThumb3, inflate);
                                        if (shapeableImageView3 != null) {
                                            id = R.id.otherThumb4;
                                            ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.otherThumb4, inflate);
                                            if (shapeableImageView4 != null) {
                                                id = R.id.otherThumb4Cover;
                                                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.otherThumb4Cover, inflate);
                                                if (frameLayout != null) {
                                                    id = R.id.selected;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(R.id.selected, inflate);
                                                    if (appCompatImageView2 != null) {
                                                        id = R.id.thumbnail;
                                                        ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewFinder.findChildViewById(R.id.thumbnail, inflate);
                                                        if (shapeableImageView5 != null) {
                                                            id = R.id.title;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.title, inflate);
                                                            if (appCompatTextView3 != null) {
                                                                id = R.id.topVerticalDivider;
                                                                View findChildViewById2 = ViewFinder.findChildViewById(R.id.topVerticalDivider, inflate);
                                                                if (findChildViewById2 != null) {
                                                                    // All fifteen lookups succeeded. The root must be a
                                                                    // LinearLayoutCompat for this cast, and the
                                                                    // arguments follow the variant-2 constructor's
                                                                    // order, which stores them under different names.
                                                                    return new AlbumGridItemBinding((LinearLayoutCompat) inflate, appCompatTextView, appCompatImageView, findChildViewById, appCompatTextView2, squareCardLayout, squareCardLayout2, shapeableImageView, shapeableImageView2, shapeableImageView3, shapeableImageView4, frameLayout, appCompatImageView2, shapeableImageView5, appCompatTextView3, findChildViewById2);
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
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if R.id.title is missing, id still
        // holds R.id.title and the message ends with that ID's full resource name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every branch returns mainLayout cast to RelativeLayout, so the variant does not change the
     * result. The cast relies on mainLayout holding a RelativeLayout, which the constructors for
     * variants 0, 3, 4 and 5 arrange.
     */
    public final RelativeLayout getLayout() {
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.mainLayout;
            case 1:
                return (RelativeLayout) this.mainLayout;
            case 3:
                return (RelativeLayout) this.mainLayout;
            default:
                return (RelativeLayout) this.mainLayout;
        }
    }

    /**
     * Variant 3 keeps a progress bar in countLabel, a RecyclerView in otherLayout, a switch in
     * thumbnail and a fast scroller in titleLabel. It stores a Lottie view in the
     * AppCompatImageView field albumType, and puts the banner state and toolbar binding in grid
     * and topDivider.
     */
    public AlbumGridItemBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout relativeLayout2, SwitchCompat switchCompat, LinearLayoutCompat linearLayoutCompat, RecyclerViewFastScroller recyclerViewFastScroller, RelativeLayout relativeLayout3, LottieAnimationView lottieAnimationView, AppCompatTextView appCompatTextView2, FrameLayout frameLayout, ViewState viewState, RelativeLayout relativeLayout4, AppCompatTextView appCompatTextView3, EditorToolbarBinding editorToolbarBinding) {
        this.variant = 3;
        this.mainLayout = relativeLayout;
        this.count = appCompatTextView;
        this.countLabel = progressBar;
        this.otherLayout = recyclerView;
        this.bottomDivider = relativeLayout2;
        this.thumbnail = switchCompat;
        this.root = linearLayoutCompat;
        this.titleLabel = recyclerViewFastScroller;
        this.otherThumbs = relativeLayout3;
        this.albumType = lottieAnimationView;
        this.extraView = appCompatTextView2;
        this.otherThumbCover = frameLayout;
        this.grid = viewState;
        this.selected = relativeLayout4;
        this.albumTitle = appCompatTextView3;
        this.topDivider = editorToolbarBinding;
    }

    /**
     * Variant 0, filled by inflateEraser: mainLayout is the eraser screen's root, root the brush
     * row, count the brush-size text, extraView the erase button and otherLayout the brush
     * preview. thumbnail is the size slider, albumTitle the hint, titleLabel the view with ID
     * eraserEditorContainer, countLabel the step text and bottomDivider the bottom panel.
     */
    public AlbumGridItemBinding(RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, CustomDrawingView customDrawingView, Slider slider, AppCompatTextView appCompatTextView3, ConstraintLayout constraintLayout, View drawingView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView4, RelativeLayout relativeLayout2, FrameLayout frameLayout, ViewState viewState, EditorToolbarBinding editorToolbarBinding) {
        this.variant = 0;
        this.mainLayout = relativeLayout;
        this.root = linearLayoutCompat;
        this.count = appCompatTextView;
        this.extraView = appCompatTextView2;
        this.otherLayout = customDrawingView;
        this.thumbnail = slider;
        this.albumTitle = appCompatTextView3;
        this.titleLabel = constraintLayout;
        this.otherThumbs = drawingView;
        this.albumType = appCompatImageView;
        this.selected = appCompatImageView2;
        this.countLabel = appCompatTextView4;
        this.bottomDivider = relativeLayout2;
        this.otherThumbCover = frameLayout;
        this.grid = viewState;
        this.topDivider = editorToolbarBinding;
    }


    /** Inflates activity_magic_eraser as a variant 0 binding. */
    public static AlbumGridItemBinding inflateEraser(LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent. The root must be a
        // RelativeLayout for the cast below.
        View v = inflater.inflate(R.layout.activity_magic_eraser, null, false);
        // The arguments follow the variant-0 constructor's order, and each findViewById result is
        // inferred as that parameter's type. These lookups are not checked for null the way
        // inflate's are, so a missing view is stored as null, or passed as null to the two bind
        // calls at the end.
        AlbumGridItemBinding b = new AlbumGridItemBinding((RelativeLayout) v, v.findViewById(R.id.eraserBrushRow), v.findViewById(R.id.eraserBrushSizeText), v.findViewById(R.id.eraserEraseBtn),
                v.findViewById(R.id.eraserBrushPreview), v.findViewById(R.id.eraserBrushSize), v.findViewById(R.id.eraserHint), v.findViewById(R.id.eraserEditorContainer),
                v.findViewById(R.id.eraserDrawingView), v.findViewById(R.id.eraserUndo), v.findViewById(R.id.eraserRedo), v.findViewById(R.id.eraserStepText),
                v.findViewById(R.id.eraserBottomPanel), v.findViewById(R.id.eraserProgressCover), ViewState.bind(v.findViewById(R.id.rl_banner_ad)), EditorToolbarBinding.bind(v.findViewById(R.id.toolBarLayout)));
        // Must come after construction, since each alias copies a field the constructor set; each
        // alias and its source then point to the same object.
        b.showImageId = b.topDivider;
        b.editorContainer = b.bottomDivider;
        b.thumbTitle = b.otherThumbs;
        b.loadingOverlay = b.otherThumbCover;
        b.openTitle = b.albumType;
        b.loadingProgressBar = b.selected;
        b.imageViewName = b.count;
        return b;
    }

    /** The layout's root (variant 0: the magic eraser's). */
    public final View getRoot() {
        // Variant 2 keeps its inflated root in root and a divider in mainLayout. Every other
        // variant keeps its outer layout in mainLayout and another LinearLayoutCompat in root,
        // which for variant 0 is the brush row.
        return variant == 2 ? root : mainLayout;
    }

    /**
     * Variant 5 stores a NestedScrollView in bottomDivider and two TrendNewsItemBinding objects in
     * albumTitle and countLabel. It puts two RecyclerViews in otherThumbs and otherThumbCover, and
     * image views in albumType, selected and topDivider.
     */
    public AlbumGridItemBinding(RelativeLayout relativeLayout, NestedScrollView nestedScrollView, View view, LinearLayoutCompat linearLayoutCompat, TrendNewsItemBinding trendNewsItemBinding, TrendNewsItemBinding trendNewsItemBinding2, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, View view2, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayoutCompat linearLayoutCompat4, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView) {
        this.variant = 5;
        this.mainLayout = relativeLayout;
        this.bottomDivider = nestedScrollView;
        this.extraView = view;
        this.root = linearLayoutCompat;
        this.albumTitle = trendNewsItemBinding;
        this.countLabel = trendNewsItemBinding2;
        this.albumType = appCompatImageView;
        this.otherLayout = linearLayoutCompat2;
        this.thumbnail = linearLayoutCompat3;
        this.titleLabel = view2;
        this.otherThumbs = recyclerView;
        this.otherThumbCover = recyclerView2;
        this.grid = linearLayoutCompat4;
        this.selected = appCompatImageView2;
        this.topDivider = appCompatImageView3;
        this.count = appCompatTextView;
    }

    /**
     * Variant 2, built by inflate, with names shifted from the view IDs. count holds albumCount,
     * mainLayout holds bottomVerticalDivider, extraView the count text, and bottomDivider and
     * countLabel the mainLayout and otherLayout cards. otherLayout, thumbnail, titleLabel and
     * otherThumbs hold the four otherThumb images in order, grid the thumbnail image and
     * albumTitle the title.
     */
    public AlbumGridItemBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, View view, AppCompatTextView appCompatTextView2, SquareCardLayout squareCardLayout, SquareCardLayout squareCardLayout2, ShapeableImageView shapeableImageView, ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3, ShapeableImageView shapeableImageView4, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, ShapeableImageView shapeableImageView5, AppCompatTextView appCompatTextView3, View view2) {
        this.variant = 2;
        this.root = linearLayoutCompat;
        this.count = appCompatTextView;
        this.albumType = appCompatImageView;
        this.mainLayout = view;
        this.extraView = appCompatTextView2;
        this.bottomDivider = squareCardLayout;
        this.countLabel = squareCardLayout2;
        this.otherLayout = shapeableImageView;
        this.thumbnail = shapeableImageView2;
        this.titleLabel = shapeableImageView3;
        this.otherThumbs = shapeableImageView4;
        this.otherThumbCover = frameLayout;
        this.selected = appCompatImageView2;
        this.grid = shapeableImageView5;
        this.albumTitle = appCompatTextView3;
        this.topDivider = view2;
    }
}
