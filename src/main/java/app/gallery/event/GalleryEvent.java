package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

/**
 * Mutable fields: gallery starts null and position 0 until set.
 */
public final class GalleryEvent extends ViewUtils {

    public GalleryModel gallery;

    public int position;
}
