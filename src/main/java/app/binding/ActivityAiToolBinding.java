package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.TypedHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.card.MaterialCardView;
import com.selvenor.custom.SquareCardLayout;

/**
 * The generic binding several screens build by hand: the root view plus eight looked-up views (or
 * nested bindings) whose meaning depends on the screen, told by {@code variant}. Callers cast each
 * field to the view type they looked it up as. Fields of other screens stay null.
 * <ul>
 * <li>3, the caption screen: feedback view, bad/good-quality buttons, edited-image card, the
 * processed image, the caption list, the toolbar binding, the feedback text;</li>
 * <li>11, the AI tools screen: tools list, the two refresh buttons, the no-data layout and its
 * text, the no-internet layout, the shimmer holder, the toolbar binding;</li>
 * <li>4, the lock-screen permission dialog: the animation, the set-up button and the close icon;</li>
 * <li>6, a recycle-bin grid cell (item_grid_recycle_media): days left, video duration, file type,
 * favourite mark, play icon, check mark, the card and its thumbnail.</li>
 * <li>14, the theme screen: the day, night and system rows, the native-ad slot (read as
 * {@code nativeAd} and {@code viewState}), the three radio icons, the toolbar binding.</li>
 * </ul>
 */
public final class ActivityAiToolBinding {
    private final View root;
    public final int variant;

    public Object feedbackView;
    public Object imgBadQuality;
    public Object imgEditImage;
    public Object imgGoodQuality;
    public Object processCaptionImg;
    public Object rvCaption;
    public Object toolbarLayout;
    public Object txtFeedBack;
    /** The caption screen's bad-quality (dislike) and good-quality (like) buttons under the names its actions read. */
    public Object dislikeImage;
    public Object likeImage;
    public Object qualityImage;

    public RecyclerView aiToolRecycler;
    public Object btnNoDataRefresh;
    public Object btnRefresh;
    public LinearLayoutCompat noDataFound;
    public Object tvNoData;
    /** The no-data text (tvNoData), typed, as the AI tools screen's loader reads it. */
    public AppCompatTextView noDataText;
    public LinearLayoutCompat noInternetConnection;
    /** The shimmer holder's layout (a TypedHolder whose extra is the shimmer's ConstraintLayout). */
    public Shimmer shimmer;
    public Object shimmerHolder;
    public Object toolbar;

    public AppCompatTextView dayCount;
    public AppCompatTextView duration;
    public AppCompatTextView fileType;
    public AppCompatImageView ivFavImg;
    public AppCompatImageView playBtn;
    public AppCompatImageView selected;
    public SquareCardLayout card;
    public ShapeableImageView thumbnail;

    public Object anim;
    public Object btnSetUpNow;
    public Object ivClose;

    public Object dayThemeLay;
    public Object nightThemeLay;
    public Object nativeAd;
    public Object viewState;
    public Object systemThemeLay;
    public Object themeDayRadio;
    public Object themeNightRadio;
    public Object themeSystemRadio;
    public Object toolBarLayout;

    /** 5, the watch-short-video dialog (dialog_watch_short_video): its card and views. */
    public LinearLayoutCompat subBackgroundBtn;
    public AppCompatImageView imagesPremium;
    public AppCompatImageView ivSlideEffect;
    public AppCompatTextView loseItBtn;
    public MaterialCardView mcvEffect;
    public AppCompatTextView shortVideoBtn;
    public AppCompatTextView txtDisc;
    public AppCompatTextView txtTitle;
    /** The dialog's shine (ivSlideEffect) and button block (subBackgroundBtn), as its animation reads them. */
    public Object background;
    public Object containerLayout;

    public ActivityAiToolBinding(View root, Object first, Object second, Object third, Object fourth,
                                 Object fifth, Object sixth, Object seventh, Object eighth, int variant) {
        this.root = root;
        this.variant = variant;
        if (variant == 3) {
            feedbackView = first;
            imgBadQuality = second;
            imgEditImage = third;
            imgGoodQuality = fourth;
            processCaptionImg = fifth;
            rvCaption = sixth;
            toolbarLayout = seventh;
            txtFeedBack = eighth;
            dislikeImage = second;
            likeImage = fourth;
            qualityImage = fourth;
        } else if (variant == 11) {
            aiToolRecycler = (RecyclerView) first;
            btnNoDataRefresh = second;
            btnRefresh = third;
            noDataFound = (LinearLayoutCompat) fourth;
            tvNoData = fifth;
            noDataText = (AppCompatTextView) fifth;
            noInternetConnection = (LinearLayoutCompat) sixth;
            shimmerHolder = seventh;
            shimmer = new Shimmer((ConstraintLayout) ((TypedHolder) seventh).extra);
            toolbar = eighth;
        } else if (variant == 5) {
            subBackgroundBtn = (LinearLayoutCompat) first;
            imagesPremium = (AppCompatImageView) second;
            ivSlideEffect = (AppCompatImageView) third;
            loseItBtn = (AppCompatTextView) fourth;
            mcvEffect = (MaterialCardView) fifth;
            shortVideoBtn = (AppCompatTextView) sixth;
            txtDisc = (AppCompatTextView) seventh;
            txtTitle = (AppCompatTextView) eighth;
            background = third;
            containerLayout = first;
        } else if (variant == 6) {
            dayCount = (AppCompatTextView) first;
            duration = (AppCompatTextView) second;
            fileType = (AppCompatTextView) third;
            ivFavImg = (AppCompatImageView) fourth;
            playBtn = (AppCompatImageView) fifth;
            selected = (AppCompatImageView) sixth;
            card = (SquareCardLayout) seventh;
            thumbnail = (ShapeableImageView) eighth;
        } else if (variant == 4) {
            anim = first;
            btnSetUpNow = second;
            ivClose = sixth;
        } else if (variant == 14) {
            dayThemeLay = first;
            nightThemeLay = second;
            nativeAd = third;
            viewState = third;
            systemThemeLay = fourth;
            themeDayRadio = fifth;
            themeNightRadio = sixth;
            themeSystemRadio = seventh;
            toolBarLayout = eighth;
        }
    }

    public View getRoot() {
        return root;
    }

    public View getRootView() {
        return root;
    }

    /** The loading shimmer's views: its root layout. */
    public static final class Shimmer {
        public final ConstraintLayout rootLayout;

        public Shimmer(ConstraintLayout rootLayout) {
            this.rootLayout = rootLayout;
        }
    }
}
