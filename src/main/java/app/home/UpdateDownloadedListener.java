package app.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;

import app.activity.TrackClickListener;
import app.avatar.ui.ClickDispatcher;
import app.gallery.task.GalleryUtils;
import app.snackbar.Snackbar;
import app.snackbar.SnackbarCallback;
import app.snackbar.SnackbarManager;
import app.snackbar.SnackbarRecord;
import app.update.InstallStateUpdatedListener;

/**
 * Watches in-app update state and, once the download is complete, shows a snackbar that stays
 * until acted on, with a restart action.
 */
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
        // This runs on every state update, whatever the status: open ads are re-enabled for users
        // who are online and not ad-free.
        if (!GalleryUtils.isAdFree2(homeActivity) && GalleryUtils.isInternetAvailable(homeActivity)) {
            AdModuleController.Companion.with().setCanShowOpenAd(true);
        }
        // 11: the update has been downloaded
        if (installState.installStatus() == 11) {
            // 16908290 is android.R.id.content, the activity's content frame.
            View view = homeActivity.findViewById(16908290);
            String text = homeActivity.getResources().getString(R.string.UPDATE_DOWNLOADED);
            int[] styleResIds = Snackbar.styleAttrs;
            ViewGroup parent = null;
            // walk up to a CoordinatorLayout or the content frame to host the snackbar
            do {
                if (view instanceof CoordinatorLayout) {
                    parent = (ViewGroup) view;
                    break;
                }
                if (view instanceof FrameLayout) {
                    if (view.getId() == 16908290) {
                        parent = (ViewGroup) view;
                        break;
                    }
                    parent = (ViewGroup) view;
                }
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
            // This throws if no CoordinatorLayout or FrameLayout lies at or above the content
            // view.
            if (parent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray a = context.obtainStyledAttributes(Snackbar.styleAttrs);
            int i3 = a.getResourceId(0, -1);
            int i4 = a.getResourceId(1, -1);
            a.recycle();
            // If either styled attribute is unset (-1), the older design layout is used; otherwise
            // the Material layout is used.
            if (i3 == -1 || i4 == -1) {
                i3 = R.layout.design_layout_snackbar_include;
            } else {
                i3 = R.layout.mtrl_layout_snackbar_include;
            }
            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(i3, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
            // The manager receives -2 unchanged, so no timeout is computed below.
            snackbar.duration = -2;
            int i5 = R.string.RESTART;
            String text2 = homeActivity.getResources().getString(i5);
            TrackClickListener trackClickListener = new TrackClickListener(homeActivity, 10);
            Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // An empty action text hides the button. hasAction also feeds the timeout calculation.
            if (!TextUtils.isEmpty(text2)) {
                snackbar.hasAction = true;
                actionView.setVisibility(0);
                actionView.setText(text2);
                actionView.setOnClickListener(new ClickDispatcher(14, snackbar, trackClickListener));
            } else {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
            SnackbarManager manager = SnackbarManager.getInstance();
            int i6 = snackbar.duration;
            if (i6 != -2) {
                int i7 = Build.VERSION.SDK_INT;
                AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                if (i7 >= 29) {
                    // Accessibility flags: 1 for icons and 2 for text make 3, and 4 is added for
                    // controls when an action exists.
                    i5 = accessibilityManager.getRecommendedTimeoutMillis(i6, (snackbar.hasAction ? 4 : 0) | 3);
                } else {
                    // Below API 29, a snackbar with an action becomes indefinite under touch
                    // exploration so the action stays reachable.
                    if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                        i6 = -2;
                    }
                    i5 = i6;
                }
            } else {
                i5 = -2;
            }
            SnackbarCallback callback = snackbar.callback;
            Object obj = manager.lock;
            synchronized (obj) {
                // If this snackbar is already showing, only its duration changes and its timeout
                // is rescheduled.
                if (manager.isCurrent(callback)) {
                    SnackbarRecord snackbarRecord = manager.currentRecord;
                    snackbarRecord.durationMs = i5;
                    manager.handler.removeCallbacksAndMessages(snackbarRecord);
                    manager.scheduleTimeoutLocked(manager.currentRecord);
                    return;
                }
                SnackbarRecord snackbarRecord2 = manager.nextRecord;
                // A queued record for the same callback is updated; any other queued record is
                // replaced.
                if (snackbarRecord2 == null || callback == null || snackbarRecord2.callbackRef.get() != callback) {
                    manager.nextRecord = new SnackbarRecord(i5, callback);
                } else {
                    manager.nextRecord.durationMs = i5;
                }
                SnackbarRecord snackbarRecord3 = manager.currentRecord;
                // If cancelIfActive returns true, nothing is shown here and the new record stays
                // queued.
                if (snackbarRecord3 == null || !manager.cancelIfActive(snackbarRecord3, 4)) {
                    manager.currentRecord = null;
                    manager.showNextLocked();
                    return;
                }
                return;
            }
        }
    }
}
