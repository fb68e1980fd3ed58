/*
 * Binds the full-screen media viewer's layout into one object of public view fields. inflate
 * creates the layout without a parent and hands it to bindFullScreen. bindFullScreen builds a
 * CardViews from the boundContent subtree, wraps it in a ContentPanels, fills the final fields
 * through the first constructor, then sets the mutable fields and the alias fields that other code
 * reads under its own names. The second constructor serves a ConstraintLayout-rooted layout and
 * stores several arguments in fields with different names. Aliases are reference copies taken at
 * bind time, so they stay equal only while nobody reassigns the public non-final fields.
 */
package app.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.viewstate.ViewState;
import com.syvitec.gallery.photoeditor.photo.album.R;

public final class MainViews {
    @NonNull
    public final View indicatorView;
    /**
     * bindFullScreen fills this with ViewState.bind applied to the slideController view, not with
     * the raw view.
     */
    @NonNull
    public final ViewState slideController;
    @NonNull
    public final View cornerView;
    @NonNull
    public final LinearLayoutCompat bottomBar;
    @NonNull
    public final ViewPager2 contentPager;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View hostView;
    /**
     * Typed ViewGroup because the first constructor stores a RelativeLayout here, while the second
     * stores its ConstraintLayout root.
     */
    @NonNull
    public final ViewGroup bannerContainer;
    @NonNull
    public final LinearLayoutCompat sidePanel;
    @NonNull
    public final ViewGroup popupContainer;
    /**
     * Typed View because the first constructor receives an AppCompatSeekBar and the second a plain
     * View, so code needing seek-bar methods must cast.
     */
    @NonNull
    public final View progressSeekBar;
    @NonNull
    public final View footerView;
    @NonNull
    public final LinearLayoutCompat toolbarPanel;
    @NonNull
    public final View badgeView;
    @NonNull
    public final View shadowView;
    /**
     * Typed Object because the first constructor stores a CardViews here (bindFullScreen passes a
     * ContentPanels), while the second stores a plain View. Readers must check the runtime type
     * before casting.
     */
    @NonNull
    public final Object boundContent;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ViewGroup overlayContainer;
    @NonNull
    public final ViewGroup gridContainer;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final View closeView;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final LinearLayoutCompat navBar;
    @NonNull
    public final View separatorView;
    
    /**
     * Used by bindFullScreen. rootView goes to rootLayout and most other arguments go to the field
     * of the same name. Narrow parameter types such as FrameLayout, RelativeLayout and
     * AppCompatImageView are widened into View or ViewGroup fields, so a wrong view type is caught
     * by the compiler here and not later at the field.
     */
    public MainViews(@NonNull final RelativeLayout rootView, @NonNull final AppCompatImageView backImage, @NonNull final FrameLayout overlayView, @NonNull final LinearLayoutCompat toolbarPanel, @NonNull final View hostView, @NonNull final AppCompatImageView logoImage, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final ViewPager2 contentPager, @NonNull final RelativeLayout bannerContainer, @NonNull final AppCompatImageView footerView, @NonNull final CardViews boundContent, @NonNull final AppCompatImageView indicatorView, @NonNull final FrameLayout separatorView, @NonNull final LinearLayoutCompat sidePanel, @NonNull final RelativeLayout overlayContainer, @NonNull final ViewState slideController, @NonNull final AppCompatImageView shadowView, @NonNull final RelativeLayout gridContainer, @NonNull final AppCompatImageView cornerView, @NonNull final AppCompatTextView priceText, @NonNull final AppCompatImageView badgeView, @NonNull final AppCompatTextView captionText, @NonNull final AppCompatTextView hintText, @NonNull final LinearLayoutCompat bottomBar, @NonNull final LinearLayoutCompat navBar, @NonNull final RelativeLayout popupContainer, @NonNull final AppCompatImageView closeView, @NonNull final AppCompatSeekBar progressSeekBar) {
        this.indicatorView = indicatorView;
        this.slideController = slideController;
        this.cornerView = cornerView;
        this.bottomBar = bottomBar;
        this.contentPager = contentPager;
        this.hintText = hintText;
        this.rootLayout = rootView;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.hostView = hostView;
        this.bannerContainer = bannerContainer;
        this.sidePanel = sidePanel;
        this.popupContainer = popupContainer;
        this.progressSeekBar = progressSeekBar;
        this.footerView = footerView;
        this.toolbarPanel = toolbarPanel;
        this.badgeView = badgeView;
        this.shadowView = shadowView;
        this.boundContent = boundContent;
        this.overlayView = overlayView;
        this.overlayContainer = overlayContainer;
        this.gridContainer = gridContainer;
        this.subtitleText = subtitleText;
        this.closeView = closeView;
        this.priceText = priceText;
        this.captionText = captionText;
        this.navBar = navBar;
        this.separatorView = separatorView;
    }
    
