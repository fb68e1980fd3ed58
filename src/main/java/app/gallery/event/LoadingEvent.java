/*
 * GalleryAction whose loading flag is always false, since its only constructor sets it so.
 */
package app.gallery.event;


public final class LoadingEvent implements GalleryAction {

    public final boolean loading;

    public LoadingEvent() {
        this.loading = false;
    }
}
