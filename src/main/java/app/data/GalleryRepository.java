package app.data;

/** Where the viewer's adapter stores what it learns about an item (a rotated image's new size). */
public interface GalleryRepository {
    void updateDimension(long id, boolean isPortrait, String dimension, long cacheTime);
}
