/*
 * Binds the full-screen viewer's bottom block by looking up each child view by id under the root
 * that bind receives. The constructor also fills the two inherited ItemBinding fields with views
 * it has just found, so code typed against ItemBinding acts on the same favourite icon and mute
 * button. Instances come only from bind, since the constructor is private.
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
import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The full-screen viewer's bottom block (itemBottomLay of activity_media_full_screen): the action
 * bar with its buttons and the bottom ad slot with its loading shimmer.
 */
public final class ItemBottomViews extends ItemBinding {
    /**
     * Same object as the view given to bind, cast rather than looked up, so it is never null.
     */
    @NonNull
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat bottomBar;
    public final LinearLayoutCompat favBtn;
    public final AppCompatImageView favoriteIcon;
    public final AppCompatImageView shareBtn;
    public final AppCompatImageView editBtn;
    public final FrameLayout aiEditBtn;
    public final AppCompatImageView aiImage;
    public final LottieAnimationView aiLottie;
    public final AppCompatImageView addBtn;
    public final AppCompatImageView deleteBtn;
    public final AppCompatImageView unHideBtn;
    public final AppCompatImageView hiddenShareBtn;
    public final AppCompatImageView hiddenDeleteBtn;
    public final AppCompatImageView recycleRestoreBtn;
    public final AppCompatImageView recycleDeleteBtn;
    public final AppCompatImageView shortMuteBtn;
    public final AppCompatImageView shortPlayBtn;
    public final AppCompatImageView shortSpeedBtn;
    public final RelativeLayout bannerContainer;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final FrameLayout rlBannerAd;
    public final FrameLayout bannerView;

    private ItemBottomViews(@NonNull View view) {
        // The cast throws ClassCastException when bind gets a root that is not a
        // LinearLayoutCompat.
        root = (LinearLayoutCompat) view;
        // No null check follows these lookups; findViewById returns null for an id absent under
        // this root, so any looked-up field may be null.
        bottomBar = view.findViewById(R.id.bottomBar);
        favBtn = view.findViewById(R.id.favBtn);
        favoriteIcon = view.findViewById(R.id.favoriteIcon);
        // The inherited closeImage shares the favoriteIcon instance, so a change made through
        // either name shows on the same icon.
        closeImage = favoriteIcon;
        shareBtn = view.findViewById(R.id.shareBtn);
        editBtn = view.findViewById(R.id.editBtn);
        aiEditBtn = view.findViewById(R.id.aiEditBtn);
        aiImage = view.findViewById(R.id.aiImage);
        aiLottie = view.findViewById(R.id.aiLottie);
        addBtn = view.findViewById(R.id.addBtn);
        deleteBtn = view.findViewById(R.id.deleteBtn);
        unHideBtn = view.findViewById(R.id.unHideBtn);
        hiddenShareBtn = view.findViewById(R.id.hiddenShareBtn);
        hiddenDeleteBtn = view.findViewById(R.id.hiddenDeleteBtn);
        recycleRestoreBtn = view.findViewById(R.id.recycleRestoreBtn);
        recycleDeleteBtn = view.findViewById(R.id.recycleDeleteBtn);
        shortMuteBtn = view.findViewById(R.id.shortMuteBtn);
        // Gives the inherited muteButton the short-video mute view for handlers that only know
        // ItemBinding.
        muteButton = shortMuteBtn;
        shortPlayBtn = view.findViewById(R.id.shortPlayBtn);
        shortSpeedBtn = view.findViewById(R.id.shortSpeedBtn);
        bannerContainer = view.findViewById(R.id.bannerContainer);
        shimmerViewContainer = view.findViewById(R.id.shimmerViewContainer);
        rlBannerAd = view.findViewById(R.id.rlBannerAd);
        bannerView = view.findViewById(R.id.bannerView);
    }

    @NonNull
    public static ItemBottomViews bind(@NonNull View view) {
        // Each call builds a new binding and repeats every lookup.
        return new ItemBottomViews(view);
    }
}
