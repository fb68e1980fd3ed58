/*
 * Finds the seven views of one slider tile once under the root that inflate builds, so the nested
 * list can fill the tile without repeated lookups. Unlike the section rows, it has no section
 * title and adds moreAiStroke. inflate inflates against parent for layout params and attaches only
 * when attachToParent is true. It then hands the root to the private constructor, and getRoot
 * returns it.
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

/** Binding of item_artify_image: one tool tile of a slider section: its media, its title over a bottom shade and the tile's outline. */
public final class ItemArtifyImageBinding {
    private final View root;
    public final AppCompatImageView aiBgImage;
    public final LottieAnimationView aiBgLottie;
    public final PlayerView playerView;
    public final ShimmerFrameLayout shimmerMain;
    public final AppCompatTextView bannerTitle;
    public final View bottomTransparent;
    public final View moreAiStroke;

    private ItemArtifyImageBinding(View root) {
        this.root = root;
        aiBgImage = root.findViewById(R.id.aiBgImage);
        aiBgLottie = root.findViewById(R.id.aiBgLottie);
        playerView = root.findViewById(R.id.playerView);
        shimmerMain = root.findViewById(R.id.shimmerMain);
        bannerTitle = root.findViewById(R.id.bannerTitle);
        bottomTransparent = root.findViewById(R.id.bottomTransparent);
        moreAiStroke = root.findViewById(R.id.moreAiStroke);
    }

    public View getRoot() {
        return root;
    }

    public static ItemArtifyImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_artify_image, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; a RecyclerView tile passes false,
            // since the list attaches it.
            parent.addView(root);
        }
        return new ItemArtifyImageBinding(root);
    }
}
