/*
 * Groups the 25 views of one card layout into public final fields, so callers reach them without
 * repeated lookups. The public constructor takes them by position, and MainViews.bindFullScreen
 * supplies each one by finding an id inside the card's subtree. The protected constructor lets a
 * subclass start from an instance that is already bound and share the very same view objects.
 * Nothing here inflates, finds or changes a view; the class only holds references.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;

public class CardViews {
    @NonNull
    public final LinearLayoutCompat actionPanel;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LinearLayoutCompat bottomPanel;
    @NonNull
    public final LinearLayoutCompat buttonPanel;
    /**
     * bindFullScreen fills this from the id cardFrame inside the card, so it is the card's own
     * frame and not the view held in MainViews.containerFrame.
     */
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final LinearLayoutCompat contentPanel;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LinearLayoutCompat detailPanel;
    @NonNull
    public final LinearLayoutCompat leftPanel;
    /**
     * This ShimmerFrameLayout is the com.selvenor class, not the com.facebook one that
     * MainViews uses.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LinearLayoutCompat pricePanel;
    @NonNull
    public final LinearLayoutCompat rightPanel;
    @NonNull
    public final LinearLayoutCompat tagPanel;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final LinearLayoutCompat titlePanel;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final LinearLayoutCompat footerPanel;
    /**
     * bindFullScreen passes the view with id shortPlayBtn in this position, so this field and that
     * id name one view.
     */
    @NonNull
    public final AppCompatImageView starImage;
    @NonNull
    public final LinearLayoutCompat statusPanel;
    /**
     * Found by the id rootLayout inside the card, so it is a child of the card and not the
     * boundContent view that bindFullScreen searches from.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat extraPanel;
    @NonNull
    public final LinearLayoutCompat headerPanel;
    @NonNull
    public final LinearLayoutCompat infoPanel;
    
    public CardViews(@NonNull final LinearLayoutCompat actionPanel, @NonNull final LinearLayoutCompat bottomPanel, @NonNull final AppCompatImageView arrowImage, @NonNull final LottieAnimationView lottieView, @NonNull final View backgroundView, @NonNull final LinearLayoutCompat buttonPanel, @NonNull final LinearLayoutCompat contentPanel, @NonNull final LinearLayoutCompat detailPanel, @NonNull final LinearLayoutCompat leftPanel, @NonNull final LinearLayoutCompat rightPanel, @NonNull final LinearLayoutCompat pricePanel, @NonNull final LinearLayoutCompat tagPanel, @NonNull final AppCompatImageView closeImage, @NonNull final LinearLayoutCompat titlePanel, @NonNull final LinearLayoutCompat footerPanel, @NonNull final LinearLayoutCompat statusPanel, @NonNull final LinearLayoutCompat extraPanel, @NonNull final FrameLayout containerFrame, @NonNull final LinearLayoutCompat headerPanel, @NonNull final ShimmerFrameLayout shimmerView, @NonNull final AppCompatImageView avatarImage, @NonNull final AppCompatImageView iconImage, @NonNull final AppCompatImageView starImage, @NonNull final LinearLayoutCompat infoPanel, @NonNull final RelativeLayout rootLayout) {
        // Each final field must be assigned exactly once in every constructor. Adding a view
        // therefore means adding a field, a parameter, an assignment here and a matching copy in
        // the protected constructor.
        this.actionPanel = actionPanel;
        this.backgroundView = backgroundView;
        this.bottomPanel = bottomPanel;
        this.buttonPanel = buttonPanel;
        this.containerFrame = containerFrame;
        this.contentPanel = contentPanel;
        this.closeImage = closeImage;
        this.detailPanel = detailPanel;
        this.leftPanel = leftPanel;
        this.shimmerView = shimmerView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.pricePanel = pricePanel;
        this.rightPanel = rightPanel;
        this.tagPanel = tagPanel;
        this.arrowImage = arrowImage;
        this.titlePanel = titlePanel;
        this.lottieView = lottieView;
        this.footerPanel = footerPanel;
        this.starImage = starImage;
        this.statusPanel = statusPanel;
        this.rootLayout = rootLayout;
        this.extraPanel = extraPanel;
        this.headerPanel = headerPanel;
        this.infoPanel = infoPanel;
    }
    

    /** The same views, for the viewer's names of this binding (PanelViews, ContentPanels). */
    protected CardViews(@NonNull final CardViews other) {
        // Only references are copied, so the new object and other point to the same views, and a
        // change made through either one shows in both.
        this.actionPanel = other.actionPanel;
        this.backgroundView = other.backgroundView;
        this.bottomPanel = other.bottomPanel;
        this.buttonPanel = other.buttonPanel;
        this.containerFrame = other.containerFrame;
        this.contentPanel = other.contentPanel;
        this.closeImage = other.closeImage;
        this.detailPanel = other.detailPanel;
        this.leftPanel = other.leftPanel;
        this.shimmerView = other.shimmerView;
        this.avatarImage = other.avatarImage;
        this.iconImage = other.iconImage;
        this.pricePanel = other.pricePanel;
        this.rightPanel = other.rightPanel;
        this.tagPanel = other.tagPanel;
        this.arrowImage = other.arrowImage;
        this.titlePanel = other.titlePanel;
        this.lottieView = other.lottieView;
        this.footerPanel = other.footerPanel;
        this.starImage = other.starImage;
        this.statusPanel = other.statusPanel;
        this.rootLayout = other.rootLayout;
        this.extraPanel = other.extraPanel;
        this.headerPanel = other.headerPanel;
        this.infoPanel = other.infoPanel;
    }
}
