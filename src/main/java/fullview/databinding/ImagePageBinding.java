package fullview.databinding;

import android.view.View;

/** Views of a preview page: the image (a gesture view), the text overlay over it and, on a video page, the play button. */
public final class ImagePageBinding {
    public final View root;
    public final View imageView;
    public final View overlayView;
    public final View playButton;

    public ImagePageBinding(View root, View imageView, View overlayView, View playButton) {
        this.root = root;
        this.imageView = imageView;
        this.overlayView = overlayView;
        this.playButton = playButton;
    }
}
