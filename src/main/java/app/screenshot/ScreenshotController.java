package app.screenshot;

import com.syvitec.gallery.photoeditor.photo.album.presentation.setting.view.activity.SettingActivity;

/**
 * Settings side of the permission guide on devices that need an extra permission
 * (ServicePrefs.vendorList): the guide is shown once after the overlay permission, and the next
 * overlay result goes straight on.
 */
public final class ScreenshotController {
    public final void requestOverlay(SettingActivity activity) {
        activity.overlayPending = true;
    }
}
