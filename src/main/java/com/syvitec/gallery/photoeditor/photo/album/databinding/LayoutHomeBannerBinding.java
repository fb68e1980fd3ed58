/*
 * Wraps the banner slot's root and its ad container, built either from the public constructor or
 * from bind, which looks the container up.
 */
package com.syvitec.gallery.photoeditor.photo.album.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** Binding of layout_home_banner: the home screen's banner ad slot (fl_ad) and its frame. */
public final class LayoutHomeBannerBinding {
    public final RelativeLayout root;
    public final FrameLayout bannerContainer;

    public LayoutHomeBannerBinding(RelativeLayout root, FrameLayout bannerContainer) {
        this.root = root;
        this.bannerContainer = bannerContainer;
    }

    public static LayoutHomeBannerBinding bind(View view) {
        FrameLayout flAd = view.findViewById(R.id.fl_ad);
        // bind fails fast: without fl_ad under view it throws NullPointerException naming the id's
        // resource, and a view that is not a RelativeLayout throws ClassCastException.
        if (flAd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.fl_ad));
        }
        return new LayoutHomeBannerBinding((RelativeLayout) view, flAd);
    }
}
