/*
 * Finds the nine views of the full-banner row once, when the row is built, so the code that fills
 * it needs no further lookups. inflate inflates against parent and adds the view to parent itself
 * only when attachToParent is true. It then passes the root to the private constructor, which
 * looks up each child by id. The root stays private behind getRoot.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.syvitec.gallery.photoeditor.photo.album.R;

/** Binding of item_ai_full_banner: the AI tools screen's full-banner section: its media, section title, the first tool's title, description and "try now" label over a bottom shade. */
public final class ItemAiFullBannerBinding {
    private final View root;
    public final AppCompatImageView aiBgImage;
    public final LottieAnimationView aiBgLottie;
    public final PlayerView playerView;
    public final ShimmerFrameLayout shimmerMain;
    public final AppCompatTextView sectionTitle;
    public final AppCompatTextView bannerTitle;
    public final AppCompatTextView bannerDescription;
    public final AppCompatTextView btnTryNow;
    public final View bottomTransparent;

    private ItemAiFullBannerBinding(View root) {
        this.root = root;
        aiBgImage = root.findViewById(R.id.aiBgImage);
        aiBgLottie = root.findViewById(R.id.aiBgLottie);
        playerView = root.findViewById(R.id.playerView);
        shimmerMain = root.findViewById(R.id.shimmerMain);
        sectionTitle = root.findViewById(R.id.sectionTitle);
        bannerTitle = root.findViewById(R.id.bannerTitle);
        bannerDescription = root.findViewById(R.id.bannerDescription);
        btnTryNow = root.findViewById(R.id.btnTryNow);
        bottomTransparent = root.findViewById(R.id.bottomTransparent);
    }

    public View getRoot() {
        return root;
    }

    public static ItemAiFullBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without attaching; a RecyclerView row must use attachToParent false, since the list adds
        // rows itself.
        View root = inflater.inflate(R.layout.item_ai_full_banner, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return new ItemAiFullBannerBinding(root);
    }
}
