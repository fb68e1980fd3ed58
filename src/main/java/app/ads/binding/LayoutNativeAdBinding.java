/*
 * Wraps an inflated native-ad row: bind finds the ad container under the given root and throws if
 * it is missing, so callers get both views without null checks.
 */
package app.ads.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** Binding of layout_home_native_ad: an in-list native ad slot (adContainer) and its frame. */
public final class LayoutNativeAdBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;

    public LayoutNativeAdBinding(RelativeLayout root, FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    public static LayoutNativeAdBinding bind(View view) {
        FrameLayout adContainer = view.findViewById(R.id.adContainer);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.adContainer));
        }
        // The cast needs the passed view itself to be a RelativeLayout; any other view type throws
        // ClassCastException here.
        return new LayoutNativeAdBinding((RelativeLayout) view, adContainer);
    }
}
