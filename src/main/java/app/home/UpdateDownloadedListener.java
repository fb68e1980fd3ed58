/*
 * Listens to install-state updates from Play in-app updates for a HomeActivity. On each update it
 * first re-allows app-open ads when the user is not ad-free and is online. Once the download has
 * finished, it walks the view tree to find a host for an indefinite snackbar. The snackbar's
 * restart action is a TrackClickListener with id 10.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;

import com.google.android.play.core.install.InstallState;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.activity.TrackClickListener;
import app.gallery.task.GalleryUtils;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class UpdateDownloadedListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public UpdateDownloadedListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        View fallbackParent;
        HomeActivity homeActivity = this.activity;
        int i = HomeActivity.REQUEST_CODE;
        // This runs on every state update, not only when the download has finished.
        if (!GalleryUtils.isAdFree2(homeActivity) && GalleryUtils.isInternetAvailable(homeActivity)) {
            AdModuleController.Companion.with().setCanShowOpenAd(true);
        }
        // 11: the update has been downloaded
        if (installState.installStatus() == 11) {
            // The search for a host begins at the view the activity returns for this id.
            View view = homeActivity.findViewById(16908290);
            String text = homeActivity.getResources().getString(R.string.UPDATE_DOWNLOADED);
            ViewGroup parent = null;
            // walk up to a CoordinatorLayout or the content frame to host the snackbar
            do {
                if (view instanceof CoordinatorLayout) {
                    parent = (ViewGroup) view;
                    break;
                }
                // A FrameLayout with any other id is kept as a fallback, but the walk continues
                // upward. The highest such frame wins unless a CoordinatorLayout or the frame with
                // the matching id is reached first.
                if (view instanceof FrameLayout) {
                    if (view.getId() == 16908290) {
                        parent = (ViewGroup) view;
                        break;
                    }
                    parent = (ViewGroup) view;
                }
                // Reaching a parent that is not a View ends the loop, leaving the last fallback,
                // if any, as the host.
                if (view != null) {
                    ViewParent parent2 = view.getParent();
                    if (parent2 instanceof View) {
                        fallbackParent = (View) parent2;
                    } else {
                        fallbackParent = null;
                    }
                    view = fallbackParent;
                }
            } while (view != null);
            // If findViewById returned null or no ancestor qualified, the listener throws
            // IllegalArgumentException instead of skipping the snackbar.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            // Material's Snackbar.make, setAction and show (what the recovered lines inlined).
            Snackbar snackbar = Snackbar.make(parent, text, Snackbar.LENGTH_INDEFINITE);
            String text2 = homeActivity.getResources().getString(R.string.RESTART);
            // The snackbar stays until dismissed, and its action label comes from a string
            // resource; what the button does is set by TrackClickListener's id 10.
            snackbar.setAction(text2, new TrackClickListener(homeActivity, 10));
            snackbar.show();
        }
    }
}
