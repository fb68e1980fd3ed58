/*
 * GalleryAction carrying one final savePath string passed to the constructor.
 */
package app.gallery.event;


public final class SavePathEvent implements GalleryAction {

    public final String savePath;

    public SavePathEvent(String savePath) {
        this.savePath = savePath;
    }
}
