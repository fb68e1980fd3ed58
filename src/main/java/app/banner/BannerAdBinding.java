package app.banner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.layout.IncludedLayout;

/**
 * View binding of a banner-ad slot (rl_banner_ad): the slot and the frame the ad goes into (fl_ad).
 * An included layout's binding: the news reel's binding takes it as one (IncludedLayout).
 */
public final class BannerAdBinding extends IncludedLayout {
    public final RelativeLayout root;
    public final FrameLayout flAd;
    /** The ad frame, as the news bookmark loader names it. */
    public final FrameLayout adContainer;

    private BannerAdBinding(RelativeLayout root, FrameLayout flAd) {
        super(root);
        this.root = root;
        this.flAd = flAd;
        this.adContainer = flAd;
    }

    public static BannerAdBinding bind(View view) {
        FrameLayout flAd = view.findViewById(R.id.fl_ad);
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_ad));
        }
        return new BannerAdBinding((RelativeLayout) view, flAd);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
