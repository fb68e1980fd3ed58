package app.view;

import com.syvitec.gallery.photoeditor.photo.album.R;

/** The gesture image view's XML attributes, in the order of the indices it reads. */
public final class GestureStyleable {
    public static final int[] attributes = R.styleable.GestureImageView;

    private GestureStyleable() {
    }
}