    public MainViews(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatImageView backImage, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView priceText, @NonNull final View hostView, @NonNull final LinearLayoutCompat toolbarPanel, @NonNull final RelativeLayout gridContainer, @NonNull final LinearLayoutCompat sidePanel, @NonNull final AppCompatTextView captionText, @NonNull final AppCompatImageView logoImage, @NonNull final LinearLayoutCompat bottomBar, @NonNull final HorizontalScrollView bannerContainer, @NonNull final LinearLayout overlayContainer, @NonNull final ConstraintLayout popupContainer, @NonNull final ViewPager2 contentPager, @NonNull final LinearLayoutCompat navBar, @NonNull final LinearLayoutCompat footerView, @NonNull final ViewState slideController, @NonNull final LinearLayoutCompat indicatorView, @NonNull final LinearLayoutCompat shadowView, @NonNull final ShimmerFrameLayout cornerView, @NonNull final LinearLayoutCompat badgeView, @NonNull final AppCompatTextView hintText, @NonNull final AppCompatTextView closeView, @NonNull final View overlayView, @NonNull final View separatorView, @NonNull final View boundContent, @NonNull final View progressSeekBar) {
        // This constructor maps several arguments to fields with other names: rootView to
        // bannerContainer, gridContainer to rootLayout, bannerContainer to overlayContainer and
        // overlayContainer to gridContainer. Follow these assignments rather than the parameter
        // names when reading a field.
        this.bannerContainer = rootView;
        this.titleText = titleText;
        this.backImage = backImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.hostView = hostView;
        this.toolbarPanel = toolbarPanel;
        this.rootLayout = gridContainer;
        this.sidePanel = sidePanel;
        this.captionText = captionText;
        this.logoImage = logoImage;
        this.bottomBar = bottomBar;
        this.overlayContainer = bannerContainer;
        this.gridContainer = overlayContainer;
        this.popupContainer = popupContainer;
        this.contentPager = contentPager;
        this.navBar = navBar;
        this.footerView = footerView;
        this.slideController = slideController;
        this.indicatorView = indicatorView;
        this.shadowView = shadowView;
        this.cornerView = cornerView;
        this.badgeView = badgeView;
        this.hintText = hintText;
        this.closeView = closeView;
        this.overlayView = overlayView;
        this.separatorView = separatorView;
        this.boundContent = boundContent;
        this.progressSeekBar = progressSeekBar;
    }
    

