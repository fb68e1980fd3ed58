package app.gallery.event;

import com.selvenor.model.GalleryModel;

import java.util.ArrayList;

/**
 * The photos tab's media list has been (re)loaded. isLoaded is false while a load is still
 * running; mediaList is the loaded list, never null.
 */
public final class MediaLoadedEvent implements GalleryAction {

    public final boolean isLoaded;

    public final ArrayList<GalleryModel> mediaList;

    public MediaLoadedEvent(boolean isLoaded, ArrayList<GalleryModel> mediaList) {
        this.isLoaded = isLoaded;
        this.mediaList = mediaList != null ? mediaList : new ArrayList<>();
    }
}
