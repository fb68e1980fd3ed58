package app.layout;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a layout included in a screen (the native-ad block the AI screens include, which
 * those screens name NativeAdBinding): it holds the included root, whose ad views the native-ad
 * container looks up by id.
 */
public class IncludedLayout {

    @NonNull
    public final View rootView;

    /** The AI screens' native-ad block: the included root and its ad frame (id adContainer). */
    public final View nativeAdLayout;
    public final View nativeAdFrame;

    public IncludedLayout(@NonNull View rootView) {
        this.rootView = rootView;
        this.nativeAdLayout = rootView;
        this.nativeAdFrame = rootView.findViewById(com.syvitec.gallery.photoeditor.photo.album.R.id.adContainer);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayout bind(@NonNull View rootView) {
        return new IncludedLayout(rootView);
    }
}