    // The full-screen viewer's own views (activity_media_full_screen), set by inflate().
    public View root;
    /**
     * These fields are not final and stay null when an instance comes straight from either
     * constructor; only bindFullScreen sets them.
     */
    public ItemBottomViews itemBottomLay;
    public LinearLayoutCompat toolbarLay;
    public FrameLayout bottomAction;
    public LinearLayoutCompat progressLay;
    public AppCompatSeekBar videoSeek;
    public AppCompatImageView backBtn;
    public AppCompatImageView captureBtn;
    public AppCompatImageView rotateBtn;
    public AppCompatImageView hideBtn;
    public AppCompatImageView optionBtn;
    public AppCompatImageView videoAdCloseBtn;
    public AppCompatImageView slideShowClose;
    public AppCompatImageView slideShowVolume;
    public View slideControl;
    public View touchOutside;
    public AppCompatTextView timeText;
    /**
     * bindFullScreen also passes this view to the constructor as separatorView and copies it into
     * progressBar.
     */
    public FrameLayout containerFrame;
    /** The video's played and total time beside its seek bar, and the root under the adapter's name. */
    public AppCompatTextView startTime;
    public AppCompatTextView endTime;
    /**
     * The same view as root, cast to RelativeLayout.
     */
    public RelativeLayout rootContainer;
    /** The pager under the actions' name. */
    public ViewPager2 viewPager;
    /**
     * Copied from captureBtn, so both names refer to one button.
     */
    public AppCompatImageView captureButton;
    /** The click handlers' names: the bottom controls, the loading overlay, the slideshow's music
     *  button, the short-video play control and the ad row. */
    public Object bottomControls;
    /**
     * Holds the containerFrame view, a FrameLayout, so ProgressBar methods are not available
     * through this name.
     */
    public FrameLayout progressBar;
    public AppCompatImageView slideMusicButton;
    /**
     * Holds a ContentBinding built around the bottom row's shortPlayBtn; it is typed Object, so
     * callers must cast it.
     */
    public Object playerControls;
    /**
     * Taken from the ItemBottomViews binding, not from this class's own bannerContainer field.
     */
    public RelativeLayout relAdView;

