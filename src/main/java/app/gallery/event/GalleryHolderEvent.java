package app.gallery.event;

import app.view.ViewUtils;
import com.selvenor.model.GalleryModel;

/**
 * Mutable reference that stays null until a caller assigns it.
 */
public final class GalleryHolderEvent extends ViewUtils {

    public GalleryModel gallery;
}
