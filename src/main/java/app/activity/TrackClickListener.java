package app.activity;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

/**
 * The home screen's snackbar action (UpdateDownloadedListener): kind 10 is "restart", which asks
 * the update manager to install the downloaded in-app update.
 */
public final class TrackClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public TrackClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            AppUpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                manager.completeUpdate();
            }
        }
    }
}
