/*
 * Wraps an ImageView in a Holder and stores an integer requested size alongside it.
 */
package ui.target;

import android.widget.ImageView;

public final class ImageViewTarget extends Holder {
    public final int requestedSize;

    public ImageViewTarget(ImageView imageView, int i) {
        super(imageView);
        this.requestedSize = i;
    }
}
