package app.gallery.event;

import app.ClickHandler.ActivityLauncher;
import app.ClickHandler.Disposable;
import app.view.ViewUtils;

public final class HideResultEvent extends ViewUtils {
    public final Disposable privateHideResultLauncher;

    /**
     * Takes an ActivityLauncher but stores it typed as Disposable for readers.
     */
    public HideResultEvent(ActivityLauncher privateHideResultLauncher) {
        this.privateHideResultLauncher = privateHideResultLauncher;
    }
}
