/*
 * GalleryAction holding one final path string, stored from the constructor argument.
 */
package app.gallery.event;


public final class PathEvent implements GalleryAction {

    public final String path;

    public PathEvent(String savePath) {
        this.path = savePath;
    }
}
