package app.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** The viewer's loading page (item_media_full_loading): a frame with a spinner. */
public final class LoadingPageBinding {
    public final FrameLayout overlayContainer;

    private LoadingPageBinding(FrameLayout overlayContainer) {
        this.overlayContainer = overlayContainer;
    }

    public static LoadingPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LoadingPageBinding((FrameLayout) inflater.inflate(R.layout.item_media_full_loading, parent, false));
    }
}
