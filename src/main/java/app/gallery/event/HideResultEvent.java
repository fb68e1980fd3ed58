package app.gallery.event;

import androidx.activity.result.ActivityResultLauncher;

import app.view.ViewUtils;

public final class HideResultEvent extends ViewUtils {
    public final ActivityResultLauncher privateHideResultLauncher;

    /** The launcher that opens the vault lock for the share-to-hide flow. */
    public HideResultEvent(ActivityResultLauncher privateHideResultLauncher) {
        this.privateHideResultLauncher = privateHideResultLauncher;
    }
}