    /**
     * Returns the view that was passed to bindFullScreen; on an instance built only through a
     * constructor the field is still null.
     */
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_media_full_screen, the full-screen viewer's layout, and binds its views. */
    @NonNull
    public static MainViews inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, no LayoutParams are generated from the root
        // tag's layout_ attributes, and the caller must attach getRoot() itself.
        View v = inflater.inflate(com.syvitec.gallery.photoeditor.photo.album.R.layout.activity_media_full_screen, null, false);
        return bindFullScreen(v);
    }

    @NonNull
    public static MainViews bindFullScreen(@NonNull View v) {
        // card is the boundContent subtree, and the CardViews ids are looked up inside it, so an
        // id that also exists elsewhere in v resolves to the card's copy. If boundContent is
        // absent, card is null and the next lookup throws NullPointerException.
        View card = v.findViewById(R.id.boundContent);
        // The card's star image is the short video's play button: the playing-state handlers give it the
        // ic_short_video_play/pause icons, as the seek bar's drag does to the same button (playerControls).
        CardViews cardViews = new CardViews(card.findViewById(R.id.actionPanel), card.findViewById(R.id.bottomPanel),
                card.findViewById(R.id.arrowImage), card.findViewById(R.id.lottieView), card.findViewById(R.id.backgroundView),
                card.findViewById(R.id.buttonPanel), card.findViewById(R.id.contentPanel), card.findViewById(R.id.detailPanel),
                card.findViewById(R.id.leftPanel), card.findViewById(R.id.rightPanel), card.findViewById(R.id.pricePanel),
                card.findViewById(R.id.tagPanel), card.findViewById(R.id.closeImage), card.findViewById(R.id.titlePanel),
                card.findViewById(R.id.footerPanel), card.findViewById(R.id.statusPanel), card.findViewById(R.id.extraPanel),
                card.findViewById(R.id.cardFrame), card.findViewById(R.id.headerPanel), card.findViewById(R.id.shimmerView),
                card.findViewById(R.id.avatarImage), card.findViewById(R.id.iconImage), card.findViewById(R.id.shortPlayBtn),
                card.findViewById(R.id.infoPanel), card.findViewById(R.id.rootLayout));
        // Arguments are matched to the first constructor by position. The cast requires the
        // inflated root to be a RelativeLayout and otherwise throws ClassCastException. timeText
        // goes in as subtitleText, containerFrame as separatorView and videoSeek as
        // progressSeekBar, so those final fields and the later mutable fields name the same views.
        MainViews b = new MainViews((RelativeLayout) v, v.findViewById(R.id.backBtn), v.findViewById(R.id.overlayView),
                v.findViewById(R.id.toolbarLay), v.findViewById(R.id.hostView), v.findViewById(R.id.logoImage),
                v.findViewById(R.id.titleText), v.findViewById(R.id.timeText), v.findViewById(R.id.contentPager),
                v.findViewById(R.id.bannerContainer), v.findViewById(R.id.footerView), new app.binding.ContentPanels(cardViews),
                v.findViewById(R.id.indicatorView), v.findViewById(R.id.containerFrame), v.findViewById(R.id.sidePanel),
                v.findViewById(R.id.overlayContainer), ViewState.bind(v.findViewById(R.id.slideController)),
                v.findViewById(R.id.shadowView), v.findViewById(R.id.gridContainer), v.findViewById(R.id.cornerView),
                v.findViewById(R.id.priceText), v.findViewById(R.id.badgeView), v.findViewById(R.id.captionText),
                v.findViewById(R.id.hintText), v.findViewById(R.id.bottomBar), v.findViewById(R.id.navBar),
                v.findViewById(R.id.popupContainer), v.findViewById(R.id.closeView), v.findViewById(R.id.videoSeek));
        // root must be set here, because getRoot only reads this field.
        b.root = v;
        // ItemBottomViews.bind works on the itemBottomLay subtree. bottomControls, playerControls
        // and relAdView below all read this result, so this line must run before them.
        b.itemBottomLay = ItemBottomViews.bind(v.findViewById(R.id.itemBottomLay));
        // Looks up the same view already passed as toolbarPanel, so the two fields hold one
        // instance.
        b.toolbarLay = v.findViewById(R.id.toolbarLay);
        b.bottomAction = v.findViewById(R.id.bottomAction);
        b.progressLay = v.findViewById(R.id.progressLay);
        // The same view stored in progressSeekBar by the constructor call above.
        b.videoSeek = v.findViewById(R.id.videoSeek);
        b.backBtn = v.findViewById(R.id.backBtn);
        b.captureBtn = v.findViewById(R.id.captureBtn);
        b.rotateBtn = v.findViewById(R.id.rotateBtn);
        b.hideBtn = v.findViewById(R.id.hideBtn);
        b.optionBtn = v.findViewById(R.id.optionBtn);
        b.videoAdCloseBtn = v.findViewById(R.id.videoAdCloseBtn);
        b.slideShowClose = v.findViewById(R.id.slideShowClose);
        b.slideShowVolume = v.findViewById(R.id.slideShowVolume);
        b.slideControl = v.findViewById(R.id.slideControl);
        b.touchOutside = v.findViewById(R.id.touchOutside);
        // The same view the constructor stored in subtitleText.
        b.timeText = v.findViewById(R.id.timeText);
        b.containerFrame = v.findViewById(R.id.containerFrame);
        b.startTime = v.findViewById(R.id.startTime);
        b.endTime = v.findViewById(R.id.endTime);
        b.rootContainer = (RelativeLayout) v;
        // Each alias below copies a reference from a field set above, so it must stay after the
        // line that sets its source; moved earlier, it would copy null.
        b.viewPager = b.contentPager;
        b.captureButton = b.captureBtn;
        // Stores the ItemBottomViews object itself under an Object-typed name, not any single view
        // from it.
        b.bottomControls = b.itemBottomLay;
        b.progressBar = b.containerFrame;
        b.slideMusicButton = b.slideShowVolume;
        // Every bind creates a fresh ContentBinding; an earlier MainViews keeps its own
        // ContentBinding.
        b.playerControls = new ContentBinding(b.itemBottomLay.shortPlayBtn);
        b.relAdView = b.itemBottomLay.bannerContainer;
        return b;
    }
}
