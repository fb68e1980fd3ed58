package app.gallery.event;

import androidx.activity.result.ActivityResultLauncher;


public final class HideResultEvent implements GalleryAction {
    public final ActivityResultLauncher privateHideResultLauncher;

    /** The launcher that opens the vault lock for the share-to-hide flow. */
    public HideResultEvent(ActivityResultLauncher privateHideResultLauncher) {
        this.privateHideResultLauncher = privateHideResultLauncher;
    }
}
