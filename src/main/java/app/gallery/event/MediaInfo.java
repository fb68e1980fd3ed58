/*
 * Mutable GalleryAction holding a name, index and path, starting null, 0 and null.
 */
package app.gallery.event;


public final class MediaInfo implements GalleryAction {

    public String name;
    public int index;
    public String path;
}
